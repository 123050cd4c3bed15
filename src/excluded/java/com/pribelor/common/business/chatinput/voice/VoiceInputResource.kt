package com.pribelor.common.business.chatinput.voice

import com.bytedance.ehi.common.audio_record.file.RecordingInput
import java.util.concurrent.atomic.AtomicBoolean

class VoiceInputResource(
    val input: RecordingInput,
    val releaseAction: () -> Unit,
) {
    /**
     * Set by the handle that runs releaseAction, so the action runs once.
     */
    val released = AtomicBoolean(false)
}
