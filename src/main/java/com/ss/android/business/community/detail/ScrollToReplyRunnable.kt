package com.ss.android.business.community.detail

import androidx.lifecycle.Observer
import com.ss.android.business.community.panel.ReplyPanelTracker
import com.ss.android.business.community.widget.AlwaysScrollableNestedScrollView

/**
 * Scrolls the replied-to comment above the reply panel once; a panel that moved again before this
 * ran leaves the scroll to the newer position.
 */
class ScrollToReplyRunnable(
    private val scrollView: AlwaysScrollableNestedScrollView,
    private val moveDistance: Int,
    private val panelTop: Int,
    private val observer: Observer<Int>
) : Runnable {
    override fun run() {
        val panelTopData = ReplyPanelTracker.getPanelTopData()
        if (panelTopData.value != panelTop) return
        panelTopData.removeObserver(observer)
        scrollView.smoothScrollBy(0, moveDistance)
    }
}
