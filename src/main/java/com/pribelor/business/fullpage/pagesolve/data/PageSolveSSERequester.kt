/*
 * Streams a page solve request over server-sent events and hands each event to a caller-supplied
 * suspend callback through a bounded channel. launch builds the protobuf request, starts a
 * coroutine that drains the channel, and registers a PageSolveSseListener holding this requester,
 * the new channel and the seq current at launch. seq, job and channel are shared state:
 * dispatchEvent and reportFailure return early when their seq no longer matches or the job is
 * cancelled. A failed send becomes one TransportError, and reportFailure logs at most one result
 * per launch.
 */
package com.pribelor.business.fullpage.pagesolve.data

import com.pribelor.business.fullpage.debug.PageSolveDebugLogger
import com.pribelor.business.fullpage.debug.PageSolveLogLevel
import com.pribelor.common.business.solve.logRequestResult
import com.welsato.h.ehi_common.proto.PB_EHI_COMMON
import com.welsato.h.model_comm.proto.Model_Common
import com.welsato.h.solve_event.proto.SOLVE_EVENT
import com.ss.android.infrastructure.settings.SettingManagerDelegator
import com.ss.common.imageupload.ImageCompressUtils
import com.ss.common.network.sse.SSENet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * Each launch supersedes the previous request. seq tags every request, so callbacks and
 * buffered events from older ones are dropped.
 */
