/*
 * Creates non-daemon threads named prefix-N, counting from 1, that set the given Android process
 * priority before running their task.
 */
package app.thread

import android.annotation.SuppressLint
import android.os.Process
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

internal class NamedThreadFactory(factoryTag: String, private val priority: Int) : ThreadFactory {
    private val group: ThreadGroup
    private val threadCount = AtomicInteger(1)
    private val namePrefix: String

    init {
        val s = System.getSecurityManager()
        group = if (s != null) s.threadGroup else Thread.currentThread().threadGroup
        // An empty tag falls back to Auto-N, where N comes from a counter shared by all factories.
        // The first unnamed factory therefore names its threads Auto-1-1, Auto-1-2 and so on.
        namePrefix = if (factoryTag.isNotEmpty()) factoryTag else ("Auto-" + poolNumber.andIncrement)
    }

    @SuppressLint("NewThread")
    override fun newThread(r: Runnable): Thread {
        // The priority is applied on the new thread itself, not on the caller
        val t = Thread(group, {
            Process.setThreadPriority(priority)
            r.run()
        }, namePrefix + "-" + threadCount.andIncrement, 0)
        // A new thread inherits daemon status from the thread that creates it, so this clears it.
        if (t.isDaemon) t.isDaemon = false
        return t
    }

    companion object {
        private val poolNumber = AtomicInteger(1)
    }
}
