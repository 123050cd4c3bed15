/*
 * Provides a zero default log level and an exception monitor looked up from the service locator.
 */
package com.bytedance.pumbaa.app2app

import com.bytedance.pumbaa.common.interfaces.IExceptionMonitor
import app.services2.ServiceLocator

@JvmField
val logLevel: Int = 0

/**
 * Looked up on first read; any Throwable from the lookup is caught and gives null.
 */
private val iExceptionMonitor: IExceptionMonitor? by lazy {
    try {
        ServiceLocator.Holder.instance.getService(IExceptionMonitor::class.java)
    } catch (e: Throwable) {
        logError("get IExceptionMonitor fail")
        null
    }
}

@Suppress("UNUSED_PARAMETER", "NOTHING_TO_INLINE")
internal inline fun logError(msg: String, level: Int = logLevel) {
}
