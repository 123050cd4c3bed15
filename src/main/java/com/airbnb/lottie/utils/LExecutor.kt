/*
 * Hands each LottieDrawable a Handler on a background HandlerThread, spreading drawables
 * round-robin over at most OptConfig.Settings.maxAsyncDrawThreads threads (at least one). A
 * drawable already seen gets the same Handler again. Threads are created lazily on first use of a
 * slot. All map, list and counter changes happen while holding the workers lock.
 */
package com.airbnb.lottie.utils

import android.os.Handler
import android.os.HandlerThread
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.opt.OptConfig
import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap

object LExecutor {

    private val workers: ConcurrentHashMap<Int, Handler> = ConcurrentHashMap()
    private val handlers = ArrayList<Handler>()
    private var drawTasks = 0L

    fun work(lottieDrawable: LottieDrawable): Handler {
        synchronized<Handler>(workers) {
            val hash = lottieDrawable.hashCode()
            // Drawables are keyed by hashCode, so drawables with equal hash codes share one
            // Handler.
            if (workers.containsKey(hash)) return workers[hash]!!
            //获取线程
            val maxDrawThreads = Math.max(OptConfig.Settings.maxAsyncDrawThreads, 1)
            // The counter only advances for new drawables: with two threads, the first, second and
            // third new drawables get slots 0, 1 and 0.
            val index = (drawTasks++ % maxDrawThreads).toInt()
            if (handlers.size > index) {
                workers[hash] = handlers[index]
                return workers[hash]!!
            }
            //如果没有创建对应线程，开始创建线程
            val handlerThread = HandlerThread("LottieWorkThread-$index")
            handlerThread.start()
            val look = handlerThread.looper
            val handler = Handler(look)
            handlers.add(handler)
            workers[hash] = handler
            return workers[hash]!!
        }
    }
}
