/*
 * Runs the on-device prediction for one bitmap and reports the outcome on a channel shared with
 * other prediction jobs, tagged LOCAL. The context is resolved from a weak reference,
 * ModelInstance returns a result together with its request parameters, and these are wrapped into
 * a DetectResult.LocalResult. When the mock guard setting is on, a missing result is replaced by a
 * passing Result. Each path that does not throw offers one LOCAL pair, with null when nothing was
 * predicted.
 */
package com.ss.common.ehiphoto

import android.content.Context
import android.graphics.Bitmap
import com.lightning.edu.ei.edgealgorithm.Result
import com.ss.android.infrastructure.settings.PhotoDetectAlgorithmConfig
import com.ss.android.infrastructure.settings.SettingManagerDelegator
import com.ss.common.ehiphoto.EhiphotoPlugin.PredictJobTYPE
import com.ss.commonbusiness.context.track.logDevFeature
import kotlinx.coroutines.channels.SendChannel
import logging.Logger
import java.lang.ref.WeakReference

/**
 * suspend call!  Do just local predict
 */
private suspend fun runLocalPredict(
    context: WeakReference<Context>,
    orientation: Int?,
    bitmap: Bitmap,
    onlyOrientationDetector: Boolean,
    config: PhotoDetectAlgorithmConfig,
    channel: SendChannel<Pair<PredictJobTYPE, DetectResult?>>
) {
    val start = System.currentTimeMillis()
    Logger.d("PhotoEhiphotoPlugin", "multiRunPredict LOCAL begin ${Thread.currentThread()}")
    // The context may already have been collected, and in that case the else branch skips
    // prediction and sends a null LOCAL result.
    val currentContext = context.get()
    val requestType = PredictJobTYPE.LOCAL

    if (currentContext != null) {
        val predictPair =
            if (SettingManagerDelegator.commonSetting().isPyramidMockGuardOn) {

                val modelPair = ModelInstance.getInstance(currentContext)
                    .runPredict(
                        currentContext, orientation,
                        bitmap, onlyOrientationDetector, config
                    )

                var predictResult = modelPair.first
                val requestParams = modelPair.second
                // With the guard on, a null result is logged as a dev event and swapped for a
                // Result with pass = true, so downstream readers see a success rather than null.
                if (predictResult == null) {
                    logDevFeature(
                        "photo_detect_sdk_no_result"
                    )
                    predictResult = Result().apply {
                        pass = true
                        msg = "mock pass result"
                    }
                }
                Pair(predictResult, requestParams)
            } else {
                ModelInstance.getInstance(currentContext)
                    .runPredict(
                        currentContext, orientation,
                        bitmap, onlyOrientationDetector, config
                    )
            }

        val result = predictPair.first
        val requestParams = predictPair.second

        // A null result gives a null job result; otherwise the result and its request parameters
        // travel together in one LocalResult.
        val jobResult = result?.let { DetectResult.LocalResult(it, requestParams) }
        // offer does not suspend, and its Boolean is ignored, so an element the channel cannot
        // take at once is not sent.
        channel.offer(Pair(requestType, jobResult))
    } else {
        channel.offer(Pair(requestType, null))
    }
    Logger.d("PhotoEhiphotoPlugin", "multiRunPredict LOCAL end ${System.currentTimeMillis() - start}")
}
