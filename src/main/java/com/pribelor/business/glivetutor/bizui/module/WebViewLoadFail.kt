/*
 * Reports a web view load failure to the view model's loading flow as WEB_FAIL, carrying the
 * reason as errorMsg.
 */
package com.pribelor.business.glivetutor.bizui.module

import com.pribelor.business.glivetutor.bizui.LiveTutorLoadingData
import com.pribelor.business.glivetutor.bizui.LiveTutorLoadingStatus

suspend fun ElsaZoTutorTeachModule.onWebViewLoadFail(reason: String) {
    viewModel.loadingDataFlow.emit(LiveTutorLoadingData(LiveTutorLoadingStatus.WEB_FAIL, errorMsg = reason))
}
