package com.example.photopicker.util

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Skips resuming once already resumed or cancelled, so a second resume cannot throw.
 */
fun <T> CancellableContinuation<T>.resumeSafely(result: T) {
    when (this) {
        is CancellableContinuation -> if (isActive) resume(result)
        else -> resume(result)
    }
}

/** resumeSafely with the result first, as the picker's callbacks call it. */
fun <T> resumeSafely(result: T, continuation: CancellableContinuation<T>) = continuation.resumeSafely(result)
