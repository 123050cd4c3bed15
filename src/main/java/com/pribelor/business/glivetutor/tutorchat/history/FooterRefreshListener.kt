package com.pribelor.business.glivetutor.tutorchat.history

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.ss.android.ui_standard.loading.RefreshContainer

/** A pull at the list's end asks for the next page; the page settles the footer when it ends. */
internal class FooterRefreshListener(
    private val fragment: TutorChatHistoryFragment,
    private val refreshContainer: RefreshContainer,
) : OnLoadMoreListener {
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        fragment.pendingLoadMore = true
        fragment.dispatchAction(HistoryEvent.NextPageRequested)
    }
}
