/*
 * After a recorder runtime error, releases the session, notifies the user, then cancels the
 * session.
 */
package com.pribelor.common.business.chatinput.voice

private suspend fun CommonChatVoiceCoordinator.onRecorderRuntimeErrorJob(session: RecordingSession,) {
    releaseSession(session)
    userFeedback.notifyRuntimeError()
    cancelSession(session = session, switchFallbackToHold = false)
}
