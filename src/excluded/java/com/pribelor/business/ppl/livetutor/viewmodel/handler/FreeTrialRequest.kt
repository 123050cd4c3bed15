/*
 * Turns the callback-based free-trial RPC into a suspending call. It builds the request, sends it
 * with a FreeTrialRespCallback, and suspends until that callback resumes it with the response, or
 * with null if the RPC fails.
 */
package com.pribelor.business.ppl.livetutor.viewmodel.handler

import com.welsato.h.ai_live_tutor.proto.PB_AI_LIVE_TUTOR.LiveTutorFreeTrialReq
import com.welsato.h.ai_live_tutor.proto.PB_AI_LIVE_TUTOR.LiveTutorFreeTrialResp
import kotlinx.coroutines.suspendCancellableCoroutine
import rpc.livetutor.LiveTutorRpcService

suspend fun requestFreeTrial(questionId: String, solutionId: String) =
    suspendCancellableCoroutine<LiveTutorFreeTrialResp?> { cont ->
        val req = LiveTutorFreeTrialReq().apply {
            this.questionID = questionId
            // A solution id of "0" is sent as an empty one
            this.solutionID = if (solutionId == "0") "" else solutionId
        }
        LiveTutorRpcService.getInstance().liveTutorFreeTrial(
            req,
            FreeTrialRespCallback(cont)
        )
    }
