package com.ss.android.business.account.utils

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

// A cancellable continuation is only resumed while it is still active.
fun <T> Continuation<T>.resumeSafely(value: T) {
    if (this is CancellableContinuation<T>) {
        if (this.isActive) {
            resume(value)
        }
    } else {
        // Plain continuations are resumed without a check, so they must be resumed only once.
        resume(value)
    }
}
