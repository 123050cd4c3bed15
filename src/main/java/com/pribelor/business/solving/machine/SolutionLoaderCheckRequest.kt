package com.pribelor.business.solving.machine

import kotlinx.coroutines.delay

suspend fun checkRequest() {
    // Suspends for three seconds before throwing; cancelling the coroutine during the wait throws
    // CancellationException instead.
    delay(3000L)
    // Always ends with a NullPointerException once the wait is over.
    throw NullPointerException()
}
