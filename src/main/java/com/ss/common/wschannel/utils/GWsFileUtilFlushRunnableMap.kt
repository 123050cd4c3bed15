/*
 * Each call creates a new, empty, mutable map from string keys to Runnables.
 */
package com.ss.common.wschannel.utils

/** flush 任务映射表 */
internal object GWsFileUtilFlushRunnableMap : () -> MutableMap<String, Runnable> {
    override fun invoke(): MutableMap<String, Runnable> = mutableMapOf()
}
