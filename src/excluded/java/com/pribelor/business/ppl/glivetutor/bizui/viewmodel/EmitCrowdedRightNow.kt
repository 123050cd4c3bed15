/*
 * Reports a crowded-right-now loading state on the view model's init error flow. It copies the
 * status code and message from the response's base response, either of which may be null.
 */
package com.pribelor.business.ppl.glivetutor.bizui.viewmodel

import com.pribelor.business.ppl.glivetutor.bizui.LiveTutorLoadingData
import com.pribelor.business.ppl.glivetutor.bizui.LiveTutorLoadingStatus
import com.welsato.h.ai_live_tutor.proto.PB_AI_LIVE_TUTOR

internal suspend fun ElsaZoTutorViewModel.emitCrowdedRightNow(resp: PB_AI_LIVE_TUTOR.GetLiveTutorStatusResp) {
    initErrorFlow.emit(
        LiveTutorLoadingData(
            LiveTutorLoadingStatus.CROWDED_RIGHT_NOW,
            statusCode = resp.baseResp?.statusCode,
            statusMessage = resp.baseResp?.statusMessage
        )
    )
}
