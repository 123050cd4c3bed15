package com.pribelor.business.concurrent_solving.requester

import app.cyrotor.action.CyroTorState
import app.cyrotor.action.CyroTorPassthroughEvent
import com.pribelor.business.concurrent_solving.debug.CyroTorLogger
import com.pribelor.business.concurrent_solving.debug.CyroTorStreamPerf
import com.pribelor.business.concurrent_solving.debug.CyroTorStreamStage
import com.pribelor.business.concurrent_solving.model.copyQuestion
import com.welsato.h.question.proto.PB_QUESTION.Question
import com.welsato.h.question.proto.PB_QUESTION.QuestionCopilotInfo
import com.welsato.h.solve_event.proto.SOLVE_EVENT.SolveEvent
import com.welsato.h.solve_event.proto.SOLVE_EVENT.SolveEventType
import com.ss.android.common.utility.utils.toInternalLogStr
import com.ss.common.network.sse.SseEventListener
import org.json.JSONObject
import photo.question.PhotoSearchServiceProxy

/**
 * normal 解题请求的 SSE 回调：把事件累积成 snapshot，并同步请求状态和埋点。
 */
internal class NormalSolveSseCallback(
    private val requester: CyroTorNormalSSERequester,
) : SseEventListener<SolveEvent> {

    /**
     * Logs the start, reports normal_request_started and moves the request to Waiting before any
     * event arrives.
     */
    override fun onStart() {
        requester.logger.info("normal solve onStart, requesterId=${requester.params.requesterId.toInternalLogStr(false)}")
        val tracker = requester.requestTracker
        tracker.diagnosticTracker.track("normal_request_started", tracker.buildBaseParams())
        requester.requestHandle.updateEvent(
            expectedGeneration = requester.requestSpec.attemptId,
            event = CyroTorState.Waiting,
        )
    }

    override fun onFinish() {
        requester.logger.info("normal solve onFinish, requesterId=${requester.params.requesterId.toInternalLogStr(false)}")
        // A stream that ends while the request is not yet terminal is closed through finishRequest
        // with a diagnostic, and the return skips requestExtra on that path.
        if (requester.requestHandle.isCurrentTerminal(requester.requestSpec.attemptId).not()) {
            val tracker = requester.requestTracker
            tracker.diagnosticTracker.track("normal_request_missing_terminal", tracker.buildBaseParams())
            requester.finishRequest(
                errorMessage = "normal solve finished without terminal event",
            )
            return
        }
        requester.requestExtra(isFinal = true)
    }

    override fun onCancel() = Unit

    override fun onError(errorCode: Int, errorMsg: String?) {
        requester.logger.error(
            "normal solve onError, code=$errorCode, msg=${errorMsg.orEmpty().toInternalLogStr(false)}"
        )
        // A null error message is reported and stored as an empty string.
        requester.requestTracker.reportError(errorCode, errorMsg.orEmpty())
        requester.requestHandle.updateEvent(
            expectedGeneration = requester.requestSpec.attemptId,
            event = CyroTorState.Failed(message = errorMsg.orEmpty()),
        )
        // requestExtra is still called as final after a transport error.
        requester.requestExtra(isFinal = true)
    }

    override fun onChunk(data: String) {
        // 只缓存 eventType 落在透传区间内的原始 SSE 数据，并据此生成新的 snapshot
        val store = requester.questionStore
        // The event is parsed, queued and turned into a snapshot under the store lock, so
        // onStreamOutput merges on the same store cannot interleave with it.
        val update = synchronized(store) {
            val eventType = try {
                // Malformed JSON or a missing eventType becomes -1 and goes through the same range
                // check.
                JSONObject(data).optInt("eventType", -1)
            } catch (e: Exception) {
                -1
            }
            if (eventType !in SolveSession.redirectCodeRange) return@synchronized null
            val delta = CyroTorPassthroughEvent(eventType, data)
            store.pendingEvents.add(delta)
            store.snapshot()
        }
        // Only events inside redirectCodeRange produce an update, and it is delivered after the
        // lock is released.
        update ?: return
        requester.deliverSnapshot(snapshot = update, shouldRefresh = false)
    }

    override fun onStreamOutput(event: SolveEvent?) {
        val solveEvent = event ?: return
        // Takes the first non-null question id, checking the payloads in this order.
        val extractedQuestionId = solveEvent.questionCreate?.question?.questionId
            ?: solveEvent.questionPreview?.question?.questionId
            ?: solveEvent.questionUnderstand?.question?.questionId
            ?: solveEvent.stemDesc?.question?.questionId
            ?: solveEvent.keyPoint?.question?.questionId
            ?: solveEvent.fullQuestion?.question?.questionId
        // Ids of zero or below are passed on as null.
        requester.requestHandle.setRemoteRequestId(
            expectedGeneration = requester.requestSpec.attemptId,
            remoteRequestId = extractedQuestionId?.takeIf { it > 0 }?.toString(),
        )
        val questionIdText = extractedQuestionId?.takeIf { it > 0 }?.toString()
        // The tracked question id is replaced only by a positive id, so an event without one keeps
        // the earlier value.
        if (!questionIdText.isNullOrBlank()) {
            requester.requestTracker.questionId = questionIdText
        }
        when (val eventType = solveEvent.eventType) {
            // The upload report is sent at most once per requester, guarded by completed. It also
            // needs a positive remote request id and upload params.
            1 -> {
                val uploadRequestId = requester.requestHandle.remoteRequestId?.toLongOrNull()
                    ?.takeIf { it > 0L }
                val uploadParams = requester.params.cropDevData
                if (uploadRequestId != null &&
                    uploadParams != null &&
                    !requester.completed
                ) {
                    requester.completed = true
                    PhotoSearchServiceProxy.instance.reportQuestionRequestEvent(
                        trackHandler = uploadParams.trackHandler,
                        routeParams = uploadParams.routeParams,
                        duration = System.currentTimeMillis() - uploadParams.questionStartTime,
                        traceId = uploadParams.traceId,
                        rotateDegree = uploadParams.userRotateDegree,
                        userChooseCoordinate = uploadParams.userChooseCoordinate,
                        startTime = uploadParams.questionStartTime,
                        cropDuration = uploadParams.cropDuration,
                        status = 0,
                        errMsg = "",
                    )
                }
            }

            8 -> {
                // Event 8 is the empty terminal result, and the request returns to Idle.
                requester.requestTracker.reportStatus(eventType, "empty")
                requester.requestHandle.updateEvent(
                    expectedGeneration = requester.requestSpec.attemptId,
                    event = CyroTorState.Idle,
                )
                requester.requestExtra(isFinal = true)
            }

            99 -> {
                // Missing error fields fall back to code 0 and an empty message.
                val error = solveEvent.error?.baseResp?.error
                val failedEvent = CyroTorState.Failed(message = error?.eMessage.orEmpty())
                requester.requestTracker.reportStatus(
                    eventType,
                    "error",
                    errNo = error?.code ?: 0,
                    errorMessage = error?.eMessage.orEmpty(),
                )
                requester.requestHandle.updateEvent(
                    expectedGeneration = requester.requestSpec.attemptId,
                    event = failedEvent,
                )
                requester.requestExtra(isFinal = true)
            }

            100 -> {
                // Event 100 ends the request, passing the final event type.
                requester.finishRequest(
                    httpStatusCode = eventType,
                )
            }

            2, 3, 4, 5, 7, 10, 18, 19, 59, 60, 61 -> {
                val handle = requester.requestHandle
                val requestId = requester.requestSpec.attemptId
                // Only events 5, 60 and 61 record a first-chunk milestone, named after their
                // SolveEventType.
                val scene = if (eventType == 5 || eventType == 60 || eventType == 61) {
                    SolveEventType.findByValue(eventType).name
                } else {
                    null
                }
                if (scene != null) {
                    // The milestone is recorded only while this request is still the handle's
                    // current one.
                    synchronized(handle) {
                        if (requestId == handle.generation) {
                            handle.tracker.markFirstChunkReceive(scene)
                        }
                    }
                }
                val store = requester.questionStore
                val content = synchronized(store) {
                    val startNs = if (CyroTorLogger.isEnabled()) System.nanoTime() else 0L
                    val payload = SolveSession.extractAnswerPayload(solveEvent)
                        ?: return@synchronized CyroTorNormalAccumulation()
                    val questionChanged = when (solveEvent.eventType) {
                        10 -> {
                            // stem desc 事件：合并题干描述，并补齐缺失的题目 id
                            val copied = payload.question?.copyQuestion()
                            val stemDesc = copied?.stemDesc
                            if (copied == null || stemDesc == null) {
                                false
                            } else {
                                val current = store.question
                                // The first stem desc becomes the whole question. Later ones
                                // replace only stemDesc and fill ids that are still missing, and
                                // an existing id is never overwritten.
                                if (current == null) {
                                    store.question = copied
                                } else {
                                    current.stemDesc = stemDesc
                                    if (current.questionId <= 0L && copied.questionId > 0L) {
                                        current.questionId = copied.questionId
                                    }
                                    if (current.questionIDStr.isNullOrBlank() && !copied.questionIDStr.isNullOrBlank()) {
                                        current.questionIDStr = copied.questionIDStr
                                    }
                                }
                                true
                            }
                        }

                        18 -> {
                            // shortcut entry 事件：写入当前题目的 copilot 信息
                            val entries = solveEvent.shortCutEntry?.shortCutEntryList?.takeIf { it.isNotEmpty() }
                            if (entries == null) {
                                false
                            } else {
                                // Creates an empty question and copilot info when they are absent,
                                // so the entries are kept even if they arrive first.
                                val current = store.question ?: Question().also { store.question = it }
                                val copilotInfo = current.questionCopilotInfo
                                    ?: QuestionCopilotInfo().also { current.questionCopilotInfo = it }
                                copilotInfo.shortCutEntries = entries
                                true
                            }
                        }

                        else -> store.mergeQuestion(payload.question)
                    }
                    val solutionChanged = store.upsertSolution(payload.solution)
                    val chunkAppended = store.appendChunk(payload.chunk)
                    val hasChunkSolutionId = !payload.chunk?.solutionID.isNullOrBlank()
                    // A snapshot is built only when something changed and it already contains a
                    // solution. Changes made before any solution exists are not delivered.
                    val update = if (questionChanged || solutionChanged || chunkAppended) {
                        store.snapshot().takeIf { it.findSolution() != null }
                    } else {
                        null
                    }
                    // A pure content chunk is a newly appended, non-empty chunk that is not done
                    // and comes with no question or solution change. Only these are timed by the
                    // stream perf recorder.
                    val pureContentChunk = chunkAppended && !questionChanged && !solutionChanged &&
                            !payload.chunk?.content.isNullOrEmpty() &&
                            payload.chunk?.isDone != true
                    if (pureContentChunk) {
                        CyroTorStreamPerf.recordSince(
                            CyroTorStreamStage.ACCUMULATOR,
                            startNs,
                        )
                    }
                    val delta = CyroTorNormalAccumulation(
                        update = update,
                        chunkSolutionId = payload.chunk?.solutionID?.takeIf { it.isBlank().not() },
                        hasNonEmptyChunk = hasChunkSolutionId && !payload.chunk?.content.isNullOrEmpty(),
                        hasDoneChunk = hasChunkSolutionId && payload.chunk?.isDone == true,
                        isPureContentChunk = pureContentChunk,
                    )
                    delta
                }
                if (solveEvent.eventType == 7 ||
                    solveEvent.eventType == 10
                ) {
                    // Events 7 and 10 flush the pending batch with no solution before this event's
                    // snapshot is delivered.
                    requester.applyBatch(null, false, false)
                }
                val update = content.update
                val question = update?.question
                val solution = update?.findSolution()
                synchronized(handle) {
                    if (requestId == handle.generation) {
                        handle.tracker.onChunkReceived(
                            question,
                            solution,
                            content.chunkSolutionId,
                            content.hasNonEmptyChunk,
                            content.hasDoneChunk,
                        )
                    }
                }
                if (update != null) {
                    requester.deliverSnapshot(snapshot = update, shouldRefresh = content.isPureContentChunk)
                }
            }

            else -> Unit
        }
    }

    override fun onEvent(data: SolveEvent?) = Unit

    override fun onLogId(log: String) {
        requester.logger.info("normal solve logId=${log.toInternalLogStr(false)}")
        // A blank log id leaves the tracked logId unchanged.
        if (!log.isBlank()) {
            requester.requestTracker.solutionId = log
        }
    }
}
