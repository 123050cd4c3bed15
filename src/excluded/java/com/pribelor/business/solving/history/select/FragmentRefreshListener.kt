package com.pribelor.business.solving.history.select

import refreshapi.RefreshLayout
import refreshlistener.OnRefreshListener

class FragmentRefreshListener(private val fragment: SelectHistoryFragment) : OnRefreshListener {
    override fun onRefresh(refreshLayout: RefreshLayout) {
        fragment.isRefresh = true
        // Resets both cursors and hasMore and empties the list, so the reload starts from the
        // first page.
        fragment.getViewModel().run {
            cursor = 0
            pageCursor = 0
            hasMore = true
            questions.clear()
            loadQuestions()
        }
    }
}
