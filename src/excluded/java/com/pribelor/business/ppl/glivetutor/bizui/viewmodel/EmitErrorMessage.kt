/*
 * Turns a caught exception into an API-error loading state on the init error flow, carrying only
 * the exception's message and no status code.
 */
package com.pribelor.business.ppl.glivetutor.bizui.viewmodel

import com.pribelor.business.ppl.glivetutor.bizui.LiveTutorLoadingData
import com.pribelor.business.ppl.glivetutor.bizui.LiveTutorLoadingStatus

internal suspend fun ElsaZoTutorViewModel.emitErrorMessage(error: Exception) {
    initErrorFlow.emit(
        LiveTutorLoadingData(
            LiveTutorLoadingStatus.STATUS_API_ERROR,
            statusMessage = error.message
        )
    )
}
