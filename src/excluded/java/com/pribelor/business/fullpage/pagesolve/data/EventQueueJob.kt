/*
 * Drains the queue's channel, passing each result to handler until shouldContinue() is false, a
 * failure is already recorded under lock, or handler throws. A thrown exception becomes the
 * failure, stops the queue and closes the channel. Any recorded failure then goes to onFailure
 * and, as an error result, to handler, with their exceptions sent to onError.
 */
package com.pribelor.business.fullpage.pagesolve.data

import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive

internal suspend fun PageSolveEventQueue.runJob() {
    var error: Exception? = null
    var lastResult: SolveResult? = null
    for (result in channel) {
        lastResult = result
        if (!shouldContinue()) {
            break
        }
        val localFailure = synchronized(lock) { failure }
        if (localFailure != null) {
            break
        }
        // Cancellation is rethrown so the coroutine still cancels; any other exception ends the
        // loop.
        try {
            handler(result)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            error = e
            break
        }
    }

    if (error != null) {
        synchronized(lock) {
            // A failure recorded first elsewhere is kept, not overwritten.
            if (failure == null) {
                failure = PageSolveEventQueue.Failure(-3, lastResult, error)
            }
            running = false
            channel.close()
        }
    }

    val pendingFailure = synchronized(lock) { failure }
    if (pendingFailure != null && shouldContinue()) {
        coroutineContext.ensureActive()
        try {
            onFailure(pendingFailure)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            onError(e)
        }

        try {
            handler(SolveResult.Error(pendingFailure.reason()))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            onError(e)
        }
    }
}
