package com.ss.android.common.utility.extension

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Suspends the caller: a null delay skips the wait, then block runs inline.
 */
suspend inline fun CoroutineScope.launchDelayBlock(
    delayMills: Long?,
    crossinline block: suspend CoroutineScope.() -> Unit
) {
    if (delayMills != null) {
        delay(delayMills)
    }
    block()
}
