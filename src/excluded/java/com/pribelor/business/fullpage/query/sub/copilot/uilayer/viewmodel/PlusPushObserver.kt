/*
 * Suspends while collecting the loading view's loadingFlow into a PlusPushCollector for the view
 * model.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.viewmodel

class PlusPushObserver(private val viewModel: CopilotViewModel) {

    /**
     * 监听数据流变化
     */
    suspend fun observe() {
        viewModel.copilotLoadingView.loadingFlow.collect(PlusPushCollector(viewModel))
    }
}
