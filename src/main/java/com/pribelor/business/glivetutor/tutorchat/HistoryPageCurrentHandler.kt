/*
 * Applies the history page's current target by binding its conversation and updating the title
 * actions, then reporting the active chat to the bridge controller.
 */
package com.pribelor.business.glivetutor.tutorchat

import com.pribelor.business.glivetutor.tutorchat.history.ChatTarget

internal class HistoryPageCurrentHandler(
    private val fragment: TutorChatFragment,
) : (ChatTarget) -> Unit {
    override fun invoke(target: ChatTarget) {
        fragment.bindHistoryConversation(target)
        fragment.updateTitleActions(target)
        // A new chat is sent with an empty parent id and its local id, a history chat with its
        // parent id and a null local id; other targets, or a null controller, send nothing.
        when (target) {
            is ChatTarget.NewChat -> fragment.bridgeController?.dispatchStudyChatChange(
                parentChatId = "",
                localChatId = target.localChatId,
            )

            is ChatTarget.History -> fragment.bridgeController?.dispatchStudyChatChange(
                parentChatId = target.parentChatId,
                localChatId = null,
            )

            else -> Unit
        }
    }
}
