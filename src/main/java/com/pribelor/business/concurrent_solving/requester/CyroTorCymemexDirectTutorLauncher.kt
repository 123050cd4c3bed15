/*
 * Sends one streaming query built from a request's local image and passes the resulting launch
 * events to a caller. start binds the request's handle through a ProQuestionBinder and launches a
 * coroutine that runs encodeAndSubmit, then reads an unlimited channel, handing each event to the
 * binder with an attempt token until a Started or Failed event ends the loop. encodeAndSubmit
 * re-encodes the image on the IO dispatcher, then either queues an encode failure or posts the
 * query, whose stream listener writes back into the same channel. close releases the binding and
 * cancels the job.
 */
package com.pribelor.business.concurrent_solving.requester

import android.util.Base64
import app.cyrotor.action.CymemexHandleSnapshot
import app.cyrotor.action.CymemexRequestFailure
import app.cyrotor.action.CymemexLaunchEvent
import com.pribelor.business.concurrent_solving.contract.CymemexLaunchOrigin
import com.welsato.h.ehi_common.proto.PB_EHI_COMMON.ClientMetrics
import com.welsato.h.solve_event.proto.SOLVE_EVENT.QueryAction
import com.welsato.h.solve_event.proto.SOLVE_EVENT.QueryV2Req
import com.welsato.h.solve_event.proto.SOLVE_EVENT.RealTutorParams
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.launch
import java.io.File
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

