package com.pribelor.business.solving.history

import androidx.core.widget.NestedScrollView

/** Scrolling the detail page updates its toolbar title. */
class ScrollChangeListener(private val activity: HistoryDetailActivity) : NestedScrollView.OnScrollChangeListener {
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        activity.updateToolbarState()
    }
}
