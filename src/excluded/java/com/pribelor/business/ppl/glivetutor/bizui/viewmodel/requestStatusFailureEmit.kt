/*
 * Turns a caught RpcException into one loading-error record and emits it on the model's
 * initErrorFlow.
 */
package com.pribelor.business.ppl.glivetutor.bizui.viewmodel

import com.bytedance.rpc.RpcException
import com.pribelor.business.ppl.glivetutor.bizui.LiveTutorLoadingData
import com.pribelor.business.ppl.glivetutor.bizui.LiveTutorLoadingStatus

suspend fun requestStatusFailureEmit(model: ElsaZoTutorViewModel,e: RpcException){
    // The record pairs STATUS_API_ERROR with the exception's code and message, so collectors get
    // both the status and its details.
    model.initErrorFlow.emit(
        LiveTutorLoadingData(
            LiveTutorLoadingStatus.STATUS_API_ERROR,
            e.code,
            e.message
        )
    )
}
