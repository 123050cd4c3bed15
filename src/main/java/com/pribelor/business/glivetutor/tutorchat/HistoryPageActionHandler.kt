/*
 * Closes the history drawer without push on any history event, first setting pendingHistoryFocus
 * only for NewChatRequested and clearing it otherwise.
 */
package com.pribelor.business.glivetutor.tutorchat

import com.pribelor.business.glivetutor.tutorchat.history.HistoryEvent

internal class HistoryPageActionHandler(
    private val fragment: TutorChatFragment,
) : (HistoryEvent) -> Unit {
    override fun invoke(event: HistoryEvent) {
        fragment.pendingHistoryFocus = event is HistoryEvent.NewChatRequested
        fragment.dismissHistoryDrawer(push = false)
    }
}
