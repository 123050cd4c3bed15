/*
 * Suspending action that hands its recording session to the coordinator's cancelSession, with the
 * shouldCancel flag explicitly passed as false.
 */
package com.pribelor.common.business.chatinput.voice

import kotlinx.coroutines.CoroutineScope

internal class EnvironmentInterruptionCanceller(
    private val coordinator: CommonChatVoiceCoordinator,
    private val session: RecordingSession,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        coordinator.cancelSession(session = session, shouldCancel = false)
    }
}
