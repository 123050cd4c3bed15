/*
 * Runs one pro solving request per model key at a time and sends all of their events to a single
 * sink. The two start methods first check the question id. Then, holding the coordinator's lock,
 * they build a spec, a per-request tracker and a requester, and record them in activeRequests and
 * requestHistory. They start the requester only after the lock is released. Each requester reports
 * back through receiveRequesterEvent, which uses the same lock to record solution ids for later
 * retries and to free the model key once the request ends, then forwards the event without the
 * lock held.
 */
package com.pribelor.business.concurrent_solving.requester

import app.cyrotor.action.ProSolvingState as CyroTorProEvent
import app.cyrotor.action.ProSolvingState.SolutionChanged as ProSolutionChanged
import app.cyrotor.action.ProSolvingState.Completed as ProSolvingCompleted
import app.cyrotor.action.ProSolvingState.Failed as ProSolvingFailed
import app.cyrotor.action.ProSolvingState.Started as ProSolvingStarted
import com.pribelor.business.concurrent_solving.model.solutionIdText
import com.pribelor.business.concurrent_solving.tracker.CyroTorDiagnosticTracker
import com.pribelor.business.concurrent_solving.tracker.CyroTorStabilityHelper
import com.pribelor.business.concurrent_solving.tracker.CyroTorTrackerHolder
import com.pribelor.business.concurrent_solving.tracker.CyroTorTrackerSingleton
import com.pribelor.business.concurrent_solving.tracker.CyroTorProSolutionTracker as ProSolutionTracker
import com.pribelor.business.concurrent_solving.tracker.CyroTorProTraceContext
import com.ss.android.common.utility.utils.toInternalLogStr
import java.util.UUID

/**
 * The requester factory, the id source and the clock are all constructor parameters. The default
 * factory builds a ProQueryRequester that shares this coordinator's logger and trackers.
 */
