package com.bytedance.bpea.transmit

/**
 * The call stacks carried along a task: each thread keeps the stacks captured for the work it runs
 * (captureStack), which privacy reports attach to the API call they record.
 */
object StackManager {
    private val stacks = ThreadLocal<MutableList<Throwable>>()

    fun captureStack(stack: Throwable) {
        (stacks.get() ?: mutableListOf<Throwable>().also { stacks.set(it) }).add(stack)
    }

    /** The stacks captured on this thread, with the current one first when withCurrent is set. */
    fun getStacks(withCurrent: Boolean): List<Throwable>? {
        val captured = stacks.get().orEmpty()
        return if (withCurrent) listOf(Throwable()) + captured else captured
    }
}
