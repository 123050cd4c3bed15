package com.pribelor.business.lesson.tab.view

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import lessontab.LessonTabAction

class ItemClickListener(
    private val owner: LessonTabView,
    private val listContext: LessonSegmentPage
) : OnLoadMoreListener {
    /**
     * Forwards a load-more request for this list's page index to the owner.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        owner.reduce(LessonTabAction.LoadMore(listContext.pageIndex))
    }
}
