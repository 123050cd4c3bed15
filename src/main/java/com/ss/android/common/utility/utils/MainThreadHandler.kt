/*
 * Routes work onto the main looper through one shared Handler. Lambdas are wrapped as Runnables
 * and posted at once, or at an uptime offset under a token that allows later removal. Work can
 * also be added as idle handlers on the main message queue. runOnMainThread runs inline when
 * already on the main looper and posts otherwise, and most other functions are aliases of these
 * paths.
 */
package com.ss.android.common.utility.utils

import android.os.Handler
import android.os.Looper
import android.os.MessageQueue
import android.os.SystemClock

object MainThreadHandler {
    @JvmStatic
    val mainHandler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun removeCallbacks(token: Any) {
        // With a non-null token this drops only the pending callbacks and messages posted under
        // that same object. Work from post(runnable) carries no token, so it is never matched.
        mainHandler.removeCallbacksAndMessages(token)
    }

    /**
     * 当前主线程空闲的时候，执行 runnable
     */
    fun postWhenIdle(runnable: Runnable) {
        // RunnableIdleHandler returns false, so the runnable runs at the next idle moment and is
        // then unregistered.
        Looper.getMainLooper().queue.addIdleHandler(RunnableIdleHandler(runnable))
    }

    /**
     * Unlike postWhenIdle, the handler stays registered while queueIdle returns true, until
     * removeIdleHandler.
     */
    fun addIdleHandler(handler: MessageQueue.IdleHandler) {
        Looper.getMainLooper().queue.addIdleHandler(handler)
    }
    fun removeIdleHandler(handler: MessageQueue.IdleHandler) {
        Looper.getMainLooper().queue.removeIdleHandler(handler)
    }

    fun runOnMainThread(runnable: () -> Unit) {
        // Comparing loopers picks the thread; on the main thread the lambda finishes before this
        // returns.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            runnable()
        } else {
            post(runnable)
        }
    }

    fun post(runnable: () -> Unit) {
        mainHandler.post(Function0Runnable(runnable))
    }

    /** Always posted, so the lambda runs later even when called on the main thread. */
    fun postToMainThread(runnable: () -> Unit) = post(runnable)

    /**
     * Posts with a token, so it can be removed via removeCallbacks(token)
     */
    fun post(runnable: () -> Unit, token: Any) {
        // Each call posts a new wrapper, so only the token, not the lambda, identifies it for
        // removal.
        postDelayedWithToken(token, 0L) { runnable() }
    }

    fun postDelayedWithToken(token: Any, delayMillis: Long, runnable: () -> Unit) {
        // Times are in uptime, which pauses during deep sleep. For example, delayMillis 500 at
        // uptime 10_000 runs at 10_500.
        mainHandler.postAtTime(DelayedFunction0Runnable(runnable), token, SystemClock.uptimeMillis() + delayMillis)
    }

    fun postDelayed(token: Any, delayMillis: Long, runnable: () -> Unit) = postDelayedWithToken(token, delayMillis, runnable)

    /**
     * The second argument is a delay from now, not an absolute time.
     */
    fun postAtTime(token: Any, delayMillis: Long, runnable: () -> Unit) = postDelayedWithToken(token, delayMillis, runnable)

    fun runWithToken(token: Any, delayMillis: Long, runnable: () -> Unit) = postDelayedWithToken(token, delayMillis, runnable)

    fun cancel(token: Any) = removeCallbacks(token)

    fun runOnUiThread(runnable: () -> Unit) = runOnMainThread(runnable)

    fun executeOnMain(runnable: () -> Unit) = runOnMainThread(runnable)

    fun postOnMainThread(runnable: () -> Unit) = post(runnable)
}
