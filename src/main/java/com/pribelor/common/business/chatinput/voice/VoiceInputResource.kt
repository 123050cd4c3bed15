/*
 * Pairs a recording input with its cleanup; handles check released so releaseAction runs only
 * once.
 */
package com.pribelor.common.business.chatinput.voice

import com.bytedance.ehi.common.audio_record.file.VoiceRecordingInput
import java.util.concurrent.atomic.AtomicBoolean

class VoiceInputResource(
    val input: VoiceRecordingInput,
    val releaseAction: () -> Unit,
) {
    val released = AtomicBoolean(false)
}
