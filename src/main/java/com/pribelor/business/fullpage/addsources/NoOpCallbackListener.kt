package com.pribelor.business.fullpage.addsources

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener

/**
 * Satisfies OnLoadMoreListener without reacting to load-more.
 */
class NoOpCallbackListener(): OnLoadMoreListener {
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // 不做处理
    }
}
