package com.pribelor.business.lesson.tab.view

import androidx.recyclerview.widget.RecyclerView

/**
 * Reports course exposure once the page's list comes to rest.
 */
class LessonTabScrollListener(
    private val owner: LessonTabView,
    private val listContext: LessonSegmentPage
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE && owner.isPageActive(listContext)) owner.reportExposure()
    }
}
