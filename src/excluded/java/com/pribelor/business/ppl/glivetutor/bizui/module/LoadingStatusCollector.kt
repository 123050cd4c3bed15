/*
 * Turns each loading-status value into a decision about showing the shared loading view's error
 * page. It only ever shows the view and never hides it. Hiding is left to the retry listener and
 * to WsStateCollector.
 */
package com.pribelor.business.ppl.glivetutor.bizui.module

import com.pribelor.business.ppl.glivetutor.bizui.LiveTutorLoadingData
import com.pribelor.business.ppl.glivetutor.bizui.LiveTutorLoadingStatus
import com.ss.android.common.utility.extension.isViewVisible
import com.ss.android.common.utility.extension.showView
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger

internal class LoadingStatusCollector(private val module: ElsaZoTutorLoadingModule) :
    FlowCollector<LiveTutorLoadingData> {

    override suspend fun emit(value: LiveTutorLoadingData) {
        Logger.log("loading module receive loading status:$value")
        val loadingView = module.binding.loadingView
        when (value.status) {
            // INIT_ERROR ignores the current visibility and sets no tag. It calls
            // changeErrorViewUI(false) before showing the view.
            LiveTutorLoadingStatus.INIT_ERROR -> {
                Logger.log("loading view show init error page.")
                loadingView.changeErrorViewUI(false)
                loadingView.showView()
            }
            LiveTutorLoadingStatus.STATUS_API_ERROR,
            LiveTutorLoadingStatus.WEB_FAIL
            -> {
                // A visible view keeps its earlier tag and UI. For example, WEB_FAIL arriving
                // while a ConnectError page is shown leaves the ConnectError as the tag.
                if (loadingView.isViewVisible()) {
                    Logger.log("loading view is visible, loading status $value no need to change ui.")
                } else {
                    Logger.log("loading view show loading error page.")
                    loadingView.visibilityTag = value
                    loadingView.showView()
                }
            }
            else -> {
                // Any status not listed above is only logged.
                Logger.log("loading view status:${value.status} is not error status.")
            }
        }
    }

}
