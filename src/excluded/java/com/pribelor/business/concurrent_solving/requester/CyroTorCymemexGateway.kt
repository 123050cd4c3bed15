package com.pribelor.business.concurrent_solving.requester

import com.bytedance.rpc.RpcException
import com.bytedance.rpc.callback.RpcCallback
import com.pribelor.business.concurrent_solving.contract.SolutionFetchResult
import com.pribelor.business.concurrent_solving.model.SolutionResponseMapper
import com.welsato.h.question.proto.PB_QUESTION
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.resume

class CyroTorCymemexGateway(
    private val getSolution: (
        PB_QUESTION.GetSolutionReq,
        RpcCallback<PB_QUESTION.GetSolutionResp>,
    ) -> Unit,
) {
    suspend fun fetchSolution(
        request: PB_QUESTION.GetSolutionReq,
        solutionId: String,
    ): SolutionFetchResult {
        return suspendCancellableCoroutine { continuation ->
            // Cleared on the first resume or cancellation so the continuation is resumed at most once
            val pending = AtomicReference<CancellableContinuation<SolutionFetchResult>?>(continuation)
            // After cancellation the slot is empty, so a late RPC callback finds nothing to resume
            // and does nothing.
            continuation.invokeOnCancellation { pending.set(null) }
            val callback = object : RpcCallback<PB_QUESTION.GetSolutionResp> {
                override fun a(e: RpcException) {
                    pending.getAndSet(null)?.resume(StreamEventUtils.createFailureResult(e))
                }

                override fun onSuccess(response: PB_QUESTION.GetSolutionResp) {
                    // runCatching makes a mapping failure resume the caller with that exception
                    // instead of throwing on the callback thread.
                    pending.getAndSet(null)?.resumeWith(
                        runCatching { SolutionResponseMapper.mapSolutionResponse(response, solutionId) },
                    )
                }
            }
            try {
                // A coroutine cancelled before this point never sends the request.
                if (continuation.isActive) {
                    getSolution(request, callback)
                }
            } catch (exception: CancellationException) {
                // The coroutine is cancelled and the exception rethrown, so cancellation is never
                // turned into a failure result.
                pending.getAndSet(null)?.cancel(exception)
                throw exception
            } catch (exception: Exception) {
                // If a callback already resumed the coroutine or it was cancelled, the failure
                // cannot be delivered, so the exception is rethrown.
                pending.getAndSet(null)?.resume(StreamEventUtils.createFailureResult(exception))
                    ?: throw exception
            }
        }
    }
}
