/*
 * Same steps as its sibling action: cancel the audio recorder, then release the session's leases.
 */
package com.pribelor.common.business.chatinput.voice

import com.bytedance.ehi.common.audio_record.file.AudioRecorder
import kotlinx.coroutines.CoroutineScope

private class RecorderCancelAndReleaseAlt(
    private val recorder: AudioRecorder,
    private val session: RecordingSession,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            recorder.cancel()
        } finally {
            // In finally, so the release runs whether or not cancel throws.
            session.releaseLeases()
        }
    }
}
