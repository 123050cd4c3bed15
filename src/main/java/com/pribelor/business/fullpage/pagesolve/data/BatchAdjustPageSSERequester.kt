/*
 * Sends one page_question_solve request per launch over a server-sent event stream. Its events
 * reach the caller's callback through a per-request channel, which a coroutine drains. Each launch
 * gets a sequence number that keys all the concurrent maps, so several requests can be in flight
 * at once. Events enter through dispatchEvent, which sends without suspending: a failed send
 * becomes a single failure report plus a fallback error delivery, and a send marked final closes
 * the channel. reportFailure logs a result at most once per sequence number, and cancel tears down
 * every tracked request together.
 */
package com.pribelor.business.fullpage.pagesolve.data

import com.pribelor.business.fullpage.debug.PageSolveDebugLogger
import com.pribelor.business.fullpage.debug.PageSolveEditRequestDebugLog
import com.pribelor.business.fullpage.debug.PageSolveLogLevel
import com.pribelor.business.fullpage.requester.base.BaseSSERequester
import com.pribelor.common.business.solve.logRequestResult
import com.welsato.h.ehi_common.proto.PB_EHI_COMMON.ClientMetrics
import com.welsato.h.model_question.proto.MODEL_QUESTION.Point
import com.welsato.h.model_question.proto.MODEL_QUESTION.Polygon
import com.welsato.h.solve_event.proto.SOLVE_EVENT.PageQuestionSolveItem
import com.welsato.h.solve_event.proto.SOLVE_EVENT.PageQuestionSolveReq
import com.welsato.h.solve_event.proto.SOLVE_EVENT.SolveEvent
import com.ss.android.infrastructure.settings.SettingManagerDelegator
import com.ss.common.network.sse.SSENet
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * 基于独立 SSE 外壳接口调用 page_question_solve 的真实实现（单一职责，只做 SSE 调用）
 * 直接使用 Channel 管理事件
 * 支持多个并发请求
 */
class BatchAdjustPageSSERequester(private val scope: CoroutineScope) : PageSolveRequestLauncher {
    /**
     * Incremented by both launch and cancel; its value right after the increment in launch is that
     * request's key in every map below.
     */
    private var requestSeq: Int = 0
    /**
     * A live entry here is what dispatchEvent and reportFailure treat as the request still being
     * active.
     */
    internal val activeJobs = ConcurrentHashMap<Int, Job>()
    internal val activeEventChannels = ConcurrentHashMap<Int, Channel<PageSolveEvent>>()
    /**
     * Filled only while the edit request debug log is enabled, so cancel can record a cancellation
     * for each request id.
     */
    internal val activeRequestIds = ConcurrentHashMap<Int, String>()
    /**
     * Start of the request in milliseconds, used by reportFailure as the duration baseline; a
     * missing entry falls back to the current time.
     */
    private val startTimesMs = ConcurrentHashMap<Int, Long>()
    internal val extraInfo = ConcurrentHashMap<Int, String>()
    /**
     * Guard so reportFailure logs at most once per sequence number; only cancel clears it.
     */
    internal val reportedFailures = ConcurrentHashMap<Int, Boolean>()

    override fun launch(
        request: PageQuestionSolveRequest,
        block: Function2<*, *, *>
    ): Job {
        // The launcher interface takes an untyped function, so it is cast here; a block of another
        // shape fails only when it is invoked.
        @Suppress("UNCHECKED_CAST") val onEvent = block as suspend (PageSolveEvent) -> Unit
        val seq = ++requestSeq
        val channelCapacity = 1024
        // Buffered channel: trySend in dispatchEvent fails once 1024 events are waiting, or after
        // the channel is closed.
        val eventChannel = Channel<PageSolveEvent>(channelCapacity)
        val job = scope.launch {
            // 按顺序消费队列中的事件
            consumeEvents(eventChannel, this@BatchAdjustPageSSERequester, seq, onEvent)
        }

        activeJobs[seq] = job
        activeEventChannels[seq] = eventChannel
        startTimesMs[seq] = System.currentTimeMillis()
        if (PageSolveEditRequestDebugLog.isEnabled) {
            activeRequestIds[seq] = request.requestId
            PageSolveEditRequestDebugLog.recordStart(
                requestId = request.requestId,
                pageId = request.pageId,
                qids = request.items.map { it.qid },
                localRound = request.localRound
            )
        }

        // 构建请求
        val reqParam = PageQuestionSolveReq().apply {
            // A non-numeric page id is sent as 0 rather than rejected.
            pageID = request.pageId.toLongOrNull() ?: 0L
            requestID = request.requestId
            // Items whose qid is not numeric are dropped, so the list sent can be shorter than
            // request.items.
            items = request.items.mapNotNull { item ->
                val qid = item.qid.toLongOrNull() ?: return@mapNotNull null
                PageQuestionSolveItem().apply {
                    questionID = qid
                    // 使用 newArea
                    val area = item.newArea
                    val polygon = Polygon().apply {
                        // The rectangle becomes four corners in the order top-left, top-right,
                        // bottom-right, bottom-left, each coordinate as its toString text; e.g.
                        // left 0.1, top 0.2, right 0.9, bottom 0.4 gives (0.1,0.2), (0.9,0.2),
                        // (0.9,0.4), (0.1,0.4).
                        points = listOf(
                            Point().also { it.x = area.left.toString(); it.y = area.top.toString() },
                            Point().also { it.x = area.right.toString(); it.y = area.top.toString() },
                            Point().also { it.x = area.right.toString(); it.y = area.bottom.toString() },
                            Point().also { it.x = area.left.toString(); it.y = area.bottom.toString() }
                        )
                    }
                    questionPolygon = polygon
                }
            }.toMutableList()
            ts = request.ts
            metrics = ClientMetrics().apply {
                // Stamped when the body is built, separately from the startTimesMs entry.
                reqTimestampMs = System.currentTimeMillis()
            }
        }

        val timeout = BaseSSERequester.DEFAULT_INT
        val headers = SettingManagerDelegator.exceptionOptSettings().sseHeaders
        // The listener receives the sequence number, channel and callback, so stream events can be
        // routed back through this requester.
        val listener = PageQuestionSolveSseListener(
            requester = this,
            seq = seq,
            requestInfo = request,
            eventChannel = eventChannel,
            onEvent = onEvent
        )

        SSENet.postEventStream(
            url = "/ehi/question/streaming/page_question_solve",
            body = reqParam,
            respType = SolveEvent::class.java,
            callback = listener,
            extraHeaders = headers
        )

        // The returned job is the channel consumer stored in activeJobs.
        return job
    }

