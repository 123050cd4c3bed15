/*
 * Tells the loading screen an update is needed by emitting that status with the response's status
 * code and message.
 */
package com.pribelor.business.glivetutor.bizui.viewmodel

import com.pribelor.business.glivetutor.bizui.LiveTutorLoadingData
import com.pribelor.business.glivetutor.bizui.LiveTutorLoadingStatus
import com.welsato.h.ai_live_tutor.proto.PB_AI_LIVE_TUTOR.GetLiveTutorStatusResp

internal suspend fun ElsaZoTutorViewModel.emitNeedUpdateStatus(data: GetLiveTutorStatusResp) {
    // Both error fields are null when the response has no baseResp.
    loadingDataFlow.emit(
        LiveTutorLoadingData(
            status = LiveTutorLoadingStatus.NEED_UPDATE_PRO,
            errorCode = data.baseResp?.statusCode,
            errorMsg = data.baseResp?.statusMessage
        )
    )
}
