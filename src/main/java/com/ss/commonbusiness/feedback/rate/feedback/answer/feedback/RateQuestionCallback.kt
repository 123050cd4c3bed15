/*
 * Passes an RPC reply for a rate-question request on to the caller's optional ResultCallback.
 * Every outcome, error or reply, is also logged through ChatRequestReporter with type feedback.
 */
package com.ss.commonbusiness.feedback.rate.feedback.answer.feedback

import com.bytedance.rpc.RpcException
import com.welsato.h.question.proto.PB_QUESTION.RateQuestionResp
import com.bytedance.rpc.callback.RpcCallback

internal class RateQuestionCallback(
    private val callback: FeedbackHelper.ResultCallback<RateQuestionResp>?,
    private val questionId: Long,
) : RpcCallback<RateQuestionResp> {
    override fun onError(ex: RpcException) {
        // A transport error has no server code, so -1 is used for both the callback and the
        // report.
        callback?.onFailure(-1)
        ChatRequestReporter.reportRequestResult(
            errorCode = -1,
            isSuccess = false,
            type = ChatNetType.feedback,
            questionId = questionId.toString()
        )
    }

    override fun onSuccess(response: RateQuestionResp?) {
        val code = response?.baseResp?.error?.code
        // Only an explicit code 0 counts as success. A missing response, baseResp or error fails
        // the callback with -1, while the report gets a null code.
        if (code != null && code == 0) {
            // The response is non-null whenever the code is, so this let only satisfies the type
            // check.
            response?.let { callback?.onSuccess(it) }
        } else {
            callback?.onFailure(code ?: -1)
        }
        ChatRequestReporter.reportRequestResult(
            errorCode = code,
            isSuccess = code != null && code == 0,
            type = ChatNetType.feedback,
            questionId = questionId.toString()
        )
    }
}
