/*
 * Gives monitoring code three places to run work: the main thread, one lazily started background
 * HandlerThread, and a lazily created thread pool. Every submitted Runnable is first wrapped in
 * MonitorRunnable. The two looper-based methods run the task inline when the caller is already on
 * the target looper and post it otherwise.
 */
package com.bytedance.android.monitorV2.executor

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import java.util.concurrent.ExecutorService
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

object HybridMonitorExecutor {

    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())

    @JvmField
    val monitorThreadHandler: Lazy<Handler> = lazy {
        val handlerThread = HandlerThread("HybridMonitorThread")
        handlerThread.start()
        Handler(handlerThread.looper)
    }

    /**
     * 异步上报线程池
     */
    @JvmField
    val monitorAsyncThreadExecutor: Lazy<ExecutorService> = lazy {
            // Four core threads; with an unbounded queue, tasks wait in the queue once those are
            // busy, and rejected tasks are dropped silently by DiscardPolicy.
            ThreadPoolExecutor(
                    4,
                    8,
                    15L, TimeUnit.SECONDS,
                    LinkedBlockingQueue<Runnable>(),
                    ThreadPoolExecutor.DiscardPolicy()
            )
    }

    @JvmStatic
    fun executeOnMonitorAsyncThread(runnable: Runnable) {
        monitorAsyncThreadExecutor.value.execute(MonitorRunnable(runnable))
    }


    @JvmStatic
    fun postToMonitorThread(runnable: Runnable) {
        val monitorRunnable = MonitorRunnable(runnable)
        // Reading the lazy value here starts the background thread on first use; a caller already
        // on it runs synchronously instead of re-posting.
        if (Looper.myLooper() == monitorThreadHandler.value.looper) {
            monitorRunnable.run()
        } else {
            monitorThreadHandler.value.post(monitorRunnable)
        }
    }


    @JvmStatic
    fun runOnMainThread(runnable: Runnable) {
        val monitorRunnable = MonitorRunnable(runnable)
        if (Looper.myLooper() == Looper.getMainLooper()) {
            monitorRunnable.run()
        } else {
            mainHandler.post(monitorRunnable)
        }
    }
}
