/*
 * Receives the result of the question event report that the feedback dialog sends, and only logs
 * it: success when the base response checks out, the error code otherwise, and the exception
 * message when the RPC itself fails.
 */
package com.pribelor.business.ppl.widget

import com.bytedance.rpc.RpcException
import com.welsato.h.question.proto.PB_QUESTION
import logging.AppLogger
import api.response.ResponseChecker
import com.bytedance.rpc.callback.RpcCallback

class ReportEventCallback : RpcCallback<PB_QUESTION.ReportQuestionEventResp> {

    override fun onSuccess(result: PB_QUESTION.ReportQuestionEventResp?) {
        // A null result leaves baseResp null, and that null is what gets passed to the check.
        if (ResponseChecker.isSuccess(result?.baseResp)) {
            AppLogger.i(TAG, "reportDialogShow success")
        } else {
            AppLogger.e(TAG, "FeedbackHelper error: ${result?.baseResp?.error?.code}")
        }
    }

    override fun onError(error: RpcException) {
        AppLogger.i(TAG, "reportDialogShow error: ${error.message}")
    }

    companion object {
        private const val TAG = "FeedbackRemainDialog"
    }
}
