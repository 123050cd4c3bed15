/*
 * Maps each voice action from the chat input view to a coordinator step: cancelling, finishing a
 * recording to insert or submit text, or retrying the latest failed recognition for that view.
 */
package com.pribelor.common.business.chatinput.voice

import com.pribelor.common.business.chatinput.core.ChatInputTranscriptionAction
import com.pribelor.common.business.chatinput.core.ChatInputVoiceAction
import com.pribelor.common.business.chatinput.core.ChatInputVoiceUiState
import com.pribelor.common.business.chatinput.core.ChatInputVoiceView

internal suspend fun CommonChatVoiceCoordinator.onActionJob(action: ChatInputVoiceAction, uiController: ChatInputVoiceView,) {
    when (action) {
        ChatInputVoiceAction.CANCEL -> cancelVoiceFlow(uiController, "cancel")
        ChatInputVoiceAction.HOST_CANCEL -> cancelVoiceFlow(uiController, "change_page_end")
        ChatInputVoiceAction.STOP -> finishRecording(uiController, ChatInputTranscriptionAction.INSERT_ONLY)
        ChatInputVoiceAction.SUBMIT -> finishRecording(uiController, ChatInputTranscriptionAction.SUBMIT)
        ChatInputVoiceAction.RETRY -> {
            // Under lock, picks the last task that is failed and not cancelled and belongs to this
            // same view instance; if there is none, the action is ignored.
            val task = synchronized(lock) {
                val failedTask = recognitionTasks.values.lastOrNull { task ->
                    task.controller === uiController && task.failed && !task.cancelled
                } ?: return@onActionJob
                // Clearing the failed flag before relaunching means another retry cannot pick the
                // same task, and the old job reference is dropped.
                failedTask.failed = false
                failedTask.job = null
                failedTask.hapticOnResult = true
                failedTask
            }
            // The UI state follows the task's original action, so a retried submit shows
            // submitting again.
            task.controller.setVoiceUiState(
                if (task.transcriptionAction == ChatInputTranscriptionAction.SUBMIT) {
                    ChatInputVoiceUiState.SUBMITTING
                } else {
                    ChatInputVoiceUiState.CONVERTING
                },
            )
            launchRecognition(task)
        }
        else -> Unit
    }
}
