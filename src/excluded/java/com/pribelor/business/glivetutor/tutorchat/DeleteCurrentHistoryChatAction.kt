/*
 * Deletes the chat conversation currently shown in the tutor chat fragment, with the fragment's
 * loadingShown flag guarding against overlapping deletes. In the TAB scene the request goes to the
 * history fragment as a DeleteRequested event. The global loader appears only if the history state
 * then marks that chat as deleting; otherwise the flag is reset. Other scenes take the chat id
 * from the conversation coordinator and run deleteCurrentHistoryChat in a coroutine on the view
 * lifecycle scope, kept in firstMessageJob.
 */
package com.pribelor.business.glivetutor.tutorchat

import androidx.lifecycle.lifecycleScope
import com.pribelor.business.glivetutor.tutorchat.history.ChatTarget
import com.pribelor.business.glivetutor.tutorchat.history.HistoryEvent
import com.ss.android.service.glivetutor.TutorChatScene
import com.ss.android.ui_standard.loading.GlobalLoadingHelper
import kotlinx.coroutines.launch

internal class DeleteCurrentHistoryChatAction(
    private val receiver: TutorChatFragment,
) : () -> Unit {
    override fun invoke() {
        with(receiver) {
            // While a delete is in flight the flag stays true, so repeated taps return here.
            if (loadingShown) {
                return
            }

            if (payload.scene == TutorChatScene.TAB) {
                loadingShown = true
                val historyFragment = findHistoryFragment()
                val deleteDispatched = if (historyFragment != null) {
                    // Dispatch only when the history state has no delete pending and no outcome
                    // still recorded.
                    val shouldDispatchDelete =
                        historyFragment.viewModel.P().value.let { currentState ->
                            currentState.deletingParentChatId == null &&
                                currentState.deleteOutcome == null
                        }
                    // A new chat yields its bound parent id; an unbound new chat, no conversation
                    // or a blank id gives null, so nothing is deleted.
                    val parentChatId = historyFragment.viewModel.P().value.currentConversation
                        .let { currentState ->
                            when (currentState) {
                                is ChatTarget.History -> currentState.parentChatId
                                is ChatTarget.NewChat -> currentState.boundParentChatId
                                null -> null
                            }
                        }
                        ?.takeIf(String::isNotBlank)
                    if (!shouldDispatchDelete || parentChatId == null) {
                        false
                    } else {
                        historyFragment.dispatchAction(HistoryEvent.DeleteRequested(parentChatId))
                        // The state is read again: the delete counts as dispatched only if
                        // deletingParentChatId now equals the requested id.
                        historyFragment.viewModel.P().value.deletingParentChatId == parentChatId
                    }
                } else {
                    false
                }
                if (deleteDispatched && loadingShown) {
                    GlobalLoadingHelper.instance.showLoading(activity)
                } else if (!deleteDispatched) {
                    // Clearing the flag lets a later tap try again.
                    loadingShown = false
                }
                return
            }

            val coordinator = conversationCoordinator ?: return
            val previousParentChatId =
                coordinator.currentConversation.let { currentState ->
                    when (currentState) {
                        is ChatTarget.History -> currentState.parentChatId
                        is ChatTarget.NewChat -> currentState.boundParentChatId
                        null -> null
                    }
                }?.takeIf(String::isNotBlank) ?: return
            loadingShown = true
            GlobalLoadingHelper.instance.showLoading(activity)
            firstMessageJob = viewLifecycleOwner.lifecycleScope.launch {
                deleteCurrentHistoryChat(previousParentChatId, coordinator)
            }
        }
    }
}
