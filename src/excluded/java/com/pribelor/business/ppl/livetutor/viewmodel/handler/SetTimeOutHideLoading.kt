/*
 * After a 30-second delay, cancels the handler's timeout job, hides loading and shows a
 * connection-unstable toast; cancelling the caller during the delay skips all of this.
 */
package com.pribelor.business.ppl.livetutor.viewmodel.handler

import com.renvenia.android.h.intelligence.R
import com.ss.android.ui_standard.loading.GlobalLoadingHelper
import kotlinx.coroutines.delay
import ui.resource.ResourceUtils
import ui.toast.ToastHelper

suspend fun setTimeOutHideLoading(handler: LiveTutorEquityHandler) {
    delay(30000L)
    handler.timeoutJob?.cancel()
    GlobalLoadingHelper.hideLoading()
    ToastHelper.create().show(
        ResourceUtils.getString(R.string.gauth_tutor_connection_unstable)
    )
}
