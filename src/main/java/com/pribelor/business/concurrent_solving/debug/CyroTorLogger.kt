/*
 * Writes log lines to Logger.holder and, when the channel check reports a local test or update
 * build, also keeps them in an in-memory list and passes each new entry to the registered
 * listeners. The plain log calls reach Logger even when disabled, while debugLazy, storage,
 * snapshots and clearing do nothing then. The list is guarded by lock, and listeners are called
 * outside it on the thread that logged.
 */
package com.pribelor.business.concurrent_solving.debug

import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.utils.ChannelUtils
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.jvm.Volatile
import logging.Logger

/**
 * 日志管理器
 */
object CyroTorLogger {

    /**
     * Set only after the channel check returns; if the check throws, it stays null and the check
     * runs again on the next call.
     */
    @Volatile
    private var cachedEnabled: Boolean? = null

    private val logEntries = mutableListOf<CyroTorLogEntry>()
    private val lock = Any()
    /**
     * Copy-on-write, so listeners can be added or removed while a callback loop is iterating.
     */
    val listeners = CopyOnWriteArrayList<LogListener>()

    fun log(tag: String, content: String, level: CyroTorLogLevel) {
        dispatchToLogcat(tag, content, level, null)
        addEntry(tag, content, level)
    }

    /**
     * Builds the message only when enabled; a null or throwing provider drops the line, and Logger
     * failures are ignored.
     */
    fun debugLazy(tag: String, contentProvider: () -> String?) {
        if (!isEnabled()) return
        val content = try {
            contentProvider() ?: return
        } catch (e: Throwable) {
            return
        }
        try {
            Logger.holder.dOnlyDebug(tag, content, true)
        } catch (e: Throwable) {
        }
        addEntry(tag, content, CyroTorLogLevel.DEBUG)
    }

    fun getEntries(): List<CyroTorLogEntry> {
        if (!isEnabled()) return emptyList()
        return synchronized(lock) { logEntries.toList() }
    }

    fun clearEntries() {
        if (!isEnabled()) return
        synchronized(lock) { logEntries.clear() }
        // Listeners get an empty snapshot, or whatever was added between the clear and this read.
        val snapshot = getEntries()
        listeners.forEach { it.onSnapshot(snapshot) }
    }

    fun debug(tag: String, content: String) = log(tag, content, CyroTorLogLevel.DEBUG)
    fun info(tag: String, content: String) = log(tag, content, CyroTorLogLevel.INFO)
    fun warn(tag: String, content: String) = log(tag, content, CyroTorLogLevel.WARN)
    fun error(tag: String, content: String) = log(tag, content, CyroTorLogLevel.ERROR)

    fun errorWithThrowable(tag: String, content: String, throwable: Throwable) {
        val level = CyroTorLogLevel.ERROR
        dispatchToLogcat(tag, content, level, throwable)
        // The stored entry carries the stack trace as text, while Logger gets the throwable
        // itself.
        addEntry(tag, "$content\n${throwable.stackTraceToString()}", level)
    }

    interface LogListener {
        fun onSnapshot(entries: List<CyroTorLogEntry>)
        fun onEntryAdded(entry: CyroTorLogEntry)
    }

    fun isEnabled(): Boolean = cachedEnabled ?: runCatching { ChannelUtils.isLocalTestOrUpdate(BaseApplication.instance) }.getOrNull()?.also { cachedEnabled = it } ?: false

    private fun dispatchToLogcat(
        tag: String,
        content: String,
        level: CyroTorLogLevel,
        throwable: Throwable?,
    ) {
        // runCatching keeps a Logger failure from reaching the caller.
        runCatching {
            when (level) {
                CyroTorLogLevel.VERBOSE -> Logger.holder.v(tag, content)
                CyroTorLogLevel.DEBUG -> Logger.holder.d(tag, content)
                CyroTorLogLevel.INFO -> Logger.holder.i(tag, content)
                CyroTorLogLevel.WARN -> Logger.holder.w(tag, content)
                CyroTorLogLevel.ERROR -> {
                    if (throwable == null) Logger.holder.e(tag, content) else Logger.holder.e(tag, content, throwable)
                }
            }
        }
    }

    private fun addEntry(tag: String, content: String, level: CyroTorLogLevel) {
        if (!isEnabled()) return
        val entry = CyroTorLogEntry(System.currentTimeMillis(), tag, content, level)
        // Only the add is locked; listeners run afterwards on the caller's thread.
        synchronized(lock) { logEntries.add(entry) }
        listeners.forEach { it.onEntryAdded(entry) }
    }
}
