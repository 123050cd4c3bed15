/*
 * Watches the list view's layout and schedules one relayout when its height changes. The view's
 * pendingRelayout flag blocks further posts until CyroTorProListRelayoutRunnable runs and clears
 * it.
 */
package com.pribelor.business.concurrent_solving.result

import android.view.View

class CyroTorProListLayoutChangeListener(
    private val proListView: CyroTorProListView
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        val view = proListView
        val currentHeight = bottom - top
        val oldHeight = oldBottom - oldTop
        // Only handle height changes.
        if (currentHeight != oldHeight && !view.pendingRelayout) {
            view.pendingRelayout = true
            // Posting defers requestLayout until after the current layout pass ends.
            view.post(CyroTorProListRelayoutRunnable(view))
        }
    }
}
