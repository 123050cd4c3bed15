package com.quanotec.business.query.inputpage.uilayer.view

import androidx.recyclerview.widget.RecyclerView
import search.ui.SearchAction

class InputScrollListener(
    private val owner: QueryInputPageView
) : RecyclerView.OnScrollListener(){
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Dismiss fires only when leaving idle. Idle to dragging fires it, but dragging to
        // settling does not, so it runs once per scroll.
        if (newState != owner.scrollState
            && newState != RecyclerView.SCROLL_STATE_IDLE
            && owner.scrollState == RecyclerView.SCROLL_STATE_IDLE
        ) {
            owner.reduce.invoke(SearchAction.DismissAction)
        }

        // Stored after the check so the comparison above always uses the previous state.
        owner.scrollState = newState
    }
}
