/*
 * Handles pull-to-refresh by flagging the fragment as refreshing, resetting the view model's
 * paging cursors and flags, and reloading from the start.
 */
package com.pribelor.business.solving.history.select

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class FragmentRefreshListener(private val fragment: SelectHistoryFragment) : OnRefreshListener {
    override fun onRefresh(refreshLayout: RefreshLayout) {
        fragment.isRefresh = true
        fragment.getViewModel().run {
            cursor = 0
            pageCursor = 0
            hasMore = true
            // Cleared before loading because the callback appends to this list, so old and new
            // results would otherwise mix.
            questions.clear()
            loadQuestions()
        }
    }
}