class PageSolveSSERequester(
    val scope: CoroutineScope
) : PageSolveMockRequestLauncher {
    /**
     * Incremented by launch, cancel and a failed dispatch, so any seq captured earlier stops
     * matching.
     */
    var seq = 0
    var job: Job? = null
    var channel: Channel<PageSolveEvent>? = null

    /**
     * Set at each launch and passed to logRequestResult as the request's start time.
     */
    var startTimeMillis = 0L
    /**
     * Fallback message for reportFailure when it is given null; cleared by launch.
     */
    var lastErrorMessage: String? = null
    /**
     * Set by the first reportFailure that passes its checks, so each launch reports at most once;
     * cleared by launch.
     */
    var reported = false

    companion object {
        private const val SOLVE_URL = "/ehi/question/streaming/page_solve"
        /**
         * Bounds the buffer between callbacks and the forwarder; once full, trySend fails and
         * dispatchEvent turns that into a TransportError.
         */
        private const val CHANNEL_CAPACITY = 1024

        /**
         * Checks run in order, so a set queryActionType gives "unlock" even when pageId or an
         * image is present; pageId "12" with no action type gives "history".
         */
        private fun PageSolveRequest.resolveActionType(): String = when {
            queryActionType != null -> "unlock"
            isFromHistory || !pageId.isNullOrBlank() -> "history"
            !imageUri.isNullOrBlank() || !pageImageUrl.isNullOrBlank() -> "create"
            else -> "unknown"
        }
    }

    override fun launch(
        request: PageSolveRequest,
        block: Function2<*, *, *>
    ): Job {
        @Suppress("UNCHECKED_CAST") val onEvent = block as suspend (PageSolveEvent) -> Unit
        // Tears down the previous request before seq is bumped, so its forwarder stops and its
        // late events fail the seq check.
        channel?.close()
        channel = null
        job?.cancel()
        job = null
        // Captured by the forwarder and the listener; any later launch, cancel or dispatch failure
        // makes it stale.
        val currentSeq = ++seq

        val newChannel = Channel<PageSolveEvent>(CHANNEL_CAPACITY)

        val newJob = scope.launch {
            // Forward buffered events while this request is still the current one.
            consumeEvents(newChannel, currentSeq, onEvent, request)
        }
        job = newJob
        channel = newChannel
        // Timing and report state are reset per launch, so reportFailure measures and reports only
        // this request.
        startTimeMillis = System.currentTimeMillis()
        lastErrorMessage = null
        reported = false

        val req = SOLVE_EVENT.PageSolveReq().apply {
            // Encoded only when imageUri is non-blank; only the first element of the encoder's
            // result is sent.
            imageBase64 = request.imageUri
                ?.takeIf { it.isNotBlank() }
                ?.let {
                    ImageCompressUtils.encodeImageToBase64(it, ImageCompressUtils.Image2Base64Scene.QUERY_V2).first
                }
            // A non-blank remote image URL is sent both as uri and as the single entry of urlList.
            image = request.pageImageUrl
                ?.takeIf { it.isNotBlank() }
                ?.let {
                    Model_Common.Image().apply {
                        uri = it
                        urlList = listOf(it)
                    }
                }
            requestID = request.requestId
            // A missing or non-numeric pageId becomes 0, for example "abc" gives 0 and "42" gives
            // 42.
            pageID = request.pageId?.toLongOrNull() ?: 0L
            // Set only when queryActionType is present, otherwise null.
            queryAction = request.queryActionType?.let { type ->
                SOLVE_EVENT.QueryAction().apply {
                    this.type = type
                }
            }
            metrics = PB_EHI_COMMON.ClientMetrics().apply {
                reqTimestampMs = System.currentTimeMillis()
            }
            extraParams = request.extraParams.toMutableMap()
        }

        // Called after job, channel and seq are in place, so callbacks from this stream find this
        // request current.
        SSENet.postEventStream(
            url = SOLVE_URL,
            body = req,
            respType = SOLVE_EVENT.SolveEvent::class.java,
            timeoutConfig = SettingManagerDelegator.exceptionOptSettings().sseTimeOut,
            callback = PageSolveSseListener(
                seq = currentSeq,
                requester = this@PageSolveSSERequester,
                request = request,
                channel = newChannel,
                onEvent = onEvent
            )
        )

        return newJob
    }

    /**
     * Exposes the private companion extension to other callers.
     */
    fun resolveActionType(request: PageSolveRequest): String = request.resolveActionType()

    /**
     * Buffers one event for the request tagged seq. The event is built lazily, so nothing is built
     * for a stale request. With closeChannelAfterDispatch, the channel is closed after a
     * successful send, so no later send can succeed.
     */
    fun dispatchEvent(
        seq: Int,
        request: PageSolveRequest,
        channel: Channel<PageSolveEvent>,
        onEvent: suspend (PageSolveEvent) -> Unit,
        closeChannelAfterDispatch: Boolean,
        event: () -> PageSolveEvent,
    ) {
        // A stale or cancelled request drops the event without building it.
        if (seq != this.seq || job?.isCancelled == true) return

        val eventToDispatch = event()
        // trySend never suspends and fails when CHANNEL_CAPACITY events are already buffered or
        // the channel is closed.
        val dispatchResult = channel.trySend(eventToDispatch)
        if (dispatchResult.isFailure) {
            val cause = dispatchResult.exceptionOrNull()
            val errorEvent = PageSolveEvent.TransportError(
                PageSolveError(code = -2, message = "page_solve event dispatch failed")
            )
            PageSolveDebugLogger.log(
                tag = "PageSolveSSERequester",
                content = "page_solve event dispatch failed, seq=$seq, event=${eventToDispatch.toLogString()}, capacity=$CHANNEL_CAPACITY, cause=${cause?.javaClass?.simpleName.orEmpty()}",
                level = PageSolveLogLevel.WARN
            )
            // seq still matches here, so this logs unless the launch has already reported.
            reportFailure(
                seq = seq,
                request = request,
                code = -2,
                subCode = -2,
                message = errorEvent.error.message
            )
            // Advancing seq makes every later dispatch and report for this request return early.
            if (seq == this.seq) {
                this.seq += 1
            }
            // Captured before the coroutine runs, because a new launch may replace job in the
            // meantime.
            val failedJob = job
            channel.close()
            // Stopping and joining the forwarder first means the error is delivered only after it
            // has stopped. It is never concurrent with forwarded events, and it arrives last.
            scope.launch {
                handleDispatchFailure(failedJob, onEvent, errorEvent.error, seq)
            }
            return
        }

        if (closeChannelAfterDispatch) {
            channel.close()
        }
    }

    /**
     * Bumping seq makes in-flight callbacks for the old request return early.
     */
    override fun cancel() {
        seq++
        channel?.close()
        channel = null
        job?.cancel()
        job = null
    }

    /**
     * Logs the result once per launch, using startTimeMillis as start time and the resolved action
     * type as scene.
     */
    fun reportFailure(
        seq: Int,
        request: PageSolveRequest,
        code: Int,
        subCode: Int,
        message: String?
    ) {
        // Stale or cancelled requests report nothing.
        if (seq != this.seq || job?.isCancelled == true) return
        if (reported) return
        // Set before logging, so a second failure in the same launch is ignored.
        reported = true
        logRequestResult(
            url = SOLVE_URL,
            status = code,
            errorCode = subCode,
            errorMessage = (message ?: lastErrorMessage).orEmpty(),
            startTime = startTimeMillis,
            logId = null,
            scene = request.resolveActionType(),
            isFullPage = true,
        )
    }
}
