package com.pribelor.business.lesson.tab.view

import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import lessontab.LessonTabAction

class ScrollToTopListener(
    private val owner: LessonTabView,
    private val listContext: LessonSegmentPage
) : OnRefreshListener {
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // The header offset resets only for the active page. The refresh and the scroll to item 0
        // happen on every call.
        if (owner.isPageActive(listContext)) owner.resetHeaderOffset()
        owner.reduce(LessonTabAction.Refresh(listContext.pageIndex))
        (listContext.recyclerView.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(0, 0)
    }
}
