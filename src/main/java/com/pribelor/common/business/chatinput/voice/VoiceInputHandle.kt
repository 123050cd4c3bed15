/*
 * Wraps an optional input resource and a focus lease so recording can release both at most once
 * per handle.
 */
package com.pribelor.common.business.chatinput.voice

import com.bytedance.ehi.common.audio_record.file.VoiceRecordingInput
import java.util.concurrent.atomic.AtomicBoolean

class VoiceInputHandle(
    private val focusLease: VoiceReleasable,
    private val resource: VoiceInputResource?,
) : VoiceRecordingHandle {

    private val released = AtomicBoolean(false)
    private val outputFile = resource?.input ?: VoiceRecordingInput.DEFAULT

    override fun getInputInfo(): VoiceRecordingInput = outputFile

    override fun release() {
        // Repeat calls return here; the resource's own flag also keeps releaseAction to one run
        // when several handles share it.
        if (!released.compareAndSet(false, true)) {
            return
        }

        resource
            ?.takeIf { it.released.compareAndSet(false, true) }
            ?.releaseAction
            ?.invoke()

        focusLease.release()
    }
}
