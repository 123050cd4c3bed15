/*
 * Waits the given number of milliseconds, then puts a SERVER_TIME_OUT marker with no result on the
 * producer channel.
 */
package com.ss.common.ehiphoto

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.delay

internal suspend fun ProducerScope<Pair<EhiphotoPlugin.PredictJobTYPE, DetectResult?>>.serverCropTimeout(timeout: Long) {
    delay(timeout)
    trySend(Pair(EhiphotoPlugin.PredictJobTYPE.SERVER_TIME_OUT, null))
}
