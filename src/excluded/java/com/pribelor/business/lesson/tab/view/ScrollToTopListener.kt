package com.pribelor.business.lesson.tab.view

import action.LessonTabAction
import androidx.recyclerview.widget.LinearLayoutManager
import callback.TutorChatHistoryRetryCallback
import refresh.RefreshLayout

class ScrollToTopListener(
    private val owner: LessonTabView,
    private val listContext: LessonSegmentPage
) : TutorChatHistoryRetryCallback {
    override fun onPageSelected(refreshLayout: RefreshLayout) {
        // The header offset resets only for the active page. The action and the scroll to item 0
        // happen on every call.
        if (owner.isPageActive(listContext)) owner.resetHeaderOffset()
        owner.onAction(LessonTabAction.ScrollToTop(listContext.pageIndex))
        (listContext.recyclerView.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(0, 0)
    }
}
