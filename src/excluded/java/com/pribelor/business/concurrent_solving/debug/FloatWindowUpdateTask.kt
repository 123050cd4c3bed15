/*
 * Clears the window's scheduled and pending refresh flags, then calls filterLogs with whether a
 * refresh was pending.
 */
package com.pribelor.business.concurrent_solving.debug

/**
 * 日志更新任务 - 用于节流刷新
 */
class FloatWindowUpdateTask(private val floatWindow: CyroTorLogFloatWindow) : Runnable {
    override fun run() {
        floatWindow.refreshScheduled = false
        val pending = floatWindow.refreshPending
        floatWindow.refreshPending = false
        floatWindow.filterLogs(pending)
    }
}
