/*
 * Emits an API-error loading state on the init error flow. The response itself may be null, in
 * which case both status code and message are passed as null.
 */
package com.pribelor.business.ppl.glivetutor.bizui.viewmodel

import com.pribelor.business.ppl.glivetutor.bizui.LiveTutorLoadingData
import com.pribelor.business.ppl.glivetutor.bizui.LiveTutorLoadingStatus
import com.welsato.h.ai_live_tutor.proto.PB_AI_LIVE_TUTOR

internal suspend fun ElsaZoTutorViewModel.emitStatusApiError(resp: PB_AI_LIVE_TUTOR.GetLiveTutorStatusResp?) {
    initErrorFlow.emit(
        LiveTutorLoadingData(
            LiveTutorLoadingStatus.STATUS_API_ERROR,
            statusCode = resp?.baseResp?.statusCode,
            statusMessage = resp?.baseResp?.statusMessage
        )
    )
}
