package app.trace

import com.bytedance.bpea.transmit.BPEATraceContext

/**
 * Each thread's stack of trace contexts: a task carried to another thread pushes its context
 * there while it runs and pops it after.
 */
object TraceManager {
    private val stacks = ThreadLocal<ArrayDeque<BPEATraceContext>>()

    /** Adds the posting thread's call stack to the context a task carries; set by the stack monitor. */
    @Volatile
    var interceptor: TraceInterceptor? = null

    /** False, and nothing pushed, for a null context or while tracing is off. */
    @JvmStatic
    fun push(context: BPEATraceContext?): Boolean {
        if (context == null || !TraceConfig.isEnableTrace()) {
            return false
        }
        val stack = stacks.get() ?: ArrayDeque<BPEATraceContext>().also { stacks.set(it) }
        stack.addLast(context)
        return true
    }

    @JvmStatic
    fun pop() {
        stacks.get()?.removeLastOrNull()
    }

    @JvmStatic
    fun currentContext(): BPEATraceContext? = stacks.get()?.lastOrNull()
}
