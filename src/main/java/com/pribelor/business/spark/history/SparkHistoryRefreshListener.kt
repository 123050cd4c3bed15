package com.pribelor.business.spark.history

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener

/** Loads the next page of cards when the list is pulled past its end; a failed page only toasts. */
class SparkHistoryRefreshListener(private val activity: SparkHistoryActivity) : OnLoadMoreListener {
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        activity.viewModel.toastOnError = true
        activity.viewModel.loadItems()
    }
}
