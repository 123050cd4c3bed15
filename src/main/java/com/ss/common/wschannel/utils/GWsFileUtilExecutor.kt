/*
 * Each call creates a new single-thread executor, which runs its submitted tasks one at a time, in
 * order.
 */
package com.ss.common.wschannel.utils

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** 单线程执行器 */
internal object GWsFileUtilExecutor : () -> ExecutorService {
    override fun invoke(): ExecutorService = Executors.newSingleThreadExecutor()
}
