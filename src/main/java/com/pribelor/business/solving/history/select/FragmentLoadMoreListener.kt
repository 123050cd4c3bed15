/*
 * Handles a load-more gesture by marking the fragment as not refreshing and asking its view model
 * for the next page of questions.
 */
package com.pribelor.business.solving.history.select

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener

class FragmentLoadMoreListener(private val fragment: SelectHistoryFragment) : OnLoadMoreListener {
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        fragment.isRefresh = false
        fragment.getViewModel().loadQuestions()
    }
}
