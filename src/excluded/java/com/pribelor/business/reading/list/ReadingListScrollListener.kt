/*
 * Scroll listener that cross-fades the reading list's header against the sticky bar and the title
 * bar's center content as the list scrolls. It tracks the vertical offset itself and splits it
 * into four bands: below topPadding, topPadding to end, end to end1, and past end1. The header
 * fades out across topPadding to end1, and the sticky views fade in across end to end1. The
 * activity is told after every scroll whether the offset has passed end.
 */
package com.pribelor.business.reading.list

import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.reading.view.ReadingListTitleBar
import mathutils.clamp

class ReadingListScrollListener(
    private val topPadding: Int,
    private val layout: ConstraintLayout,
    private val a: ReadingListActivity,
    private val end: Int,
    private val end1: Int,
    private val startAlpha: Float,
) : RecyclerView.OnScrollListener() {
    /**
     * Running sum of every dy since the listener was added, so it matches the list's real position
     * only if it was attached with the list at the top.
     */
    var scrollOffset = 0
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        scrollOffset += dy
        // The bands share their edges, so an offset exactly at end takes the second branch, and
        // one exactly at end1 takes the third.
        if (scrollOffset < topPadding) {
            layout.alpha = 1f
            (a.findCachedViewById(R.id.llStickyView) as LinearLayout?)?.alpha = 0f
            (a.findCachedViewById(R.id.titleBar) as ReadingListTitleBar).centerContent?.alpha = 0f
        } else if (scrollOffset in topPadding..end) {
            // The header fraction is measured over the whole span topPadding to end1, not just
            // this band, so the header fades without a jump when the offset moves into the next
            // band.
            val alpha = (scrollOffset - topPadding) / (end1 - topPadding).toFloat()
            layout.alpha = clamp(1f - alpha, 0f, 1f)
            (a.findCachedViewById(R.id.llStickyView) as LinearLayout?)?.alpha = 0f
            (a.findCachedViewById(R.id.titleBar) as ReadingListTitleBar).centerContent?.alpha = 0f
        } else if (scrollOffset in end..end1) {
            val alpha = (scrollOffset - topPadding) / (end1 - topPadding).toFloat()
            layout.alpha = clamp(1f - alpha, 0f, 1f)
            // The sticky fade starts at startAlpha, not at zero. Example: topPadding 100, end 300,
            // end1 500, startAlpha 0.5, offset 400 gives a header alpha of 1 - 300/400 = 0.25 and
            // a sticky alpha of 0.5 + 0.5 * (100/200) = 0.75.
            val alpha2 =
                clamp(
                    startAlpha + (1 - startAlpha) * ((scrollOffset - end) / (end1 - end).toFloat()),
                    0f,
                    1f
                )
            (a.findCachedViewById(R.id.llStickyView) as LinearLayout?)?.alpha = alpha2
            (a.findCachedViewById(R.id.titleBar) as ReadingListTitleBar).centerContent?.alpha = alpha2
        } else {
            // Past end1 the header is fully hidden and the sticky views are fully shown.
            layout.alpha = 0f
            (a.findCachedViewById(R.id.llStickyView) as LinearLayout?)?.alpha = 1f
            (a.findCachedViewById(R.id.titleBar) as ReadingListTitleBar).centerContent?.alpha = 1f
        }
        // True once the offset has passed the activation start
        a.updateHeaderState(scrollOffset >= topPadding && scrollOffset > end)
    }
}
