package com.bytedance.helios.common.utils

/** Formats call stacks for privacy reports. */
object StackLogger {
    /** Each stack's trace, separated by a line of dashes. */
    fun formatStacks(stacks: List<Throwable>): String =
        stacks.joinToString("\n----\n") { it.stackTraceToString() }
}
