/*
 * Measures the reading list header once its layout is known, derives the scroll thresholds, and
 * attaches a ReadingListScrollListener to the content list. It passes activationStart as the
 * listener's end and the header-minus-sticky height as its end1.
 */
package com.pribelor.business.reading.list

import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.extension.dimenPx
import com.ss.android.ui_standard.card.ShadowCardView
import mathutils.clamp

class ReadingListScrollSetupRunnable(private val a: ReadingListActivity) : Runnable {
    override fun run() {
        // The runnable does nothing at all if the header view is absent.
        val clList = a.findCachedViewById(R.id.clListHeader) as ConstraintLayout? ?: return
        val topPadding =
            dimenPx(R.dimen.reading_list_top_padding)
        // One array is reused for both screen positions, so each top y must be read before the
        // next call overwrites it.
        val topInListView = IntArray(2)
        (a.findCachedViewById(R.id.viewInput) as ShadowCardView?)?.getLocationOnScreen(topInListView)
        val inputViewTop = topInListView[1]
        (a.findCachedViewById(R.id.flInputContainerInPage) as FrameLayout?)
            ?.getLocationOnScreen(topInListView)
        val bottomListView = topInListView[1]
        // Screen distance between the input card and its in-page container. Example: 900 - 300
        // gives 600.
        val activationStart = inputViewTop - bottomListView
        val end = clList.height - (a.findCachedViewById(R.id.llStickyView) as LinearLayout).height
        // This equals the header alpha the listener computes at activationStart. Example:
        // topPadding 100, activationStart 600, end 800 gives 1 - 500/700 ≈ 0.29.
        val startAlpha = clamp(1f - (activationStart - topPadding) * 1f / (end - topPadding), 0f, 1f)
        (a.findCachedViewById(R.id.rcvContent) as RecyclerView)
            .addOnScrollListener(
                ReadingListScrollListener(topPadding, clList, a, activationStart, end, startAlpha)
            )
    }
}
