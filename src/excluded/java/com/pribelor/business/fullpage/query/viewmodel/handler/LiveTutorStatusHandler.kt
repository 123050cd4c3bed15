/*
 * Handles the live tutor status reply: a successful reply is sent to the UI as a
 * ShowLiveTutorEntryEvent through the ActionEmitter, while failures and unsuccessful replies are
 * only logged.
 */
package com.pribelor.business.fullpage.query.viewmodel.handler

import com.bytedance.rpc.RpcException
import com.welsato.h.ai_live_tutor.proto.PB_AI_LIVE_TUTOR
import com.ss.android.common.utility.extension.toJsonString
import logging.Logger
import app.event3.ShowLiveTutorEntryEvent
import api.response.ResponseChecker
import com.bytedance.rpc.callback.RpcCallback

class LiveTutorStatusHandler(
    val emitter: ActionEmitter
) : RpcCallback {
    override fun onFailure(error: RpcException) {
        Logger.d(
            "ElsaZoTutorStatusHandler",
            "requestLiveTutorStatus onFailure: $error"
        )
    }

    override fun onSuccess(response: Any?) {
        val result = response as PB_AI_LIVE_TUTOR.GetLiveTutorStatusResp?

        if (result != null && result.baseResp?.let { ResponseChecker.isSuccess(it) } == true) {
            Logger.d(
                "ElsaZoTutorStatusHandler",
                "requestLiveTutorStatus onSuccess, data: ${result.toJsonString()}"
            )
            emitter.emit(ShowLiveTutorEntryEvent(result))
        } else {
            // The logged code may be null when the reply or its baseResp is null.
            Logger.d(
                "ElsaZoTutorStatusHandler",
                "requestLiveTutorStatus onSuccess, errorCode: ${result?.baseResp?.error?.code}"
            )
        }
    }
}
