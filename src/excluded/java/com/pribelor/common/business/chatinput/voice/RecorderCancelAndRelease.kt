/*
 * Cancels the audio recorder, then releases the session's leases.
 */
package com.pribelor.common.business.chatinput.voice

import com.bytedance.ehi.common.audio_record.file.AudioRecorder
import kotlinx.coroutines.CoroutineScope

private class RecorderCancelAndRelease(
    private val recorder: AudioRecorder,
    private val session: RecordingSession,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            recorder.cancel()
        } finally {
            // Sits in finally, so the leases are released even if cancel throws, before that
            // exception propagates.
            session.releaseLeases()
        }
    }
}