    // 派发事件：成功走队列，失败则关闭并上报错误事件，不直接执行回调
    fun dispatchEvent(
        requestSeq: Int,
        channel: Channel<PageSolveEvent>,
        onEvent: suspend (PageSolveEvent) -> Unit,
        awaitSend: Boolean,
        buildEvent: () -> PageSolveEvent
    ) {
        val myJob = activeJobs[requestSeq]
        // Checked before buildEvent runs, so no event is built for a request that is gone or
        // cancelled.
        if (myJob == null || myJob.isCancelled) return

        val event = buildEvent()
        val sendResult = channel.trySend(event)
        if (sendResult.isFailure) {
            // Used only for the log line. It mirrors channelCapacity in launch.
            val capacity = 1024
            val error = PageSolveError(-2, "page_question_solve event dispatch failed")
            val cause = sendResult.exceptionOrNull()?.javaClass?.simpleName.orEmpty()
            PageSolveDebugLogger.log(
                "BatchAdjustPageSSERequester",
                "page_question_solve event dispatch failed, seq=$requestSeq, event=${event.toLogString()}, capacity=$capacity, cause=$cause",
                PageSolveLogLevel.WARN
            )
            // Must run before the job is removed from activeJobs, because reportFailure returns
            // early for a sequence number with no entry.
            reportFailure(requestSeq, -2, -2, error.message)
            channel.close()
            activeEventChannels.remove(requestSeq)
            activeRequestIds.remove(requestSeq)
            val oldJob = activeJobs.remove(requestSeq)

            // The removed job and the -2 error go to fallbackOnEvent in a new coroutine, since
            // this function does not suspend.
            scope.launch {
                fallbackOnEvent(oldJob, onEvent, error, requestSeq)
            }
            return
        }

        // A final event closes the channel after it is sent; events already buffered can still be
        // received, and the job stays in activeJobs.
        if (awaitSend) {
            channel.close()
            activeEventChannels.remove(requestSeq)
            activeRequestIds.remove(requestSeq)
            clearRequestState(requestSeq)
        }
    }

    override fun cancel() {
        // Advancing the counter here means the next launch never reuses a number issued before the
        // cancel.
        requestSeq++
        if (PageSolveEditRequestDebugLog.isEnabled) {
            // Cancellations are recorded before activeRequestIds is cleared, since that map is the
            // only source of the ids.
            activeRequestIds.values.forEach { requestId ->
                PageSolveEditRequestDebugLog.recordCancel(requestId)
            }
        }
        activeRequestIds.clear()
        startTimesMs.clear()
        extraInfo.clear()
        reportedFailures.clear()
        // Channels are closed before the consumer jobs are cancelled and every map is emptied, so
        // later dispatchEvent calls for old sequence numbers stop at the job check.
        activeEventChannels.values.forEach { channel ->
            channel.close()
        }
        activeEventChannels.clear()
        activeJobs.values.forEach { job ->
            job.cancel()
        }
        activeJobs.clear()
    }

    /**
     * Removes only timing and extra info; job, channel and failure-guard entries are left in
     * place.
     */
    fun clearRequestState(requestSeq: Int) {
        startTimesMs.remove(requestSeq)
        extraInfo.remove(requestSeq)
    }

    fun reportFailure(requestSeq: Int, code: Int, subCode: Int, msg: String?) {
        if (!activeJobs.containsKey(requestSeq)) return
        val job = activeJobs[requestSeq]
        if (job != null && job.isCancelled) return
        // putIfAbsent returns the previous value, so a second call for the same sequence number
        // sees true and stops.
        if (reportedFailures.putIfAbsent(requestSeq, true) == true) return
        logRequestResult(
            "/ehi/question/streaming/page_question_solve",
            code,
            subCode,
            msg.orEmpty(),
            startTimesMs[requestSeq] ?: System.currentTimeMillis(),
            extraInfo[requestSeq],
            "batch_adjust",
            true
        )
        clearRequestState(requestSeq)
    }

}
