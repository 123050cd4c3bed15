/*
 * Suspending action that runs the coordinator's recording timer for its session and returns only
 * when runRecordingTimer returns.
 */
package com.pribelor.common.business.chatinput.voice

import kotlinx.coroutines.CoroutineScope

private class RecordingTimerStarter(
    private val coordinator: CommonChatVoiceCoordinator,
    private val session: RecordingSession,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        coordinator.runRecordingTimer(session = session)
    }
}
