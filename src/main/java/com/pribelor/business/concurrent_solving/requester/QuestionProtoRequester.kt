/*
 * Implements the subscription client over the question RPC service. subscribe sends a
 * choose-answer request, fetchResult loads question extra data and hands it to a callback, and
 * unsubscribe reports a question event. Every call is asynchronous, and results arrive in the
 * nested callbacks. Those callbacks turn failures into a null result or an error log, and only a
 * successful report posts a HistoryQuestionReadEvent.
 */
package com.pribelor.business.concurrent_solving.requester

import api.response.ResponseChecker
import com.bytedance.rpc.RpcException
import com.pribelor.business.concurrent_solving.model.CyroTorQuestionExtra
import com.pribelor.business.concurrent_solving.model.cloneQuestion
import com.pribelor.commonbusiness.history.HistoryQuestionReadEvents
import com.pribelor.commonbusiness.history.HistoryQuestionReadEvent
import com.welsato.h.question.proto.PB_QUESTION.ChooseAnswerReq
import com.welsato.h.question.proto.PB_QUESTION.GetQuestionV2Req
import com.welsato.h.question.proto.PB_QUESTION.GetQuestionV2Resp
import com.welsato.h.question.proto.PB_QUESTION.ReportQuestionEventReq
import com.welsato.h.question.proto.PB_QUESTION.ReportQuestionEventResp
import com.welsato.h.service.proto.Pb_I_Service
import com.bytedance.rpc.callback.RpcCallback

object QuestionProtoRequester : SolvingSubscriptionClient {

    override fun subscribe(identity: QuestionIdentity) {
        val req = ChooseAnswerReq().apply {
            questionID = identity.questionId
            solutionID = identity.solutionId
            answerID = identity.answerId
        }
        Pb_I_Service.chooseAnswerAsync(req, ChooseAnswerCallback())
    }



    /**
     * Only the question id is set; the result arrives later through GetQuestionCallback.
     */
    override fun fetchResult(questionId: Long, callback: (CyroTorQuestionExtra?) -> Unit) {
        val req = GetQuestionV2Req()
        req.questionID = questionId
        Pb_I_Service.getQuestionExtraAsync(req, GetQuestionCallback(callback))
    }

    // 上报答案已读事件
    override fun unsubscribe(identity: QuestionIdentity) {
        val req = ReportQuestionEventReq().apply {
            questionID = identity.questionId
            solutionID = identity.solutionId
            answerID = identity.answerId
            eventType = 1
        }
        // The identity is kept in the callback so the posted read event names the same question
        // and solution.
        Pb_I_Service.reportQuestionEventAsync(req, ReportEventCallback(identity))
    }

    internal class GetQuestionCallback(private val callback: (CyroTorQuestionExtra?) -> Unit) : RpcCallback<GetQuestionV2Resp> {
        override fun onSuccess(response: GetQuestionV2Resp?) {
            val resp = response as GetQuestionV2Resp?
            if (ResponseChecker.isSuccess(resp?.baseResp)) {
                val question = resp?.question?.cloneQuestion()
                // 仅保留 solutionType 为 3 或 11 的解法
                val lightweightSolutions = question?.solutions
                    .orEmpty()
                    .filter {
                        it.solutionType == 3 ||
                            it.solutionType == 11
                    }
                // Filtering runs before this clear, so the kept solutions survive it. The question
                // passed on has an empty solution list, and the kept solutions travel separately;
                // for example, types [1, 3, 11] give supplementalSolutions [3, 11].
                question?.solutions = ArrayList()
                // A successful response without a question also yields null.
                callback.invoke(question?.let {
                    CyroTorQuestionExtra(
                        metadata = it,
                        supplementalSolutions = lightweightSolutions
                    )
                })
            } else {
                // A failed or missing baseResp gives null, the same as an RPC error, so callers
                // see one failure signal.
                callback.invoke(null)
            }
        }

        override fun onError(e: RpcException) {
            com.pribelor.business.concurrent_solving.debug.CyroTorLogger.error("CyroTorQuestion", "get question extra failed, code=${e.code}")
            callback.invoke(null)
        }
    }

    internal class ReportEventCallback(private val identity: QuestionIdentity) : RpcCallback<ReportQuestionEventResp> {
        override fun onSuccess(response: ReportQuestionEventResp?) {
            val resp = response as ReportQuestionEventResp?
            if (ResponseChecker.isSuccess(resp?.baseResp)) {
                // 上报成功后投递已读事件
                HistoryQuestionReadEvents.events.postValue(
                    HistoryQuestionReadEvent(
                        identity.questionId,
                        identity.solutionId
                    )
                )
            } else {
                // No read event is posted on failure; the logged code is null when the response
                // itself was null.
                com.pribelor.business.concurrent_solving.debug.CyroTorLogger.error("CyroTorQuestion", "mark answer read failed, code=${resp?.baseResp?.error?.code}")
            }
        }

        override fun onError(e: RpcException) {
            com.pribelor.business.concurrent_solving.debug.CyroTorLogger.error("CyroTorQuestion", "mark answer read failed, code=${e.code}")
        }
    }
}
