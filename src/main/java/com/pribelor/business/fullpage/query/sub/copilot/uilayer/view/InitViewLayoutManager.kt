/*
 * Horizontal, non-reversed LinearLayoutManager whose smooth scrolls run through
 * InitViewSmoothScroller.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.view

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 自定义LayoutManager
 */
class InitViewLayoutManager : LinearLayoutManager(null, LinearLayoutManager.HORIZONTAL, false) {

    override fun smoothScrollToPosition(recyclerView: RecyclerView?, state: RecyclerView.State?, position: Int) {
        // A null recyclerView gives no context for the custom scroller, so the default smooth
        // scroll runs instead and the method returns.
        val linearSmoothScroller = InitViewSmoothScroller(recyclerView?.context ?: run {
           super.smoothScrollToPosition(recyclerView,state, position)
            return
        })
        linearSmoothScroller.targetPosition = position
        startSmoothScroll(linearSmoothScroller)
    }

}
