package com.pribelor.business.glivetutor.tutorchat.history

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/** A pull on the list refreshes it from the latest page; the page reports the result when done. */
internal class ThreadRefreshCallback(private val fragment: TutorChatHistoryFragment) : OnRefreshListener {
    override fun onRefresh(refreshLayout: RefreshLayout) {
        fragment.pendingRefresh = true
        fragment.dispatchAction(HistoryEvent.RetryRefreshRequested)
    }
}
