/*
 * Lets a coroutine await a blocking call: suspendSyncReq runs it on the IO dispatcher and resumes
 * the caller with its result or thrown exception.
 */
package com.ss.android.infrastructure.network

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

suspend fun <REQ, RESP> suspendSyncReq(method: (REQ) -> RESP, req: REQ): RESP {
    return suspendCoroutine { cont ->
        CoroutineScope(Dispatchers.IO).launch {
            try {
                cont.resume(method(req))
            } catch (e: java.lang.Exception) {
                cont.resumeWithException(e)
            }
        }
    }
}
