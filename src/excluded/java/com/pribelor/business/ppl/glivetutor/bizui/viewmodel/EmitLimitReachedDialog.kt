/*
 * Emits a loading state asking for a pro upgrade on the init error flow. It carries the status
 * code and message from the response's base response when present.
 */
package com.pribelor.business.ppl.glivetutor.bizui.viewmodel

import com.pribelor.business.ppl.glivetutor.bizui.LiveTutorLoadingData
import com.pribelor.business.ppl.glivetutor.bizui.LiveTutorLoadingStatus
import com.welsato.h.ai_live_tutor.proto.PB_AI_LIVE_TUTOR

internal suspend fun ElsaZoTutorViewModel.emitLimitReachedDialog(resp: PB_AI_LIVE_TUTOR.GetLiveTutorStatusResp) {
    initErrorFlow.emit(
        LiveTutorLoadingData(
            LiveTutorLoadingStatus.NEED_UPDATE_PRO,
            statusCode = resp.baseResp?.statusCode,
            statusMessage = resp.baseResp?.statusMessage
        )
    )
}
