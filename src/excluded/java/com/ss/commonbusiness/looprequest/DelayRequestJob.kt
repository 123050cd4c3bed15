package com.ss.commonbusiness.looprequest

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * The scheduled step of a loop: waits delayMillis, runs customAction, then requests.
 */
class DelayRequestJob(
    private val delayMillis: Long,
    private val customAction: () -> Unit,
    private val requester: LoopRequester<*, *>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(delayMillis)
        customAction()
        requester.request()
    }
}
