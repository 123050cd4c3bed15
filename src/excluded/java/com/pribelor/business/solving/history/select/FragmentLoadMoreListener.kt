package com.pribelor.business.solving.history.select

import refresh.layout.RefreshKernel
import refreshlistener.OnLoadMoreListener

class FragmentLoadMoreListener(private val fragment: SelectHistoryFragment) : OnLoadMoreListener {
    override fun onLoadMore(refreshLayout: RefreshKernel) {
        fragment.isRefresh = false
        // Keeps the cursors and loaded questions, so the next page is appended.
        fragment.getViewModel().loadQuestions()
    }
}
