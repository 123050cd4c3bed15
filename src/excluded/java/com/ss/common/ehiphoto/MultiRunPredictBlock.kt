/*
 * Starts the prediction jobs that all send to one producer channel. A local prediction job always
 * runs. When the server timeout is positive, a server crop job and a timer also run; the timer
 * sends SERVER_TIME_OUT after that many milliseconds. The local and server jobs get failure
 * handlers built from this scope.
 */
package com.ss.common.ehiphoto

import android.content.Context
import android.graphics.Bitmap
import com.ss.android.common.utility.extension.launchJob
import com.ss.android.infrastructure.settings.PhotoDetectAlgorithmConfig
import java.lang.ref.WeakReference
import kotlinx.coroutines.channels.ProducerScope

private suspend fun ProducerScope<Pair<EhiphotoPlugin.PredictJobTYPE, DetectResult?>>.multiRunPredictBlock(
    serverCropTimeOutMillSecond: Long,
    context: WeakReference<Context>,
    orientation: Int?,
    bitmap: Bitmap,
    onlyOrientationDetector: Boolean,
    config: PhotoDetectAlgorithmConfig,
    traceId: String,
) {
    launchJob(localFailureHandler = localFailureHandler(this), block = {
        localPredictJob(context, orientation, bitmap, onlyOrientationDetector, config, this@multiRunPredictBlock)
    })
    // With a zero or negative timeout no server request is made. A SERVER_TIME_OUT marker and a
    // SERVER entry with null are sent at once.
    if (serverCropTimeOutMillSecond > 0) {
        launchJob(localFailureHandler = serverFailureHandler(this), block = {
            serverCropJob(traceId, bitmap)
        })

        launchJob(block = {
            serverCropTimeout(serverCropTimeOutMillSecond)
        })
    } else {
        trySend(Pair(EhiphotoPlugin.PredictJobTYPE.SERVER_TIME_OUT, null))
        trySend(Pair(EhiphotoPlugin.PredictJobTYPE.SERVER, null))
    }
}
