/*
 * Requests a SEARCH_EMPTY new chat from the history fragment when one is found, then sets
 * pendingHistoryFocus and closes the drawer without push, which happens even when none is found.
 */
package com.pribelor.business.glivetutor.tutorchat

import com.pribelor.business.glivetutor.tutorchat.history.HistoryEvent
import com.pribelor.business.glivetutor.tutorchat.history.TutorChatNewChatSource

// TutorChatFragment 的顶层 Function0 实现类。
internal class SearchEmptyNewChatAction(
    private val fragment: TutorChatFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.findHistoryFragment()?.dispatchAction(
            HistoryEvent.NewChatRequested(TutorChatNewChatSource.SEARCH_EMPTY),
        )
        fragment.pendingHistoryFocus = true
        fragment.dismissHistoryDrawer(push = false)
    }
}
