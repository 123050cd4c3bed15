/*
 * Bundles the inputs of one photo recognition and runs TakePhotoProcess.processSdkRecognizeResult
 * with them when invoked. Its nullable observation is returned unchanged, and beginProcessTime is
 * passed as startTimeMs.
 */
package com.ss.android.business.takephoto

import com.ss.android.infrastructure.settings.PhotoDetectAlgorithmConfig
import com.ss.common.ehiphoto.PhotoDetectState
import com.ss.commonbusiness.context.PageTrackHandler

internal class SdkRecognizeFeedbackRunner(
    private val imagePath: String,
    private val resultMap: PhotoDetectState,
    private val traceId: String,
    private val trackHandler: PageTrackHandler,
    private val config: PhotoDetectAlgorithmConfig,
    private val source: String,
    private val beginProcessTime: Long
) {
    /**
     * operator invoke lets callers run the instance as runner(), from a coroutine or another
     * suspend function.
     */
    suspend operator fun invoke(): TakePhotoProcess.SDKRecognizeObservation? {
        return TakePhotoProcess.processSdkRecognizeResult(
            imagePath = imagePath,
            resultMap = resultMap,
            traceId = traceId,
            trackHandler = trackHandler,
            config = config,
            source = source,
            startTimeMs = beginProcessTime
        )
    }
}
