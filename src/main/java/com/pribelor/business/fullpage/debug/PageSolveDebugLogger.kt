/*
 * Collects page-solve log entries in memory, notifies registered listeners of each one and echoes
 * it to the app logger, but only when the channel check reports a local test build. Both logging
 * and clearing are gated by isEnabled, which caches the channel check after its first success. The
 * entry list is guarded by lock. Listeners live in a copy-on-write list, so they are notified
 * outside the lock and can be added or removed during notification.
 */
package com.pribelor.business.fullpage.debug

import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.utils.ChannelUtils
import java.util.concurrent.CopyOnWriteArrayList
import logging.AppLogger

object PageSolveDebugLogger {

    interface DebugLogListener {
        fun onLogAdded(entry: PageSolveLogEntry)
        fun onLogsFlushed(logs: List<PageSolveLogEntry>)
    }

    /**
     * Code that reads or changes this list should hold lock, as clear and log do.
     */
    val logs = mutableListOf<PageSolveLogEntry>()
    val lock = Any()
    val listeners = CopyOnWriteArrayList<DebugLogListener>()
    /**
     * Null means the channel check has not yet succeeded.
     */
    @Volatile
    var enabled: Boolean? = null

    fun clear() {
        if (!isEnabled()) return
        val remainingLogs = synchronized(lock) {
            logs.clear()
            // Listeners receive a copy of the list after it was cleared.
            logs.toList()
        }
        listeners.forEach { listener ->
            listener.onLogsFlushed(remainingLogs)
        }
    }

    fun isEnabled(): Boolean {
        enabled?.let { return it }
        // A failed check is not cached, so it is retried on the next call.
        val local = runCatching {
            ChannelUtils.isLocalTest(BaseApplication.getAppContext())
        }.getOrNull() ?: return false
        enabled = local
        return local
    }

    fun info(tag: String, message: String) = log(tag, message, PageSolveLogLevel.INFO)

    fun log(tag: String, content: String, level: PageSolveLogLevel = PageSolveLogLevel.INFO) {
        if (!isEnabled()) return
        val entry = PageSolveLogEntry(
            timestamp = System.currentTimeMillis(),
            tag = tag,
            content = content,
            level = level,
        )
        synchronized(lock) {
            logs.add(entry)
        }
        listeners.forEach { listener ->
            listener.onLogAdded(entry)
        }
        // Failures in the app logger are swallowed, so the entry stays recorded and listeners are
        // already notified.
        runCatching {
            when (entry.level) {
                PageSolveLogLevel.VERBOSE -> AppLogger.v(entry.tag, entry.content)
                PageSolveLogLevel.DEBUG -> AppLogger.d(entry.tag, entry.content)
                PageSolveLogLevel.INFO -> AppLogger.i(entry.tag, entry.content)
                PageSolveLogLevel.WARN -> AppLogger.w(entry.tag, entry.content)
                PageSolveLogLevel.ERROR -> AppLogger.e(entry.tag, entry.content)
            }
        }
    }
}
