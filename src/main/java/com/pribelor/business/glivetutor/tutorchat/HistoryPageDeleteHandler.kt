/*
 * Announces a deleted chat by notifying the bridge controller, if present, then broadcasting the
 * deletion through the sync hub with this fragment passed along.
 */
package com.pribelor.business.glivetutor.tutorchat

import com.pribelor.business.glivetutor.tutorchat.history.TutorChatHistorySyncHub

internal class HistoryPageDeleteHandler(
    private val fragment: TutorChatFragment,
) : (String) -> Unit {
    override fun invoke(parentChatId: String) {
        fragment.bridgeController?.dispatchStudyChatDeleted(parentChatId)
        TutorChatHistorySyncHub.broadcastDeletion(fragment, parentChatId)
    }
}
