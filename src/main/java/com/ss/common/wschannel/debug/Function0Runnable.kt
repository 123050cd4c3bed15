package com.ss.common.wschannel.debug

/** 将 Kotlin 函数包装为 Runnable */
internal class Function0Runnable(private val block: () -> Unit) : Runnable {
    /**
     * Wraps a lambda in one Runnable instance, so the same object can be both posted and removed.
     */
    override fun run() = block()
}
