/*
 * Reports the current page through onNext and moves the pager one page forward, but does nothing
 * once a finish reason is set.
 */
package com.ss.android.business.guide

import androidx.compose.runtime.MutableState
import com.ss.android.service.guide.CandidateSnapshot

/** 引导未结束时上报当前页，并翻到下一页。 */
private class HomeGuidePagerNextAction(
    private val finishReason: MutableState<CandidateSnapshot?>,
    private val pagerAdapter: MutableState<HomeGuidePagerAdapter?>,
    private val onNext: (String) -> Unit
) : () -> Unit {
    override fun invoke() {
        if (readFinishReason(finishReason) != null) return
        readPagerAdapter(pagerAdapter)?.currentContent?.let { onNext(it.name) }
        val adapter = readPagerAdapter(pagerAdapter) ?: return
        // The pager stays put while a drag is in progress or on the last page. For example, with
        // three pages, item 2 equals lastIndex.
        if (!adapter.isDragging && adapter.pager.currentItem < adapter.pages.lastIndex) {
            adapter.pager.setCurrentItem(adapter.pager.currentItem + 1, true)
        }
    }
}
