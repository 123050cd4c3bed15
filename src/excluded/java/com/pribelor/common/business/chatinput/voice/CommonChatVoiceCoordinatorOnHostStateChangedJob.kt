/*
 * On a host state change, cancels any active recording and deletes the artifacts of the cancelled
 * recognition tasks.
 */
package com.pribelor.common.business.chatinput.voice

private suspend fun CommonChatVoiceCoordinator.onHostStateChangedJob(cancellation: CancelledVoiceFlows,) {
    val session = cancellation.recording
    if (session != null) {
        cancelSession(session = session, switchFallbackToHold = false)
    }
    deleteArtifacts(cancellation.recognitionTasks)
}
