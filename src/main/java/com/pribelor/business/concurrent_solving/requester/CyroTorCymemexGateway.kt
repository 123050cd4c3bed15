/*
 * Turns the callback-based GetSolution RPC into a suspend call that returns a
 * SolutionSnapshotEvent. The collaborators are constructor function values, so the RPC can be
 * replaced without subclassing. fetchSolution uses only getSolution. It reports RPC failures as
 * failure events rather than thrown exceptions.
 */
package com.pribelor.business.concurrent_solving.requester

import com.bytedance.rpc.RpcException
import com.bytedance.rpc.callback.RpcCallback
import app.cyrotor.action.SolutionSnapshotEvent
import com.pribelor.business.concurrent_solving.model.SolutionResponseMapper
import com.pribelor.business.concurrent_solving.tracker.CyroTorStabilityTracker
import com.pribelor.business.concurrent_solving.tracker.ShareTargetTracker
import com.welsato.h.question.proto.PB_QUESTION
import com.welsato.h.service.proto.Pb_I_Service
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.resume

/**
 * Every collaborator has a default: the SSE poster, the solution and ask-for-tutor RPCs, the query
 * dispatcher and the stability tracker.
 */
internal class CyroTorCymemexGateway(
    internal val ssePoster: SsePoster = SolveEventSseRequester,
    private val getSolution: (
        PB_QUESTION.GetSolutionReq,
        RpcCallback<PB_QUESTION.GetSolutionResp>,
    ) -> Unit = { req, callback -> Pb_I_Service.getSolutionAsync(req, callback) },
    internal val queryDispatcher: CoroutineDispatcher = Dispatchers.Default,
    internal val stabilityTracker: CyroTorStabilityTracker = ShareTargetTracker.shareTracker,
    internal val askForTutor: (PB_QUESTION.AskForTutorReq, RpcCallback<PB_QUESTION.AskForTutorResp>) -> Unit = {
        req, callback -> Pb_I_Service.askForTutorAsync(req, callback)
    },
) {
    // Suspends until the RPC calls back or the caller is cancelled. solutionId is passed to
    // SolutionResponseMapper together with the response.
    suspend fun fetchSolution(
        request: PB_QUESTION.GetSolutionReq,
        solutionId: String,
    ): SolutionSnapshotEvent {
        return suspendCancellableCoroutine { continuation ->
            // Cleared on the first resume or cancellation so the continuation is resumed at most once
            val pending = AtomicReference<CancellableContinuation<SolutionSnapshotEvent>?>(continuation)
            // Cancellation only clears the reference, so a callback that arrives late finds null
            // and does nothing.
            continuation.invokeOnCancellation { pending.set(null) }
            val callback = object : RpcCallback<PB_QUESTION.GetSolutionResp> {
                override fun onFailure(e: RpcException) {
                    // A failed RPC resumes normally with a failure event, not with an exception.
                    pending.getAndSet(null)?.resume(StreamEventUtils.createFailureResult(e))
                }

                override fun onSuccess(response: PB_QUESTION.GetSolutionResp) {
                    // Because this uses resumeWith, an exception thrown while mapping reaches the
                    // caller as a thrown exception.
                    pending.getAndSet(null)?.resumeWith(
                        runCatching { SolutionResponseMapper.mapSolutionResponse(response, solutionId) },
                    )
                }
            }
            try {
                // If the coroutine was already cancelled, the RPC is never issued.
                if (continuation.isActive) {
                    getSolution(request, callback)
                }
            } catch (exception: CancellationException) {
                // A cancellation thrown synchronously by the call cancels the continuation if it
                // is still pending, then is rethrown.
                pending.getAndSet(null)?.cancel(exception)
                throw exception
            } catch (exception: Exception) {
                // Any other synchronous exception becomes a failure result. It is rethrown only if
                // a callback or a cancellation already cleared the continuation.
                pending.getAndSet(null)?.resume(StreamEventUtils.createFailureResult(exception))
                    ?: throw exception
            }
        }
    }
}
