/*
 * Turns loading-view events into page_show_fail reports. A websocket ConnectError, or a loading
 * status that names a web or status API failure, becomes one report carrying its message and code;
 * every other value is only logged.
 */
package com.pribelor.business.ppl.glivetutor.bizui.module

import com.pribelor.business.ppl.glivetutor.basecore.state.GWsState
import com.pribelor.business.ppl.glivetutor.bizui.LiveTutorLoadingData
import com.pribelor.business.ppl.glivetutor.bizui.LiveTutorLoadingStatus
import com.ss.android.common.utility.extension.isNotNullOrEmpty
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger

class LoadingVisibilityEventCollector(private val module: ElsaZoTutorTechTrackerModule) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        Logger.d("tech tracker module receive loadingViewVisibleChangeEvent:$value.")
        when {
            // A connect error is reported as websocket_connect_fail with the state's msg and code;
            // other GWsState values fall through to the else branch.
            value is GWsState.ConnectError -> module.reportTechPoint(itemType = "page_show_fail", failType = "websocket_connect_fail", errorMessage = value.msg, errorCode = value.code)
            value is LiveTutorLoadingData -> {
                // Only WEB_FAIL and STATUS_API_ERROR map to a fail type; any other status gives an
                // empty string, which the check below treats as nothing to report.
                val failType = when (value.status) {
                    LiveTutorLoadingStatus.WEB_FAIL -> "webview_load_fail"
                    LiveTutorLoadingStatus.STATUS_API_ERROR -> "api_get_status_fail"
                    else -> ""
                }
                // For example, WEB_FAIL reports webview_load_fail, while any other
                // LiveTutorLoadingData status sends nothing and, unlike unknown types, also skips
                // the ignore log.
                if (failType.isNotNullOrEmpty()) {
                    module.reportTechPoint("page_show_fail", failType = failType, errorMessage = value.errorMsg, errorCode = value.errorCode)
                }
            }
            else -> Logger.d("tech tracker module receive loadingViewVisibleChangeEvent:$value, ignore.")
        }
    }
}
