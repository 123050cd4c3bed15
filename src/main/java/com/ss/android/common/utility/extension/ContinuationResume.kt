package com.ss.android.common.utility.extension

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * 仅在协程处于 Active 状态时恢复协程
 */
fun <T> CancellableContinuation<T>.resumeIfActive(value: T) {
    if (this is CancellableContinuation<*>) {
        // Skips continuations that are completed or cancelled; resuming one that is already
        // resumed throws.
        if (this.isActive) {
            this.resume(value)
        }
    } else {
        this.resume(value)
    }
}

object AppLogger {
    /** Resumes [continuation] with [value] unless it has completed or been cancelled. */
    @JvmStatic
    fun <T> resumeSafely(value: T, continuation: CancellableContinuation<T>) = continuation.resumeIfActive(value)
}
