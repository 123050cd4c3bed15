/*
 * Deletes a parent chat's history through the repository dispatcher, then updates local state only
 * if the same conversation coordinator is still active. On success it drops the coordinator's
 * chats for that parent, clears the bridge's child chat id, and tells both the bridge and the sync
 * hub about the deletion. It then either finishes the activity or rebinds the screen to a NewChat
 * target. On failure it logs an error and shows a toast. The loading flag and global loading
 * indicator are cleared on every exit path, including cancellation and exceptions.
 */
package com.pribelor.business.glivetutor.tutorchat

import com.pribelor.business.glivetutor.tutorchat.history.ChatTarget
import com.pribelor.business.glivetutor.tutorchat.history.TutorChatConversationCoordinator
import com.pribelor.business.glivetutor.tutorchat.history.TutorChatHistoryLogger
import com.pribelor.business.glivetutor.tutorchat.history.TutorChatHistoryRepositoryDispatcher
import com.pribelor.business.glivetutor.tutorchat.history.TutorChatHistorySyncHub
import com.ss.android.service.glivetutor.TutorChatScene
import com.ss.android.ui_standard.loading.GlobalLoadingHelper
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import app.toast.ToastManager

internal suspend fun TutorChatFragment.deleteCurrentHistoryChatFlow(
    parentChatId: String,
    coordinator: TutorChatConversationCoordinator
) {
    try {
        TutorChatHistoryLogger.logKeyEvent(
            "history_delete_started",
            parentChatId = parentChatId,
            detail = "scope=" + TutorChatScene.SECONDARY.source
        )
        val result = TutorChatHistoryRepositoryDispatcher.deleteHistory(parentChatId)
        // Throws if the coroutine was cancelled while the delete ran, so no UI is touched
        // afterwards; the finally block still clears loading.
        coroutineContext.ensureActive()
        // Ignore the result if another conversation took over meanwhile
        if (conversationCoordinator === coordinator) {
            if (result.isSuccess) {
                coordinator.removeChatsForParent(parentChatId)
                bridgeController?.updateChildChatId(null)
                bridgeController?.dispatchStudyChatDeleted(parentChatId)
                TutorChatHistorySyncHub.broadcastDeletion(this, parentChatId)
                // A non-null child chat id in the payload means the screen was opened on a child
                // chat, so the activity is finished instead of rebinding.
                if (payload.childChatId != null) {
                    activity?.finish()
                } else {
                    val currentState = coordinator.currentState
                    // Only a NewChat target is rebound and reported to the bridge; any other state
                    // leaves the view as it is.
                    if (currentState is ChatTarget.NewChat) {
                        bindHistoryConversation(currentState)
                        updateTitleActions(currentState)
                        bridgeController?.dispatchStudyChatChange(
                            previousChildChatId = "",
                            currentChildChatId = currentState.localChatId
                        )
                    }
                }
                TutorChatHistoryLogger.logKeyEvent(
                    "history_delete_succeeded",
                    parentChatId = parentChatId,
                    detail = "scope=" + TutorChatScene.SECONDARY.source
                )
            } else {
                TutorChatHistoryLogger.logKeyEvent(
                    "history_delete_failed",
                    parentChatId = parentChatId,
                    detail = "scope=" + TutorChatScene.SECONDARY.source,
                    level = TutorChatHistoryLogger.KeyLevel.ERROR
                )
                val factory = ToastManager.ToastBuilderFactory
                factory.create(
                    activity
                ).showUnlessShowing(getString(com.renvenia.android.h.intelligence.R.string.tutor_chat_history_delete_fail))
            }
        }
    } finally {
        loadingShown = false
        GlobalLoadingHelper.cancelLoading()
    }
}
