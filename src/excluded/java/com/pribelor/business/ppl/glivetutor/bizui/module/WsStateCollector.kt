/*
 * Reacts to websocket state changes, given as (previous, current) pairs, by showing or hiding the
 * shared loading view. A ConnectError shows the view unless it is already visible. Initial or
 * Connected clears the tag and hides the view, even when the page was shown by
 * LoadingStatusCollector. Every other state is only logged.
 */
package com.pribelor.business.ppl.glivetutor.bizui.module

import com.pribelor.business.ppl.glivetutor.basecore.state.GWsState
import com.ss.android.common.utility.extension.hideView
import com.ss.android.common.utility.extension.isViewVisible
import com.ss.android.common.utility.extension.showView
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger

internal class WsStateCollector(private val module: ElsaZoTutorLoadingModule) :
    FlowCollector<Pair<GWsState?, GWsState>> {

    override suspend fun emit(value: Pair<GWsState?, GWsState>) {
        Logger.log("loading module receive ws state change event:$value, loadingView:${module.binding.loadingView}.")
        val loadingView = module.binding.loadingView
        // Only the current state decides the outcome. The previous state in the pair is ignored.
        when (val state = value.second) {
            is GWsState.ConnectError -> {
                if (loadingView.isViewVisible()) {
                    Logger.log("loading view is visible, connect error $state no need to change ui.")
                } else {
                    // this error code cannot be recovered by a retry
                    if (state.code == 1070002) {
                        Logger.log("loading view show websocket can not retry page.")
                        loadingView.changeErrorViewUI(false)
                    }

                    Logger.log("loading view show websocket retry page.")
                    loadingView.visibilityTag = state
                    loadingView.showView()
                }
            }
            else -> {
                Logger.log("loading view status:$state is not connect error.")
                // Any state other than Initial or Connected leaves the view and its tag unchanged.
                if (state is GWsState.Initial || state is GWsState.Connected) {
                    loadingView.visibilityTag = null
                    loadingView.hideView()
                }
            }
        }
    }

}
