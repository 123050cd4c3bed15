/*
 * Turns the first real vertical scroll of the detail view into one Confirmed action, using the
 * view's scrollFlag as a one-shot latch.
 */
package com.pribelor.business.concurrent_solving.detail

import android.view.View

internal class CyroTorProDetailScrollListener(
    private val detailView: CyroTorProDetailView,
    private val reduce: (ProDetailAction) -> Unit,
) : View.OnScrollChangeListener {
    override fun onScrollChange(
        view: View,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int,
    ) {
        // Horizontal-only changes keep scrollY equal and are ignored, as is every scroll while
        // scrollFlag stays set.
        if (detailView.scrollFlag || scrollY == oldScrollY) return
        detailView.scrollFlag = true
        reduce(ProDetailAction.Confirmed)
    }
}
