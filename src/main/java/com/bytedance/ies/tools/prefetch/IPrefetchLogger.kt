/*
 * Logging sink taking an integer level and a message, with an overload that also carries a
 * Throwable.
 */
package com.bytedance.ies.tools.prefetch

interface IPrefetchLogger {

    fun onLog(level: Int, message: String)

    fun onLog(
        level: Int, message: String, throwable: Throwable
    )
}
