/*
 * Tells the loading screen the tutor is crowded by emitting that status with the response's status
 * code and message.
 */
package com.pribelor.business.glivetutor.bizui.viewmodel

import com.pribelor.business.glivetutor.bizui.LiveTutorLoadingData
import com.pribelor.business.glivetutor.bizui.LiveTutorLoadingStatus
import com.welsato.h.ai_live_tutor.proto.PB_AI_LIVE_TUTOR.GetLiveTutorStatusResp

internal suspend fun ElsaZoTutorViewModel.emitCrowdedStatus(data: GetLiveTutorStatusResp) {
    // Both error fields are null when the response has no baseResp.
    loadingDataFlow.emit(
        LiveTutorLoadingData(
            status = LiveTutorLoadingStatus.CROWDED_RIGHT_NOW,
            errorCode = data.baseResp?.statusCode,
            errorMsg = data.baseResp?.statusMessage
        )
    )
}
