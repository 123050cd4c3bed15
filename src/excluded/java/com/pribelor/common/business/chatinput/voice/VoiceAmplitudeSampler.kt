/*
 * Suspending action that returns the current state value of the session's recorder as an Int.
 */
package com.pribelor.common.business.chatinput.voice

import kotlinx.coroutines.CoroutineScope

internal class VoiceAmplitudeSampler(
    private val session: RecordingSession,
) {
    suspend operator fun invoke(scope: CoroutineScope): Int {
        return session.recorder.state
    }
}
