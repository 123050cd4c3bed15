/*
 * Keeps an in-memory list of recent debug entries and notifies registered listeners when it
 * changes. debug and warn always send the message, with the caller's file and line, to Logger.
 * They then hand the bare message to log, which records it only on a local-test channel and prunes
 * old entries.
 */
package com.pribelor.business.drabetia.debug

import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.utils.ChannelUtils
import logging.Logger
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 调试工具
 */
object DrabeTiaLog {
    val entries = CopyOnWriteArrayList<DrabeTiaLogEntry>()
    val listeners = CopyOnWriteArrayList<Listener>()

    fun log(tag: String, content: String, level: LogLevel) {
        if (!(ChannelUtils.isLocalTest(BaseApplication.appContext))) {
            return
        }

        entries.add(
            DrabeTiaLogEntry(
                timestamp = System.currentTimeMillis(),
                tag = tag,
                content = content,
                level = level
            )
        )

        // 清除十分钟之前的日志
        val threshold = System.currentTimeMillis() - 600000
        // Pruning runs after the add, so the new entry survives. An entry at 0 ms is removed by a
        // log at 700000 ms (threshold 100000), which fires onEntriesExpired before onEntryAdded.
        if (entries.removeIf { it.timestamp < threshold }) {
            entries.sortBy { it.timestamp }

            listeners.forEach { it.onEntriesExpired() }
        }

        listeners.forEach { it.onEntryAdded() }
    }

    fun debug(tag: String, content: String?) {
        // A null content still reaches Logger as text but adds no entry; the stored entry holds
        // the content without the caller location.
        var log = "$content ${callerLocation()}"
        Logger.d(tag, log, false)
        content?.let {
            log(tag, it, LogLevel.DEBUG)
        }
    }

    fun warn(tag: String, content: String?) {
        var log = "$content ${callerLocation()}"
        Logger.w(tag, log, false)
        content?.let {
            log(tag, it, LogLevel.WARN)
        }
    }

    /**
     * 获取调用方位置：调用栈中第一个不属于本类、Thread 与 VMStack 的栈帧的（文件名:行号）
     */
    private fun callerLocation(): String {
        // Frames are scanned from the top of the stack, so the first frame left after the filters
        // is the code that called debug or warn.
        val stackTraces = Thread.currentThread().stackTrace
        var caller: StackTraceElement? = null
        for (stackTrace in stackTraces) {
            val className = stackTrace.className
            // The match is by substring, so DrabeTiaLogEntry frames are skipped as well.
            if (className.contains(DrabeTiaLog::class.java.simpleName).not()
                && className.startsWith("java.lang.Thread").not()
                && className.startsWith("dalvik.system.VMStack").not()) {
                caller = stackTrace
                break
            }
        }

        // Returns an empty string when every frame was filtered out.
        return if (caller != null) {
            "(${caller.run { "$fileName:$lineNumber" }})"
        } else ""
    }

    /**
     * Both callbacks run synchronously on the thread that called log.
     */
    interface Listener {
        fun onEntryAdded()
        fun onEntriesExpired()
    }
}
