/*
 * Suspends until the readiness deferred completes, then returns its flag.
 */
package com.ss.android.business.takephoto

import kotlinx.coroutines.Deferred

private suspend fun AwaitInputFileReady(
    inputFileReady: Deferred<Boolean>,
): Boolean = inputFileReady.await()
