package com.pribelor.business.fullpage.query.viewmodel

import androidx.lifecycle.asFlow

/**
 * 观察 QueryResultViewModel 主请求的加载状态流。
 * 设置 QueryResultViewModel 主请求的加载状态回调。
 */
internal suspend fun QueryResultViewModel.observeMainRequestLoadState() {
    // The flow from asFlow never completes by itself, so this returns only when the coroutine is
    // cancelled.
    queryRequester.sseLoadState.asFlow().collect(LoadStateCollector(this))
}
