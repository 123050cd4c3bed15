/*
 * Passes the session straight to sampleRecording and suspends until it returns.
 */
package com.pribelor.common.business.chatinput.voice

private suspend fun CommonChatVoiceCoordinator.startRecordingSampling(
    session: CommonChatVoiceCoordinator.RecordingSession
) {
    sampleRecording(session)
}