internal class CyroTorCymemexDirectTutorLauncher(
    private val request: TargetPageRequest,
    private val scope: CoroutineScope,
) : AutoCloseable {
    private var binding: ProQuestionBinder.BindingToken? = null
    private var job: Job? = null
    private var isDone = false
    private var isClosed = false
    private val gateway = CyroTorCymemexGateway()
    private val imageDispatcher: CoroutineDispatcher = Dispatchers.IO
    private val nowMillis: () -> Long = system@ { System.currentTimeMillis() }
    /**
     * Tries a sampled decode bounded to 640 by 640 first and falls back to a full decode. An empty
     * result means neither decode produced a bitmap, and encodeAndSubmit treats that as an encode
     * failure. The finally block recycles the rendered bitmap whether encoding returns or throws,
     * and ignores errors from recycling.
     */
    private val encodeImage: suspend (String) -> String = system@ { imageBase64 ->
        val bitmap = decodeSampledBitmapFromBase64ForSse(imageBase64, 640, 640)
        val renderable = bitmap ?: decodeBitmapFromBase64ForSse(imageBase64)
        if (renderable == null) {
            ""
        } else {
            try {
                renderedBitmapToBase64ForSse(renderable, 640, 640, 70)
            } finally {
                try { renderable.recycle() } catch (e: Exception) {
                }
                if (renderable !==
                    bitmap
                ) {
                    try { bitmap?.recycle() } catch (e: Exception) {
                    }
                }
            }
        }
    }
    private val binder = ProQuestionBinder()

    /**
     * Starts the query once, from the request's local image: its events go through the binder to
     * onEvent until the request starts or fails, or the launcher closes. False when already
     * started or closed, or when the request's handle cannot be bound.
     */
    fun start(onEvent: (CymemexHandleSnapshot, CymemexLaunchEvent) -> Unit): Boolean {
        // Allows one launch per instance. A second call, or a call after close, returns false
        // without touching the binder.
        if (isClosed || job != null) return false
        val token = binder.bindHandle(request.request) ?: return false
        binding = token
        // If no current binding exists for the new token, start returns false but keeps the token
        // in binding, so close still releases it.
        val current = binder.currentBinding(token) ?: return false
        // A fresh identity object marks this attempt on the binding, and the binder receives it
        // through AttemptToken with every dispatched event.
        val attempt = Any()
        current.attempt = attempt
        val attemptToken = ProQuestionBinder.AttemptToken(current, attempt)
        // Unlimited capacity means trySend from encodeAndSubmit and from the stream listener never
        // fails for lack of room while the loop is busy dispatching.
        val channel = Channel<CymemexLaunchEvent>(Channel.UNLIMITED)
        job = scope.launch {
            encodeAndSubmit(nowMillis(), channel)
            // Nothing closes this channel, so the loop ends only on a Started or Failed event or
            // when the job is cancelled.
            for (event in channel) {
                binder.dispatchEvent(attemptToken, event, onEvent)
                if (event is CymemexLaunchEvent.Started || event is CymemexLaunchEvent.Failed) break
            }
            isDone = true
        }
        return true
    }

    /**
     * Can be called more than once, because binding and job are cleared after release and cancel.
     */
    override fun close() {
        isClosed = true
        binding?.let(binder::release)
        binding = null
        job?.cancel()
        job = null
    }

    /**
     * Returns null after queuing a Failed event when the image cannot be encoded. Otherwise it
     * returns the sink feeding the channel, whether or not the query was posted.
     */
    suspend fun encodeAndSubmit(timestampMs: Long, channel: SendChannel<CymemexLaunchEvent>): SafeEventSink? {
        val imageBase64 = try {
            withContext(imageDispatcher) {
                encodeImage(Base64.encodeToString(File(request.imageInfo.localPath).readBytes(), Base64.NO_WRAP))
            }
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            ""
        }
        // Checks for cancellation after returning from the IO dispatcher, so a launcher closed
        // during encoding does not post a query.
        coroutineContext.ensureActive()
        return if (imageBase64.isBlank()) {
            channel.trySend(
                CymemexLaunchEvent.Failed(
                    CymemexRequestFailure(
                        CymemexLaunchOrigin.DIRECT_TUTOR,
                        null,
                        false,
                        false,
                        "direct_tutor_image_encode_failed",
                    ),
                ),
            )
            null
        } else {
            val traceId = request.request.traceId
            val gradeKey = request.request.gradeKey
            val sink = SafeEventSink { event -> channel.trySend(event) }
            val origin = CymemexLaunchOrigin.DIRECT_TUTOR
            val query = null ?: run {
                // A blank trace id, a timestamp of zero or less, or a negative grade key skips the
                // network call and only emits a success handle. For example, a timestampMs of 0
                // never posts.
                if (imageBase64.isBlank() || traceId.isBlank() || timestampMs <= 0L || gradeKey < 0L) {
                    null
                } else {
                    QueryV2Req().apply {
                        this.imageBase64 = imageBase64
                        requestID = traceId
                        queryAction = QueryAction().apply {
                            type = 4
                        }
                        realTutorParams = RealTutorParams().apply {
                            this.gradeKey = gradeKey
                        }
                        metrics = ClientMetrics().apply {
                            reqTimestampMs = timestampMs
                            firstReqTimestampMs = timestampMs
                            retryTimes = 0L
                        }
                    }
                }
            }
            if (query == null) {
                sink.emit(
                    StreamEventUtils.createSuccessHandle(
                        context = origin,
                        outcomeUnknown = false,
                    ),
                )
            } else {
                // A trace is started only for a query that is actually posted. It is shared by the
                // listener and by the error dispatch below.
                val trace = gateway.stabilityTracker.startCymemexRequestTrace(origin)
                val listener = SolveEventStreamListener(origin, sink, trace)
                try {
                    gateway.ssePoster.post(
                        listener = listener,
                        req = query,
                        url = "/ehi/question/streaming/query_v2",
                    )
                } catch (error: Exception) {
                    // A failed post becomes a terminal event on the sink, and the exception is
                    // rethrown only when dispatchTerminalEvent returns false.
                    if (
                        !StreamEventUtils.dispatchTerminalEvent(
                            sink = sink,
                            event = StreamEventUtils.createSuccessHandle(
                                context = origin,
                                debugMessage = error.message,
                            ),
                            context = trace,
                            failType = "invoke_error",
                        )
                    ) {
                        throw error
                    }
                }
            }
            sink
        }
    }
}
