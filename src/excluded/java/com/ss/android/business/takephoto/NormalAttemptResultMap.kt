/*
 * Runs photo detection on one image through EhiphotoPlugin.processTask, passing on the config,
 * trace id, timings, source and local-result callback. A null or empty path skips detection: the
 * callback gets null, and a default PhotoDetectState is returned.
 */
package com.ss.android.business.takephoto

import android.content.Context
import com.ss.android.infrastructure.settings.PhotoDetectAlgorithmConfig
import com.ss.common.ehiphoto.DetectResult
import com.ss.common.ehiphoto.EhiphotoPlugin
import com.ss.common.ehiphoto.PhotoDetectState
import logging.Logger

private suspend fun normalAttemptResultMap(
    activity: Context,
    imagePath: String?,
    debugEnabled: Boolean,
    needQuestionDetector: Boolean,
    onlyOrientationDetector: Boolean,
    config: PhotoDetectAlgorithmConfig,
    traceId: String,
    beginProcessTime: Long,
    source: String,
    takePhotoDuration: Long,
    onLocalResult: ((DetectResult.LocalResult?) -> Unit)?
): PhotoDetectState {
    Logger.d("TakePhoto", "runProcess can respond to cancellation")
    return if (!imagePath.isNullOrEmpty()) {
        // imagePath!! cannot throw here, because the isNullOrEmpty check above guarantees a value.
        EhiphotoPlugin.processTask(
            activity, imagePath!!,
            onlyOrientationDetector,
            config,
            traceId,
            beginProcessTime,
            source,
            takePhotoDuration,
            onLocalResult
        )
    } else {
        onLocalResult?.invoke(null)
        PhotoDetectState()
    }
}
