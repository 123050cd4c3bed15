/*
 * Starts one pro_query streaming request for a question and model, and settles its terminal
 * outcome. start builds a ProQueryReq from the spec and posts it through SolveEventSseRequester
 * with a ProQueryStreamListener that wraps this requester, so the listener reaches the shared
 * SolutionAccumulator, the request tracker and the sinks. finishRequest reads the accumulated
 * solution, reports success or error through requestTracker and, only if that report was sent,
 * emits Completed or Failed. emitFailure emits Failed without reporting.
 */
package com.pribelor.business.concurrent_solving.requester

import app.cyrotor.action.ProSolvingState
import com.pribelor.business.concurrent_solving.model.CyroTorSolutionUtils
import com.pribelor.business.concurrent_solving.model.copyAnswerExt
import com.pribelor.business.concurrent_solving.model.solutionIdText
import com.pribelor.business.concurrent_solving.tracker.CyroTorDiagnosticTracker
import com.pribelor.business.concurrent_solving.tracker.CyroTorDiagnosticReporter
import com.pribelor.business.concurrent_solving.tracker.CyroTorProSolutionTracker
import com.pribelor.business.concurrent_solving.tracker.CyroTorRequestTraceContext
import com.pribelor.business.concurrent_solving.tracker.CyroTorStabilityHelper
import com.welsato.h.ehi_common.proto.PB_EHI_COMMON.ClientMetrics
import com.welsato.h.solve_event.proto.SOLVE_EVENT.ProQueryReq
import com.welsato.h.solve_event.proto.SOLVE_EVENT.ProQueryType
import com.ss.android.common.utility.utils.toInternalLogStr

/**
 * 负责向 SSE event 接口发起 pro_query 请求,并初始化请求上下文。
 *
 * 该类持有 pro 请求链路上的 requester 专属上下文与失败上报职责，
 * 并通过 [ProQueryStreamListener] 承接事件流。
 *
 * @constructor 创建 ProQueryRequester
 * @param spec 请求参数
 * @param eventSink 外部回调
 * @param techTracker 外部埋点需求
 */
internal class ProQueryRequester(
    internal val spec: CyroTorProRequestSpec,
    internal val eventSink: (ProSolvingState) -> Unit,
    internal val proTechReporter: CyroTorProSolutionTracker,
    internal val logger: MessageLogger,
    techTracker: CyroTorStabilityHelper,
    diagnosticTracker: CyroTorDiagnosticTracker,
) : StartController {
    private val ssePoster: SsePoster = SolveEventSseRequester

    /** 共享的状态累积器 */
    internal val state = SolutionAccumulator(spec.modelKey, spec.questionId)

    /** 请求级终态上报 */
    internal val requestTracker = CyroTorDiagnosticReporter(
        CyroTorRequestTraceContext(
            method = "/ehi/question/streaming/pro_query",
            scene = if (spec.isRefresh || spec.retryTimes > 0) {
                "pro_retry"
            } else {
                "pro_initial"
            },
            fromSource = spec.fromSource,
            searchType = spec.searchType,
            requestStartTimeMs = spec.requestTimestampMs,
            retryCount = spec.retryTimes,
            modelType = spec.modelKey,
            requestId = spec.localRequestId,
            questionId = spec.questionId,
        ),
        "pro_request_terminal",
        true,
        techTracker,
        diagnosticTracker,
    )

    /**
     * Returns true once post returns without throwing, which says nothing about the stream's
     * result. A Throwable from buildRequest or post is logged and reported with code -1, and the
     * method returns false; no event goes to eventSink.
     */
    override fun start(): Boolean {
        return try {
            logger.info("post pro_query, questionId=${spec.questionId.toInternalLogStr(false)}, modelKey=${spec.modelKey}, localRequestId=${spec.localRequestId}")
            ssePoster.post(
                listener = ProQueryStreamListener(this),
                req = buildRequest(),
                url = "/ehi/question/streaming/pro_query",
            )
            true
        } catch (e: Throwable) {
            logger.error("start pro_query failed: ${e.message.orEmpty().toInternalLogStr(false)}")
            requestTracker.reportError(-1, e.message.orEmpty())
            false
        }
    }

    /**
     * proQueryType is always ChangeModel. The metrics carry the current and first request
     * timestamps and retryTimes, the same count that makes the tracker scene pro_retry when it is
     * above zero.
     */
    private fun buildRequest(): ProQueryReq {
        return ProQueryReq().also {
            it.questionID = spec.questionId
            it.modelKey = spec.modelKey
            it.proQueryType = ProQueryType.ChangeModel.value
            it.fromSolutionID = spec.fromSolutionId
            it.isRefresh = spec.isRefresh
            it.metrics = ClientMetrics().apply {
                reqTimestampMs = spec.requestTimestampMs
                firstReqTimestampMs = spec.firstRequestTimestampMs
                retryTimes = spec.retryTimes
            }
        }
    }

    companion object {
        /**
         * Settles at most once: the finished check runs under the requester's monitor, which
         * emitFailure also takes. Without errorCode, errorMessage must be non-null or
         * requireNotNull throws. Example: the solution has solutionIdText s1 and answer content,
         * so it is stamped with status 10000 and result type 1, reported as success with an empty
         * message, and emitted as Completed. Without answer content it reports error with reason
         * and emits Failed(reason).
         */
        fun ProQueryRequester.finishRequest(
            reason: String?,
            errorCode: Int? = null,
            errorMessage: String? = null,
        ) {
            synchronized(this) {
                if (requestTracker.finished) return

                // The state lock is only taken inside the requester lock here, so the two locks
                // always nest in the same order.
                val solution = synchronized(state) {
                    state.solution?.copyAnswerExt()
                }
                val reportSolutionId = solution?.solutionIdText
                // A missing solution counts as not completed, yet reportSolutionId is still sent
                // for an incomplete one.
                val completed = solution?.let { it.solutionIdText != null && CyroTorSolutionUtils.hasAnswerContent(it) } == true
                // apply writes the status fields onto the accumulator's own solution, so
                // state.solution itself is marked finished.
                val finalSolution = if (!completed) null else synchronized(state) {
                    state.solution?.apply {
                        solutionStatus = 10000
                        solutionResultType = 1
                    }?.copyAnswerExt()
                }

                (finalSolution?.let { "success" } ?: "error")
                    .let { if (errorCode != null) requestTracker.reportStatus(errorCode, it, reportSolutionId, errorMessage = reason.takeIf { finalSolution == null }.orEmpty()) else requestTracker.reportState(it, reportSolutionId, requireNotNull(errorMessage), reason.takeIf { finalSolution == null }.orEmpty()) }
                    .also { sent ->
                        if (!sent) return@also
                        // proTechReporter is notified before eventSink; if reason is null, Failed
                        // carries an empty message.
                        finalSolution?.let {
                            proTechReporter.onSolution(it)
                            eventSink(
                                ProSolvingState.Completed(spec.modelKey, spec.localRequestId, it),
                            )
                        } ?: eventSink(
                            ProSolvingState.Failed(spec.modelKey, spec.localRequestId, reason.orEmpty()),
                        )
                    }
            }
        }
    }

    /**
     * It neither checks nor updates requestTracker. With emitEvent false it does nothing.
     */
    @Synchronized
    fun emitFailure(errMsg: String?, emitEvent: Boolean) {
        if (!emitEvent) return

        eventSink(
            ProSolvingState.Failed(
                spec.modelKey,
                spec.localRequestId,
                errMsg.orEmpty(),
            ),
        )
    }
}
