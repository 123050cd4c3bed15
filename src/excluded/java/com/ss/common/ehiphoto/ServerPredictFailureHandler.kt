/*
 * A failure callback that ignores the throwable and offers a SERVER marker with a null result to
 * the shared result channel.
 */
package com.ss.common.ehiphoto

import com.ss.common.ehiphoto.EhiphotoPlugin.PredictJobTYPE
import kotlinx.coroutines.channels.SendChannel

private class ServerPredictFailureHandler(
    private val channel: SendChannel<Pair<PredictJobTYPE, DetectResult?>>
) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        // 多路异步调用时分别兜底
        channel.offer(Pair(PredictJobTYPE.SERVER, null))
    }
}
