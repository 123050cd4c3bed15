/*
 * Produces the candidate result for the originally captured photo, either from a supplied provider
 * or by processing the saved image file on the fragment. Both paths hand the shared deferred to
 * their local attempt callback, so a waiting coroutine can receive the local result. Afterwards
 * the take-photo duration is recorded against the candidate, and a candidate without image quality
 * is logged with the label "none".
 */
package com.ss.android.business.takephoto

import com.ss.android.business.takephoto.performance.CameraPerformanceTracker
import com.ss.common.ehiphoto.CandidateProvider
import kotlinx.coroutines.CompletableDeferred

internal suspend fun ProcessOriginalDeferred(
    originalCandidateProvider: (suspend ((CandidateProvider.AttemptResult) -> Unit) -> BaseTakePhotoFragment.CandidateResult?)?,
    takePhotoDuration: Long,
    fragment: BaseTakePhotoFragment,
    captureId: String,
    localResult: CompletableDeferred<CandidateProvider.AttemptResult>,
    originalImagePath: String?,
    deviceOrientation: Int,
    beginProcessTime: Long,
    originalLocalImageProcessMs: Long,
): BaseTakePhotoFragment.CandidateResult {
    // The provider gets a callback built around the deferred; a null provider or a null returned
    // candidate falls through to file processing.
    val candidate = originalCandidateProvider?.invoke(LocalResultCallback(localResult))
        ?: run {
            // Throws IllegalArgumentException when neither a provider candidate nor an image path
            // is available.
            val filePath = requireNotNull(originalImagePath)
            val attempt = fragment.customProcessImageAttemptForTakePhoto(
                filePath = filePath,
                outputName = captureId,
                captureId = captureId,
                deviceOrientation = deviceOrientation,
                scene = "take_photo",
                startTime = beginProcessTime,
                takePhotoDuration = takePhotoDuration,
                localAttemptListener = AttemptCallback(localResult),
            )
            fragment.mergeLocalImageProcessDuration(attempt.result.second, originalLocalImageProcessMs)
            BaseTakePhotoFragment.CandidateResult(attempt, filePath)
        }
    CameraPerformanceTracker.recordTakePhotoDuration(candidate.attempt.result.second, takePhotoDuration)
    if (candidate.attempt.result.second.imageQuality == null) {
        fragment.logImageQuality(
            candidate.attempt.result.second,
            candidate.imagePath,
            captureId,
            "none",
        )
    }
    return candidate
}
