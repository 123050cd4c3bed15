/*
 * Receives the live tutor status reply and, when its base response passes the success check, emits
 * a ShowLiveTutorEntryEvent carrying the whole reply through the holder. A null reply, a missing
 * base response or a failed check only logs the error code. An RPC failure only logs the
 * exception, so in neither case is the entry event sent.
 */
package com.pribelor.business.ppl.query.viewmodel.handler

import api.response.ResponseChecker
import app.query.result.ShowLiveTutorEntryEvent
import com.bytedance.rpc.RpcException
import com.welsato.h.ai_live_tutor.proto.PB_AI_LIVE_TUTOR.GetLiveTutorStatusResp
import com.ss.android.common.utility.extension.toJsonString
import logging.Logger
import com.bytedance.rpc.callback.RpcCallback

class GetLiveTutorStatusCallback(val holder: EmitHolder) : RpcCallback<GetLiveTutorStatusResp> {
    override fun onSuccess(responseBody: GetLiveTutorStatusResp?) {
        val resp = responseBody

        if (resp == null || resp.baseResp == null || !ResponseChecker.isSuccess(resp.baseResp)) {
            Logger.appLogger.d(
                "ElsaZoTutorStatusHandler",
                "requestLiveTutorStatus onSuccess, errorCode: ${resp?.baseResp?.error?.code}",
            )
            return
        }
        Logger.appLogger.d(
            "ElsaZoTutorStatusHandler",
            "requestLiveTutorStatus onSuccess, data: ${resp.toJsonString()}",
        )
        holder.emit(ShowLiveTutorEntryEvent(resp))
    }

    override fun onFailure(error: RpcException) {
        Logger.appLogger.d(
            "ElsaZoTutorStatusHandler",
            "requestLiveTutorStatus onFailure: $error"
        )
    }
}
