/*
 * Runs suspend blocks in the background on a fixed thread pool sized to the larger of the CPU
 * count and four. Each block is launched in one coroutine scope backed by that pool, and the scope
 * is built only on first use.
 */
package com.bytedance.privacy.sandbox.utils

import java.util.concurrent.Executors

import kotlin.math.max

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch

object SandboxExecutorService {

    private val CPU_COUNT = Runtime.getRuntime().availableProcessors()

    val executors = Executors.newFixedThreadPool(max(CPU_COUNT, 4))

    private val coroutineScope  by lazy {
        CoroutineScope(executors.asCoroutineDispatcher())
    }

    /**
     * Returns at once and the block runs later on a pool thread. The Job from launch is dropped,
     * so callers cannot wait on the block or cancel it.
     */
    fun execute(action: suspend CoroutineScope.() -> Unit) {
        coroutineScope.launch {
            action()
        }
    }
}
