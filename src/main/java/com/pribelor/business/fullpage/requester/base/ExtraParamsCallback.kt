/*
 * Handles the reply to a GetQuestionV2 request for extra parameters, merges the returned question
 * into the requester, and logs each outcome under the scene "get_extra". An error only logs with
 * status 0 and leaves the requester untouched. A reply that passes ResponseChecker clears
 * extraRequestEnabled. When the callback was built with isFinal, it also marks extraParamAvailable
 * and runs onExtraParamsLoaded on the main thread.
 */
package com.pribelor.business.fullpage.requester.base

import com.bytedance.rpc.RpcException
import com.pribelor.common.business.solve.logSolvingEvent
import com.welsato.h.question.proto.PB_QUESTION
import com.ss.android.common.utility.utils.MainThreadUtils
import com.bytedance.rpc.callback.RpcCallback
import api.response.ResponseChecker

class ExtraParamsCallback(
    private val requester: BaseSSERequester,
    private val isFinal: Boolean
) : RpcCallback<PB_QUESTION.GetQuestionV2Resp?> {

    override fun onError(error: RpcException) {
        logSolvingEvent(
            "extraParam, error = ${error.code}",
            requester.getLogTag(),
            mapOf(
                "scene" to "get_extra",
                "status" to 0,
                "subject_type" to (requester.questionStateView.value?.stemDesc?.subjectType ?: 0),
            )
        )
    }

    override fun onSuccess(result: PB_QUESTION.GetQuestionV2Resp?) {
        val response = result as PB_QUESTION.GetQuestionV2Resp?
        if (ResponseChecker.isSuccess(response?.baseResp)) {
            requester.mergeQuestion(response?.question, false, "[get extra]")
            requester.extraRequestEnabled = false
            if (isFinal) {
                // The flag is set before the main-thread post, so onExtraParamsLoaded already sees
                // it as true.
                requester.extraParamAvailable = true
                MainThreadUtils.runOnMainThread {
                    requester.onExtraParamsLoaded()
                }
            }
        }

        // Status 1 only means a reply arrived, not that it was merged. The logged error code is
        // null when the result or its baseResp is null.
        logSolvingEvent(
            "extraParam: ${response?.baseResp?.error?.code}, isRequestFinalData=$isFinal, loadedFinalData=${requester.loadingFlagView.value}",
            requester.getLogTag(),
            mapOf(
                "scene" to "get_extra",
                "status" to 1,
                "subject_type" to (requester.questionStateView.value?.stemDesc?.subjectType ?: 0),
            )
        )
    }

}
