/*
 * Receives pro_query SSE callbacks and drives the ProQueryRequester session with them. Solution
 * events (type 61) are merged into the session's accumulator state, recorded on the tech reporter
 * and then sent as SolutionChanged. Types 8 and 99 and onError emit failures, while type 100 and
 * onFinish finish the request. On the solution path the accumulator state, the reporter and the
 * session monitors are each taken and released in turn, never held together. Chunk, raw event and
 * cancel callbacks are ignored.
 */
package com.pribelor.business.concurrent_solving.requester

import app.cyrotor.action.ProSolvingState
import com.pribelor.business.concurrent_solving.model.CyroTorSolutionUtils
import com.pribelor.business.concurrent_solving.model.copyAnswerExt
import com.pribelor.business.concurrent_solving.model.solutionIdText
import com.welsato.h.solve_event.proto.SOLVE_EVENT
import com.ss.android.common.utility.utils.toInternalLogStr
import com.ss.common.network.sse.SseEventListener
import com.pribelor.business.concurrent_solving.requester.ProQueryRequester.Companion.finishRequest

/**
 * pro_query SSE 事件监听器，把事件转交给 [ProQueryRequester]。
 */
internal class ProQueryStreamListener(
    private val session: ProQueryRequester,
) : SseEventListener<SOLVE_EVENT.SolveEvent> {

    override fun onStreamOutput(event: SOLVE_EVENT.SolveEvent?) {
        // Null events are dropped, and event types other than 8, 61, 99 and 100 match no branch
        // and are ignored.
        val solveEvent = event ?: return
        val eventType = solveEvent.eventType
        when (eventType) {
            8 -> {
                session.emitFailure(
                    errMsg = "pro_query answer failed",
                    emitEvent = session.requestTracker.reportError(eventType, "error")
                )
            }

            61 -> {
                // 在累积器自身的锁内合并 solution 与 chunk
                val state = session.state
                val accumulation = synchronized(state) {
                    val payload = if (solveEvent.eventType == 61) {
                        SolutionAccumulator.AnswerPayload(
                            solution = solveEvent.proQueryResult?.solution,
                            chunk = solveEvent.proQueryResult?.chunk
                        )
                    } else {
                        null
                    }
                    if (payload == null) {
                        CyroTorProAccumulation()
                    } else {
                        // A solution counts as an update only if mergeSolution reports a change,
                        // but any chunk counts, even an empty one: a chunk with empty content and
                        // isDone gives an update with hasNonEmptyChunk false and hasDoneChunk
                        // true.
                        var hasSolutionUpdate = payload.solution?.let { state.mergeSolution(it) } ?: false
                        payload.chunk?.let {
                            state.applyChunk(it)
                            hasSolutionUpdate = true
                        }

                        val solution = if (hasSolutionUpdate) {
                            // This is the same monitor as the enclosing block, so the re-entry
                            // does not block, and the snapshot is read before the state lock is
                            // released.
                            synchronized(state) {
                                state.solution?.copyAnswerExt()
                            }
                        } else {
                            null
                        }

                        CyroTorProAccumulation(
                            update = solution,
                            hasNonEmptyChunk = payload.chunk?.content?.isNotEmpty() == true,
                            hasDoneChunk = payload.chunk?.isDone == true
                        )
                    }
                }
                val answerSolution = accumulation.update
                // With no update, or when hasAnswerContent rejects it, the answer is not ready.
                val finalAnswerReady = answerSolution?.let { solution ->
                    CyroTorSolutionUtils.hasAnswerContent(solution)
                } ?: false

                // 先在埋点自身的锁内记录 chunk 进度，再进入 session 自身的锁发送事件，避免嵌套持锁。
                val reporter = session.proTechReporter
                val hasContent = accumulation.hasNonEmptyChunk
                // Done needs both a done chunk in this event and answer content in the merged
                // solution.
                val finalAnswerDone = accumulation.hasDoneChunk && finalAnswerReady
                // The clock is read once so the scene timestamp and the start time set in this
                // pass agree.
                val now = reporter.clock()
                synchronized(reporter) {
                    reporter.updateSolutionId(answerSolution?.solutionIdText)
                    if (hasContent) {
                        // putIfAbsent keeps the first chunk time, so chunks at 100 and 250 ms
                        // leave the scene at 100.
                        reporter.pendingScenes.putIfAbsent("get_chunk_data", now)
                    }
                    // The start time is set only once, and not after done has already been
                    // reported.
                    if (finalAnswerDone && !reporter.doneReported && reporter.startTimeMs == null) {
                        reporter.startTimeMs = now
                    }
                    reporter.flush()
                }

                answerSolution?.let { solution ->
                    val changed = ProSolvingState.SolutionChanged(
                        solution = solution,
                        modelKey = session.spec.modelKey,
                        localRequestId = session.spec.localRequestId
                    )
                    // The finished check and the emit share one hold of the session monitor, and
                    // no SolutionChanged goes out once the tracker is finished.
                    synchronized(session) {
                        if (!session.requestTracker.finished) {
                            session.eventSink(changed)
                        }
                    }
                }
            }

            100 -> {
                // Type 100 ends the request with errorCode 100 and a reason saying no solution
                // arrived.
                session.finishRequest(
                    reason = "pro_query done without solution",
                    errorCode = eventType
                )
            }

            99 -> {
                val errorInfo = solveEvent.error
                val baseError = errorInfo?.baseResp?.error
                // A missing or blank server message falls back to a fixed text, and errNo defaults
                // to 0 when the code is absent.
                val errorMessage = baseError?.eMessage?.takeIf { it.isNotBlank() }
                    ?: "pro_query failed"
                session.emitFailure(
                    errMsg = errorMessage,
                    emitEvent = session.requestTracker.reportStatus(
                        solveEvent.eventType,
                        "error",
                        errNo = baseError?.code ?: 0,
                        errorMessage = baseError?.eMessage.orEmpty()
                    )
                )
            }
        }
    }

    override fun onStart() {
        session.logger.info("pro_query onStart, modelKey=${session.spec.modelKey}")
        val tracker = session.requestTracker
        // Records the pro_request_started diagnostic with the tracker's base parameters.
        tracker.diagnosticTracker.track("pro_request_started", tracker.buildBaseParams())
    }

    override fun onFinish() {
        session.logger.info("pro_query onFinish, modelKey=${session.spec.modelKey}")
        // SSE 结束但没有收到终态事件时，按失败收尾。
        session.finishRequest(
            reason = "pro_query finished without solution",
            errorMessage = "pro_query finished without terminal event",
        )
    }

    override fun onChunk(data: String) {
        // 不处理
    }

    override fun onEvent(progress: SOLVE_EVENT.SolveEvent?) {
        // 不处理
    }

    override fun onCancel() {
        // 不处理
    }

    override fun onLogId(log: String) {
        session.logger.info("pro_query logId=${log.toInternalLogStr(false)}")
    }

    override fun onError(code: Int, message: String?) {
        session.logger.error(
            "pro_query onError, modelKey=${session.spec.modelKey}, code=$code, msg=${(message ?: "").toInternalLogStr(false)}"
        )
        // A null or blank message becomes the code text, so code 500 gives "pro_query error: 500",
        // while reportError still receives the message or an empty string.
        val failureMessage = message
            ?.takeIf { it.isNotBlank() }
            ?: "pro_query error: $code"
        session.emitFailure(
            errMsg = failureMessage,
            emitEvent = session.requestTracker.reportError(code, message.orEmpty())
        )
    }
}
