/*
 * Turns the reply of an ask-for-tutor RPC into a launch event and hands it to
 * StreamEventUtils.dispatchTerminalEvent, together with the listener and tracker given at
 * construction. Each path through onSuccess makes exactly one dispatch, and onFailure makes one as
 * well. A server error in the response is checked before the ids.
 */
package com.pribelor.business.concurrent_solving.requester

import app.cyrotor.action.CymemexLaunchEvent
import com.bytedance.rpc.RpcException
import com.pribelor.business.concurrent_solving.contract.CymemexLaunchOrigin
import com.pribelor.business.concurrent_solving.model.SolutionResponseMapper
import com.pribelor.business.concurrent_solving.tracker.CyroTorCymemexRequestTrace
import com.welsato.h.question.proto.PB_QUESTION
import com.bytedance.rpc.callback.RpcCallback

internal class AskForTutorCallback(
    private val listener: SafeEventSink,
    private val questionId: String,
    private val tracker: CyroTorCymemexRequestTrace,
    private val origin: CymemexLaunchOrigin
) : RpcCallback<PB_QUESTION.AskForTutorResp> {
    override fun onSuccess(content: PB_QUESTION.AskForTutorResp?) {
        if (content != null) {
            // A server error in baseResp wins over any solution id in the same response, and is
            // reported as retryable with the EXISTING_QUESTION origin.
            val serverError = SolutionResponseMapper.toServerError(content.baseResp)
            if (serverError != null) {
                StreamEventUtils.dispatchTerminalEvent(
                    sink = listener,
                    event = SolutionResponseMapper.createLaunchRequested(
                        origin = CymemexLaunchOrigin.EXISTING_QUESTION,
                        server = serverError,
                        retryable = true
                    ),
                    context = tracker,
                    failType = null
                )
                return
            }
            // Started needs both ids: the question id from the constructor, which must not be
            // blank, and a solution id that positiveIdToString accepts. The event carries no
            // Solution object, only these two strings.
            val requestId = SolutionResponseMapper.nonBlankOrNull(questionId)
            val solutionId = SolutionResponseMapper.positiveIdToString(content.solutionID)
            if (requestId != null && solutionId != null) {
                StreamEventUtils.dispatchTerminalEvent(
                    sink = listener,
                    event = CymemexLaunchEvent.Started(
                        solution = null,
                        questionId = requestId,
                        solutionId = solutionId
                    ),
                    context = tracker,
                    failType = null
                )
                return
            }
        }
        // Reached for a null response, or when either id is missing; the request is reported with
        // its outcome flagged unknown.
        StreamEventUtils.dispatchTerminalEvent(
            sink = listener,
            event = SolutionResponseMapper.createLaunchRequested(
                origin = CymemexLaunchOrigin.EXISTING_QUESTION,
                outcomeUnknown = true
            ),
            context = tracker,
            failType = null
        )
    }

    /**
     * Transport failures go through createSuccessHandle with the constructor's origin, the RPC
     * error code and message, and the "transport_error" fail type.
     */
    override fun onFailure(error: RpcException) {
        StreamEventUtils.dispatchTerminalEvent(
            sink = listener,
            event = StreamEventUtils.createSuccessHandle(
                context = origin,
                errorCode = error.code,
                debugMessage = error.message
            ),
            context = tracker,
            failType = "transport_error"
        )
    }
}
