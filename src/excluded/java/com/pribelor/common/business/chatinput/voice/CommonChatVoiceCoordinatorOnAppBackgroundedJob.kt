/*
 * On app backgrounding, cancels any active recording session without switching fallback to hold.
 */
package com.pribelor.common.business.chatinput.voice

private suspend fun CommonChatVoiceCoordinator.onAppBackgroundedJob(cancellation: CancelledVoiceFlows,) {
    val session = cancellation.recording
    if (session != null) {
        cancelSession(session = session, switchFallbackToHold = false)
    }
}
