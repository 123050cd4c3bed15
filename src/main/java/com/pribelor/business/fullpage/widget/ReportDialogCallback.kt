/*
 * Callback for the question event RPC sent when the feedback sheet is shown; it only writes logs
 * tagged with the FeedbackRemainDialog class name.
 */
package com.pribelor.business.fullpage.widget

import com.bytedance.rpc.RpcException
import com.welsato.h.question.proto.PB_QUESTION
import logging.Logger
import api.response.isSuccess
import com.bytedance.rpc.callback.RpcCallback

class ReportDialogCallback : RpcCallback<PB_QUESTION.ReportQuestionEventResp> {
    override fun onSuccess(resp: PB_QUESTION.ReportQuestionEventResp?) {
        // Otherwise the error code is logged at error level; the template prints null if resp,
        // baseResp or error is missing.
        if (resp?.baseResp.isSuccess()) {
            Logger.i(FeedbackRemainDialog::class.java.simpleName, "reportDialogShow success")
        } else {
            Logger.e(
                FeedbackRemainDialog::class.java.simpleName,
                "FeedbackHelper error: ${resp?.baseResp?.error?.code}"
            )
        }
    }

    /**
     * A transport failure is logged at info level, unlike a rejected reply.
     */
    override fun onFailure(error: RpcException) {
        Logger.i(FeedbackRemainDialog::class.java.simpleName, "reportDialogShow error: ${error.message}")
    }
}
