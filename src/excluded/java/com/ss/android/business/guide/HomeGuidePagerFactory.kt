/*
 * Builds the guide PagerLayout for a Context and wires its adapter, page helper and page listener
 * at creation time. The adapter is written into pagerAdapter, the shared state that the next,
 * finish and dismiss actions read. Page changes then reach selectedPosition through
 * SelectedPositionListener.
 */
package com.ss.android.business.guide

import android.view.ViewGroup
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import pager.PagerLayout

/**
 * 创建引导页 Pager，并在创建时就装好 Adapter 与翻页监听。
 */
private class HomeGuidePagerFactory(
    private val pages: List<GuidePage>,
    private val lifecycle: Lifecycle,
    private val onPageVisible: (String) -> Unit,
    private val pagerAdapter: MutableState<HomeGuidePagerAdapter?>,
    private val selectedPosition: MutableState<Int>
) : (android.content.Context) -> PagerLayout {
    override fun invoke(context: android.content.Context): PagerLayout {
        val pager = PagerLayout(context)
        // Wrap-content height lets the pager follow the height of the current page.
        pager.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val adapter = HomeGuidePagerAdapter(pager, pages, lifecycle, onPageVisible)
        // Publishing the adapter here lets the actions reach the pager through the shared state.
        pagerAdapter.value = adapter
        pager.adapter = adapter
        pager.setPageHelper(FormulaKeyFactory(adapter))
        pager.addOnPageChangeListener(SelectedPositionListener(pager, selectedPosition))
        return pager
    }
}
