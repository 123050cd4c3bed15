package com.pribelor.business.concurrent_solving.requester

import com.pribelor.business.concurrent_solving.tracker.CyroTorStabilityTracker
import com.pribelor.business.concurrent_solving.tracker.ShareTargetTracker
import com.welsato.h.question.proto.PB_QUESTION
import kotlinx.coroutines.CoroutineDispatcher
import com.bytedance.rpc.callback.RpcCallback

/**
 * Every collaborator has a default. The RPC lambdas build a new QuestionProtoClient on each call.
 */
internal class CyroTorCymemexGateway(
    private val ssePoster: SsePoster = SolveEventSseRequester,
    private val getSolution: (PB_QUESTION.GetSolutionReq, RpcCallback<PB_QUESTION.GetSolutionResp>) -> Unit = {
        req, callback -> QuestionProtoClient().getSolution(req, callback)
    },
    internal val queryDispatcher: CoroutineDispatcher = kotlinx.coroutines.Dispatchers.Default,
    private val stabilityTracker: CyroTorStabilityTracker = ShareTargetTracker.shareTracker,
    private val askForTutor: (PB_QUESTION.AskForTutorReq, RpcCallback<PB_QUESTION.AskForTutorResp>) -> Unit = {
        req, callback -> QuestionProtoClient().askForTutor(req, callback)
    }
)
