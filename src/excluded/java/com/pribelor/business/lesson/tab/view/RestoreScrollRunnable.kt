package com.pribelor.business.lesson.tab.view

import lessontab.LessonTabAction
import androidx.recyclerview.widget.LinearLayoutManager
import com.pribelor.business.lesson.tab.model.LessonSegment
import com.pribelor.business.lesson.tab.model.LessonTabUiState
import com.yanzhenjie.recyclerview.SwipeRecyclerView

class RestoreScrollRunnable(
    private val owner: LessonTabView,
    private val resultKey: String,
    private val state: LessonTabUiState,
    private val recyclerView: SwipeRecyclerView
) : Runnable {
    override fun run() {
        // Every condition is re-checked at run time. A new key, another tab or segment, or a
        // detached or hidden list cancels the scroll.
        owner.state2?.takeIf {
            it.pendingUgcCreateScrollToTopKey == resultKey &&
                it.selectedTabIndex == state.selectedTabIndex &&
                it.selectedSegment() == LessonSegment.MY_COURSE &&
                recyclerView.isAttachedToWindow &&
                recyclerView.visibility == android.view.View.VISIBLE
        } ?: return
        // Without a LinearLayoutManager, neither the header reset nor the action happens.
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        owner.resetHeaderOffset()
        layoutManager.scrollToPositionWithOffset(0, 0)
        // The result key is reported only after the list has been put at the top.
        owner.reduce(LessonTabAction.UgcCreateResultConsumed(resultKey))
    }
}
