/*
 * Reports a failed RPC to the loading screen by emitting an API-error loading state that carries
 * the exception's code and message.
 */
package com.pribelor.business.glivetutor.bizui.viewmodel

import com.bytedance.rpc.RpcException
import com.pribelor.business.glivetutor.bizui.LiveTutorLoadingData
import com.pribelor.business.glivetutor.bizui.LiveTutorLoadingStatus

internal suspend fun ElsaZoTutorViewModel.emitApiError(e: RpcException) {
    loadingDataFlow.emit(
        LiveTutorLoadingData(
            status = LiveTutorLoadingStatus.STATUS_API_ERROR,
            errorCode = e.code,
            errorMsg = e.message
        )
    )
}
