/*
 * Gives back audio focus through the shared flag. Only a release call that flips active from true
 * to false abandons the focus request, and any error from the audio manager is swallowed.
 */
package com.pribelor.common.business.chatinput.voice

import android.media.AudioFocusRequest
import java.util.concurrent.atomic.AtomicBoolean

internal class AudioFocusLease(
    private val active: AtomicBoolean,
    private val audioSystem: AndroidVoiceRecordingAudioSystem,
    private val focusRequest: AudioFocusRequest
) : VoiceReleasable {
    override fun release() {
        if (!active.compareAndSet(true, false)) {
            return
        }
        runCatching {
            audioSystem.audioManager.abandonAudioFocusRequest(focusRequest)
        }
    }
}
