/*
 * Constructing LynxAsyncSetup builds a LynxAsyncManager for ChatInputMedia and hands it a load
 * executor from a shared holder. The holder is filled from LynxThreadPool under a lock, and only
 * while it is empty.
 */
package com.bytedance.hybrid.spark

import common.ChatInputMedia
import com.zenlafen.base.log.LynxLog
import com.zenlafen.tasm.core.LynxThreadPool
import com.zenlafen.tasm.service.async.LynxAsyncManager
import com.zenlafen.tasm.service.async.a_2
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService

class LynxAsyncSetup {

    init {
        val builder = LynxAsyncManager.Builder<ChatInputMedia>()
        val executorHolder = a_2.a_3.a
        LynxLog.c(
            1,
            "LynxAsyncManager",
            "Builder{lruSize=10, enableUseCreateExecutor=true, enableUseLoadExecutor=true, slidingWindowsSize=5}"
        )
        val manager = LynxAsyncManager<ChatInputMedia>(builder)
        // Lazily take the shared thread pool as the load executor
        val loadExecutor: ExecutorService? = synchronized(executorHolder) {
            if (executorHolder.a == null) {
                val executor: Executor = LynxThreadPool.a()
                if (executor is ExecutorService) {
                    executorHolder.a = executor
                }
            }
            executorHolder.a
        }
        // An existing value in manager.a is never overwritten, and the else branch calls LynxLog.c
        // instead.
        if (manager.a == null) {
            manager.a = loadExecutor
        } else {
            LynxLog.c(4, "LynxAsyncManager", "mLoadExecutor has been set.")
        }
        CopyOnWriteArrayList<Any>()
    }

    companion object {
        const val initialFlag = 0
    }
}