internal class CyroTorProRequestCoordinator(
    eventSink: (CyroTorProEvent) -> Unit,
    private val logger: MessageLogger = ConcurrentProLogger,
    private val techTracker: CyroTorStabilityHelper = CyroTorTrackerSingleton.instance,
    private val diagnosticTracker: CyroTorDiagnosticTracker = CyroTorTrackerHolder.stabilityTracker,
    private val requesterFactory: (
        CyroTorProRequestSpec,
        (CyroTorProEvent) -> Unit,
        ProSolutionTracker,
    ) -> StartController =
        { spec, sink, reporter ->
            ProQueryRequester(
                spec = spec,
                eventSink = sink,
                logger = logger,
                techTracker = techTracker,
                diagnosticTracker = diagnosticTracker,
                proTechReporter = reporter,
            )
        },
    private val requestIdFactory: () -> String = { UUID.randomUUID().toString() },
    internal val clock: () -> Long = System::currentTimeMillis,
) {
    // Maps each model key to its one running request. The stored localRequestId is how incoming
    // events are matched to the current request. An entry is removed only when its own Completed
    // or Failed event arrives.
    internal val activeRequests = linkedMapOf<String, ActiveRequest>()
    // Unlike activeRequests, entries here stay after a request ends. A retry reads the count, the
    // first timestamp and the last solution id from here.
    internal val requestHistory = linkedMapOf<String, RequestHistory>()
    // Both start methods check this under the lock, and a null value makes them skip every model.
    internal var eventSink: ((CyroTorProEvent) -> Unit)? = eventSink

    /**
     * 启动 pro 求解并发起请求；questionId 须为正整数，返回已发起请求的 localRequestId 列表。
     */
    fun startInitialRequests(
        questionId: String?,
        modelKeys: List<String>,
        fromSource: String,
        searchType: String?,
        ocrSubject: String?,
    ) = questionId?.toLongOrNull()?.takeIf { it > 0 }?.toString()?.let { expectedQuestionId ->
        logger.info("prepare pro_query batch, questionId=${expectedQuestionId.toInternalLogStr(false)}, modelKeys=$modelKeys")
        // Keys are trimmed, then blank and repeated keys are dropped. For example, [" a ", "a",
        // "", "b"] becomes "a" and "b". The sequence is lazy, so each key is registered and
        // started before the next key is looked at.
        modelKeys.asSequence()
            .map(String::trim)
            .filter(String::isNotEmpty)
            .distinct()
            .mapNotNull { modelKey ->
                lateinit var request: Pair<CyroTorProRequestSpec, StartController>
                // The when expression yields true when the key should be skipped, so shouldStart
                // is its negation. request is set only in the else branch, and that is the only
                // case in which it is read.
                val shouldStart = !synchronized(this) {
                    when {
                        eventSink == null -> {
                            logger.info("skip pro_query model=$modelKey: coordinator disposed")
                            true
                        }
                        activeRequests.containsKey(modelKey) -> {
                            logger.info("skip pro_query model=$modelKey: active request already exists")
                            true
                        }
                        else -> {
                            // On a first request, the request time and the first-request time are
                            // the same value.
                            val currentTime = clock()
                            val spec = CyroTorProRequestSpec(
                                localRequestId = requestIdFactory(),
                                questionId = expectedQuestionId,
                                modelKey = modelKey,
                                fromSource = fromSource,
                                searchType = searchType,
                                ocrSubject = ocrSubject,
                                fromSolutionId = null,
                                isRefresh = false,
                                retryTimes = 0L,
                                requestTimestampMs = currentTime,
                                firstRequestTimestampMs = currentTime,
                            )
                            val techReporter = createTechReporter(spec)
                            // Every requester reports through receiveRequesterEvent, so its events
                            // pass the current-request check before they reach the sink.
                            val requester = requesterFactory(spec, ::receiveRequesterEvent, techReporter)
                            // This entry must exist before startRequest runs. Otherwise the
                            // Started event it sends would not match any active request.
                            activeRequests[modelKey] = ActiveRequest(spec.localRequestId, requester)
                            // A fresh initial request replaces any old history. This resets
                            // retryTimes to 0 and clears lastSolutionId.
                            requestHistory[modelKey] = RequestHistory(
                                localRequestId = spec.localRequestId,
                                firstRequestTimestampMs = currentTime,
                                retryTimes = 0L,
                                lastSolutionId = null,
                                techReporter = techReporter,
                            )
                            request = spec to requester
                            false
                        }
                    }
                }
                // startRequest runs after the synchronized block has ended, so requester.start()
                // runs without the coordinator's lock held.
                if (shouldStart) {
                    startRequest(request.first, request.second)
                    request.first.localRequestId
                } else {
                    null
                }
            }
            .toList()
    } ?: run {
        // A null, non-numeric, zero or negative id, such as "abc", "0" or "-3", starts nothing and
        // returns an empty list.
        logger.info("skip pro_query batch: invalid questionId=${questionId.orEmpty().toInternalLogStr(false)}, modelKeys=$modelKeys")
        emptyList()
    }

    /**
     * 单模型重试；questionId 须为正整数，返回新请求的 localRequestId，未发起时返回 null。
     */
    fun startRetryRequest(
        questionId: String?,
        modelKey: String,
        fromSource: String,
        searchType: String?,
        ocrSubject: String?,
    ): String? {
        // Parsing and re-printing makes the id canonical: "0012" becomes "12", while "0" and "abc"
        // both become null.
        val expectedQuestionId = questionId?.toLongOrNull()?.takeIf { it > 0 }?.toString()
        if (expectedQuestionId == null) {
            logger.info("skip pro_query retry: invalid questionId=${questionId.orEmpty().toInternalLogStr(false)}, modelKey=$modelKey")
            return null
        }
        // A blank key returns null without logging anything.
        val normalizedModelKey = modelKey.trim().takeIf { it.isNotEmpty() } ?: return null

        val request = synchronized(this) {
            when {
                eventSink == null -> {
                    logger.info("skip pro_query retry model=$normalizedModelKey: coordinator disposed")
                    null
                }
                activeRequests.containsKey(normalizedModelKey) -> {
                    logger.info("skip pro_query retry model=$normalizedModelKey: active request already exists")
                    null
                }
                else -> {
                    val currentTime = clock()
                    val lastHistory = requestHistory[normalizedModelKey]
                    // The count continues from the history. With no history, the first retry is 1.
                    // After a first request (0) and one retry (1), the next retry is 2.
                    val nextRetryTimes = (lastHistory?.retryTimes ?: 0L) + 1L
                    // A retry is marked as a refresh. It continues from the last solution seen and
                    // keeps the timestamp of the very first attempt.
                    val spec = CyroTorProRequestSpec(
                        localRequestId = requestIdFactory(),
                        questionId = expectedQuestionId,
                        modelKey = normalizedModelKey,
                        fromSource = fromSource,
                        searchType = searchType,
                        ocrSubject = ocrSubject,
                        fromSolutionId = lastHistory?.lastSolutionId,
                        isRefresh = true,
                        retryTimes = nextRetryTimes,
                        requestTimestampMs = currentTime,
                        firstRequestTimestampMs = lastHistory?.firstRequestTimestampMs ?: currentTime,
                    )
                    val techReporter = createTechReporter(spec)
                    val requester = requesterFactory(spec, ::receiveRequesterEvent, techReporter)
                    activeRequests[normalizedModelKey] = ActiveRequest(spec.localRequestId, requester)
                    // lastSolutionId is carried over until this new request reports a solution of
                    // its own.
                    requestHistory[normalizedModelKey] = RequestHistory(
                        localRequestId = spec.localRequestId,
                        firstRequestTimestampMs = spec.firstRequestTimestampMs,
                        retryTimes = nextRetryTimes,
                        lastSolutionId = lastHistory?.lastSolutionId,
                        techReporter = techReporter,
                    )
                    spec to requester
                }
            }
        } ?: return null

        // As in the initial path, the requester is started outside the lock.
        startRequest(request.first, request.second)
        return request.first.localRequestId
    }

    // Events arrive from requesters, and also from startRequest itself.
    fun receiveRequesterEvent(event: CyroTorProEvent) {
        val isStaleEvent: Boolean
        val eventSink: ((CyroTorProEvent) -> Unit)? = synchronized(this) {
            val activeRequest = activeRequests[event.modelKey]
            // An event counts as current only if its id matches the active entry for its model.
            // Late events from a request that has ended or been replaced do not match. For
            // example, if "m" is now running request "r2", an event from "r1" is stale.
            val isCurrentRequest = activeRequest?.localRequestId == event.localRequestId
            if (isCurrentRequest) {
                when (event) {
                    is ProSolutionChanged -> event.solution.solutionIdText
                    is ProSolvingCompleted -> event.solution.solutionIdText
                    is ProSolvingStarted,
                    is ProSolvingFailed -> null
                }?.let { solutionId ->
                    requestHistory[event.modelKey]?.let { history ->
                        requestHistory[event.modelKey] = history.copy(lastSolutionId = solutionId)
                    }
                }
                // Only the current request can free its model key. A stale Failed event therefore
                // cannot remove a newer request that is still running.
                if (event is ProSolvingCompleted || event is ProSolvingFailed) {
                    activeRequests.remove(event.modelKey)
                }
            }
            // A started event for a not-yet-registered request is not reported as stale
            isStaleEvent = !isCurrentRequest && event !is ProSolvingStarted
            // The sink is read under the lock but called after the lock is released.
            this.eventSink
        }
        // Stale events are only reported to the diagnostic tracker here. They are still passed to
        // the sink below.
        if (isStaleEvent) {
            diagnosticTracker.track(
                type = "pro_stale_event_received",
                params = mapOf(
                    "model_type" to event.modelKey,
                    "state" to when (event) {
                        is ProSolvingStarted -> "started"
                        is ProSolutionChanged -> "solution_changed"
                        is ProSolvingCompleted -> "completed"
                        is ProSolvingFailed -> "failed"
                    },
                    "ehi_request_id" to event.localRequestId.toInternalLogStr(false),
                ),
            )
        }
        // The sink is null once the coordinator has been disposed, and then the event is dropped.
        eventSink?.invoke(event)
    }

    // Sends Started, then calls start(). If start() returns false, a Failed event with the same
    // ids is sent. That event frees the model key, so a later retry can run.
    private fun startRequest(
        spec: CyroTorProRequestSpec,
        requester: StartController,
    ) {
        // Sent before start(), so a Started event is always the first event seen for this
        // localRequestId.
        receiveRequesterEvent(ProSolvingStarted(spec.modelKey, spec.localRequestId))
        val started = requester.start()
        if (!started) {
            logger.error("pro_query start returned false, modelKey=${spec.modelKey}")
            diagnosticTracker.track(
                type = "pro_request_start_rejected",
                params = mapOf(
                    "model_type" to spec.modelKey,
                    "retry_count" to spec.retryTimes,
                    "ehi_request_id" to spec.localRequestId.toInternalLogStr(false),
                ),
            )
            // This goes through the normal event path. It therefore matches the active entry,
            // removes it, and reaches the sink.
            receiveRequesterEvent(
                ProSolvingFailed(
                    modelKey = spec.modelKey,
                    localRequestId = spec.localRequestId,
                    message = "pro_query start failed",
                ),
            )
        } else {
            logger.info(
                "pro_query start returned true, modelKey=${spec.modelKey}, localRequestId=${spec.localRequestId}, retryTimes=${spec.retryTimes}",
            )
        }
    }

    // Each request gets its own tracker, built from the spec's fields and the shared clock. The
    // tracker is also kept in requestHistory.
    private fun createTechReporter(spec: CyroTorProRequestSpec): ProSolutionTracker {
        return ProSolutionTracker(
            context = CyroTorProTraceContext(
                requestStartTimeMs = spec.requestTimestampMs,
                fromSource = spec.fromSource,
                searchType = spec.searchType,
                ocrSubject = spec.ocrSubject,
                questionId = spec.questionId,
                modelType = spec.modelKey,
                requestId = spec.localRequestId,
            ),
            tracker = techTracker,
            clock = clock,
        )
    }

    // The running request for one model key, held in activeRequests.
    internal data class ActiveRequest(
        val localRequestId: String,
        val requester: StartController,
    )

    // The most recent request for one model key. Later retries read from it, and it stays after
    // the request has finished.
    internal data class RequestHistory(
        val localRequestId: String,
        val firstRequestTimestampMs: Long,
        val retryTimes: Long,
        val lastSolutionId: String?,
        val techReporter: ProSolutionTracker,
    )
}
