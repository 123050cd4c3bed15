package com.pribelor.business.lesson.tab.view

import lessontab.LessonTabAction
import androidx.recyclerview.widget.LinearLayoutManager

class ScrollToPageRunnable(
    private val owner: LessonTabView,
    private val position: Int,
    private val page: LessonSegmentPage,
    private val target: Pair<Int, String>,
    private val stableId: String
) : Runnable {
    override fun run() {
        val currentState = owner.state2 ?: return
        // Skip when the page or the pending target changed since this was posted
        if (
            owner.nativePages[position] !== page ||
            currentState.selectedTabIndex != position ||
            currentState.pendingLessonScroll != target ||
            !page.recyclerView.isAttachedToWindow
        ) return
        // Matched by stable id rather than a stored index, since items may have shifted since
        // posting. A missing item drops the scroll.
        val itemIndex = page.adapter.items.indexOfFirst {
            LessonTabItemMapper.getItemSegment(it)?.stableId == stableId
        }
        if (itemIndex < 0) return
        // The drag flag is cleared before the programmatic scroll.
        owner.dragging = false
        // Scrolling to the very first item also resets the header offset.
        if (itemIndex == 0) owner.resetHeaderOffset()
        (page.recyclerView.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(itemIndex, 0)
        // The target is reported only after the scroll has been applied.
        owner.reduce(LessonTabAction.LocateConsumed(stableId))
    }
}
