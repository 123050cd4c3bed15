/*
 * An RPC callback for the choose-answer report that only logs the outcome. It logs success when
 * ResponseChecker accepts baseResp; otherwise it logs the error code from baseResp or from the
 * RpcException.
 */
package com.pribelor.business.ppl.query.viewmodel

import api.response.ResponseChecker
import com.bytedance.rpc.RpcException
import com.welsato.h.question.proto.PB_QUESTION.ChooseAnswerResp
import com.bytedance.rpc.callback.RpcCallback
import logging.Logger

class ChooseAnswerReportCallback : RpcCallback<ChooseAnswerResp> {
    override fun onSuccess(result: ChooseAnswerResp?) {
        val response = result
        // A null result gives ResponseChecker a null baseResp, and the failure log would then
        // print null as the code.
        if (ResponseChecker.isSuccess(response?.baseResp)) {
            Logger.d("QueryResultViewModel", "report choose answer onSuccess")
        } else {
            Logger.d("QueryResultViewModel", "report choose answer onFailure, baseResp error: ${response?.baseResp?.error?.code}")
        }
    }

    override fun onFailure(error: RpcException) {
        Logger.d("QueryResultViewModel", "report choose answer onFailure, error: ${error.code}, errMsg: ${error.message}")
    }
}
