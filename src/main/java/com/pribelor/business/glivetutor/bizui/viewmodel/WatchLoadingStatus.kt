package com.pribelor.business.glivetutor.bizui.viewmodel

import kotlinx.coroutines.flow.takeWhile

/**
 * Watches the page's loading status until the status reply is taken: a failed load shows its
 * notice instead of starting the call, so the start page timeout is paused and the failure logged.
 */
internal suspend fun ElsaZoTutorViewModel.watchLoadingStatus() {
    loadingDataFlow.takeWhile { liveTutorStatusResp == null }.collect {
        onUserAction(UserAction.PAUSE_START_PAGE_TIMEOUT, null)
        trackCommonLog(eventType = "loading_status_${it.status}", errCode = it.errorCode, errMsg = it.errorMsg)
    }
}
