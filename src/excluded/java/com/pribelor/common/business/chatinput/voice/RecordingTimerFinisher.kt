/*
 * Suspending action that finishes the session's recording through the coordinator, passing the
 * session's controller rather than the session itself.
 */
package com.pribelor.common.business.chatinput.voice

import com.pribelor.common.business.chatinput.core.ChatInputTranscriptionAction
import kotlinx.coroutines.CoroutineScope

internal class RecordingTimerFinisher(
    private val coordinator: CommonChatVoiceCoordinator,
    private val session: RecordingSession,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The transcription action is fixed to INSERT_ONLY here.
        coordinator.finishRecording(
            session = session.controller,
            transcriptionAction = ChatInputTranscriptionAction.INSERT_ONLY,
        )
    }
}
