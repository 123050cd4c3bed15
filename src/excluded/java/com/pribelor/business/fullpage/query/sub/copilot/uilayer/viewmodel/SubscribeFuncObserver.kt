/*
 * Turns the membership service's subscribeFuncOpenLiveData into a flow and collects it with
 * SubscribeFuncCollector until the calling coroutine is cancelled.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.viewmodel

import androidx.lifecycle.asFlow
import app.membership.MembershipServiceProxy

class SubscribeFuncObserver(private val viewModel: CopilotViewModel) {

    /**
     * 监听数据流变化
     */
    suspend fun observe() {
        MembershipServiceProxy.instance.subscribeFuncOpenLiveData.asFlow().collect(SubscribeFuncCollector(viewModel))
    }
}
