/*
 * Handles the reply to a BaseSSERequester's extra-params request. If ResponseChecker accepts the
 * base response, the question is merged into the requester as not fast and needsExtraRefresh is
 * cleared. When this callback was made for final data, it also sets extraParamAvailable and posts
 * ExtraParamsOnSuccessAction to the main thread. Both the success and error paths log a get_extra
 * event, with status 1 and 0 respectively.
 */
package com.pribelor.business.ppl.requester.base

import com.bytedance.rpc.RpcException
import com.pribelor.common.business.solve.SolveLogger
import com.welsato.h.question.proto.PB_QUESTION.GetQuestionV2Resp
import com.ss.android.common.utility.utils.MainThreadUtils
import com.bytedance.rpc.callback.RpcCallback
import api.response.ResponseChecker

internal class ExtraParamsCallback(
    val requester: BaseSSERequester,
    val isRequestFinalData: Boolean,
) : RpcCallback<GetQuestionV2Resp?> {

    override fun onSuccess(response: GetQuestionV2Resp?) {
        // A null response or a failing base response skips every state change, but it still
        // reaches the status-1 log below.
        if (ResponseChecker.isSuccess(response?.baseResp)) {
            requester.mergeQuestion(
                response?.question, isFast = false, source = "[get extra]"
            )
            requester.needsExtraRefresh = false
            if (isRequestFinalData) {
                requester.extraParamAvailable = true
                MainThreadUtils.runOnMainThread(ExtraParamsOnSuccessAction(requester))
            }
        }
        SolveLogger.logSolvingEvent(
            "extraParam: ${response?.baseResp?.error?.code}, " +
            "isRequestFinalData=$isRequestFinalData, loadedFinalData=${requester.extraLoadedFlagView.value}",
            requester.logTag,
            mapOf(
                "scene" to "get_extra",
                "status" to 1,
                "subject_type" to (requester.questionView.value?.stemDesc?.subjectType ?: 0)
            )
        )
    }

    override fun onError(error: RpcException) {
        SolveLogger.logSolvingEvent(
            "extraParam, error = ${error.code}",
            requester.logTag,
            mapOf(
                "scene" to "get_extra",
                "status" to 0,
                "subject_type" to (requester.questionView.value?.stemDesc?.subjectType ?: 0)
            )
        )
    }
}
