/*
 * A process-wide singleton context that holds global fields behind a read-write lock. The built-in
 * Pipeline fields are registered on the first snapshot() call, through double-checked
 * initialization. After that, snapshot, query and toString take the read lock and addValue takes
 * the write lock. Every write is stored under business name Pipeline, whatever triggerBiz the
 * caller passes.
 */
package com.bytedance.pumbaa.core.event.signal

import com.bytedance.pumbaa.core.event.ContextType
import com.bytedance.pumbaa.core.event.ContextValue
import com.bytedance.pumbaa.core.event.config.FieldScope
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReadWriteLock
import java.util.concurrent.locks.ReentrantReadWriteLock

object GlobalContext : SignalContext(linkedMapOf()) {

    private val lock: ReadWriteLock = ReentrantReadWriteLock()

    private val initialized = AtomicBoolean()

    override fun snapshot(): Map<String, ContextValue> {
        // The check is repeated inside synchronized so that concurrent first snapshots register
        // the seven built-ins once. The flag is set only after all of them are added, and query()
        // before the first snapshot() finds none of these keys.
        if (!initialized.get()) {
            synchronized(this) {
                if (!initialized.get()) {
                    // The built-ins skip definition checks. Each add still takes the write lock
                    // while this thread holds the monitor.
                    addValue("Pipeline", "pl_page_stack", LazyValue(ContextType.StringArray, PageStackSignal), false)
                    addValue("Pipeline", "pl_btm_stack", LazyValue(ContextType.StringArray, BottomStackSignal), false)
                    addValue("Pipeline", "background_status", LazyValue(ContextType.String, BackgroundStatusSignal), false)
                    addValue("Pipeline", "is_before_init", LazyValue(ContextType.Bool, IsBeforeInitSignal), false)
                    addValue("Pipeline", "sdk_version", DirectValue(ContextType.String, "5.10.0-rc.4-capcut"), false)
                    addValue("Pipeline", "ixnevik_app_version", LazyInitValue(ContextType.String, AppVersionSignal), false)
                    addValue("Pipeline", "ixnevik_version_code", LazyInitValue(ContextType.String, VersionCodeSignal), false)
                    initialized.set(true)
                }
            }
        }

        // The read lock stops host inserts from changing the map while super.snapshot() iterates
        // over it.
        val readLock: Lock = lock.readLock()
        readLock.lock()
        try {
            return super.snapshot()
        } finally {
            readLock.unlock()
        }
    }

    override fun addValue(triggerBiz: String, key: String, value: ContextValue, check: Boolean) {
        val writeLock: Lock = lock.writeLock()
        writeLock.lock()
        try {
            // triggerBiz is replaced here, so addHostValue's checks look up Pipeline definitions,
            // not HostApp ones.
            super.addValue("Pipeline", key, value, check)
        } finally {
            writeLock.unlock()
        }
    }

    override fun scope(): FieldScope {
        return FieldScope.Global
    }

    /**
     * Host values are checked. When a check fails, SignalContext.addValue reports it and the value
     * is not stored.
     */
    fun addHostValue(key: String, value: ContextValue) {
        addValue("HostApp", key, value, true)
    }

    override fun query(key: String): ContextValue? {
        val readLock: Lock = lock.readLock()
        readLock.lock()
        try {
            return super.query(key)
        } finally {
            readLock.unlock()
        }
    }

    override fun toString(): String {
        val readLock: Lock = lock.readLock()
        readLock.lock()
        try {
            return super.toString()
        } finally {
            readLock.unlock()
        }
    }
}
