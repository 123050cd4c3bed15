package com.ss.android.common.utility.utils

import android.os.Handler
import android.os.Looper
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * The app's shared background pool (with its coroutine dispatcher and Rx scheduler) and the
 * main-thread handler.
 */
object ThreadManager {
    private val threadCount = AtomicInteger()

    @get:JvmName("mainHandlerLazy")
    @JvmStatic
    val mainHandler: Lazy<Handler> = lazy { Handler(Looper.getMainLooper()) }

    /** Up to as many threads as cores (at least 2); idle threads end after 30 s. */
    @JvmStatic
    val backgroundExecutor: Lazy<ThreadPoolExecutor> = lazy {
        val size = Runtime.getRuntime().availableProcessors().coerceAtLeast(2)
        ThreadPoolExecutor(size, size, 30L, TimeUnit.SECONDS, LinkedBlockingQueue()) { r ->
            Thread(r, "ThreadManager-${threadCount.incrementAndGet()}").apply { isDaemon = true }
        }.apply { allowCoreThreadTimeOut(true) }
    }

    /** The pool that takes I/O-bound work off the main thread: the background pool. */
    val ioHandlerThreadPoolExecutor: ThreadPoolExecutor
        get() = backgroundExecutor.value

    private val backgroundCoroutineDispatcher by lazy { backgroundExecutor.value.asCoroutineDispatcher() }

    @JvmStatic
    fun getMainHandler(): Handler = mainHandler.value

    @JvmStatic
    fun getExecutor(): ThreadPoolExecutor = backgroundExecutor.value

    @JvmStatic
    fun execute(runnable: Runnable) = backgroundExecutor.value.execute(runnable)

    @JvmStatic
    fun submit(runnable: Runnable) = backgroundExecutor.value.submit(runnable)

    @JvmStatic
    fun backgroundDispatcher(): CoroutineDispatcher = backgroundCoroutineDispatcher

    @JvmStatic
    fun dispatcher(): CoroutineDispatcher = backgroundCoroutineDispatcher

    @JvmStatic
    fun ioDispatcher(): CoroutineDispatcher = Dispatchers.IO

    @JvmStatic
    fun defaultDispatcher(): CoroutineDispatcher = Dispatchers.Default

    @JvmStatic
    fun backgroundScheduler(): Scheduler = Schedulers.from(backgroundExecutor.value)

    @JvmStatic
    fun ioScheduler(): Scheduler = Schedulers.io()

    /** Posts [runnable] to the main thread. */
    @JvmStatic
    fun post(runnable: Runnable) {
        mainHandler.value.post(runnable)
    }

    @JvmStatic
    fun postOnMainThread(runnable: Runnable) = post(runnable)

    @JvmStatic
    fun removeCallbacks(runnable: Runnable) = mainHandler.value.removeCallbacks(runnable)

    /** Runs [runnable] at once on the main thread, or posts it there from any other thread. */
    @JvmStatic
    fun runOnUiThread(runnable: Runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) runnable.run() else post(runnable)
    }

    @JvmStatic
    fun runOnMainThread(runnable: Runnable) = runOnUiThread(runnable)
}
