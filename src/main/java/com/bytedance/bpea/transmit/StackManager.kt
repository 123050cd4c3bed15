package com.bytedance.bpea.transmit

import android.os.Looper
import app.trace.TraceManager
import kotlin.random.Random

/**
 * The call stacks carried along a task: each thread keeps the stacks captured for the work it runs
 * (captureStack), which privacy reports attach to the API call they record. With cross-thread
 * collection on (the stack monitor's settings), a task posted to another thread also carries the
 * posting thread's stack (ThrowableStack under STACK_KEY of its trace context).
 */
object StackManager {
    const val ENABLED_KEY = "bpea_stack_enabled"
    const val STACK_KEY = "bpea_stack"

    private val stacks = ThreadLocal<MutableList<Throwable>>()

    @Volatile
    var enableCollectStack = false

    @Volatile
    var stackMaxCount = 10

    /** 1: sampled per trace, 2: from the main thread only, else every post. */
    @Volatile
    var stackCollectMode = 1

    @Volatile
    var stackSamplingRate = 0.0

    @Volatile
    var stackSource = ""

    val thread: Thread get() = Looper.getMainLooper().thread

    fun shouldCapture(): Boolean = Random.nextDouble() < stackSamplingRate

    fun captureStack(stack: Throwable) {
        (stacks.get() ?: mutableListOf<Throwable>().also { stacks.set(it) }).add(stack)
    }

    /** The stacks captured on this thread, with the current one first when withCurrent is set. */
    fun getStacks(withCurrent: Boolean): List<Throwable>? {
        val captured = stacks.get().orEmpty()
        return if (withCurrent) listOf(Throwable()) + captured else captured
    }

    /** The current stack (when withCurrent is set) and, under stackSource, the carried one. */
    fun getStackCollection(withCurrent: Boolean): Map<String, Any> {
        val collection = LinkedHashMap<String, Any>()
        if (withCurrent) collection["current"] = Throwable()
        TraceManager.currentContext()?.getData(STACK_KEY)?.let { collection[stackSource] = it }
        return collection
    }

    /** The stacks of the threads a task went through, oldest first; past stackMaxCount only counted. */
    class ThrowableStack {
        var depth = 0
        var skip = 0
        val traces = arrayOfNulls<Throwable>(stackMaxCount)

        fun push(trace: Throwable) {
            if (depth < traces.size) traces[depth++] = trace else skip++
        }
    }
}
