/*
 * Finishes local processing of a captured picture by passing the capture timings, orientation,
 * in-memory candidate paths and callback to processMemoryOrFileCandidate. A null result from that
 * call counts as failure.
 */
package com.ss.android.business.takephoto

import com.ss.android.business.takephoto.performance.CameraPerformanceTracker
import com.ss.common.ehiphoto.CandidateProvider

internal suspend fun BaseTakePhotoFragment.onPhotoTakenFinalResult1(
    onCandidateResult: (CandidateProvider.AttemptResult) -> Unit,
    result: BaseTakePhotoFragment.CapturedPicture,
    traceId: String,
    deviceOrientation: Int,
    beginProcessTime: Long,
    takePhotoDuration: Long,
    outerLocalImageProcessStart: Long,
    memoryCandidates: List<String>,
): BaseTakePhotoFragment.CandidateResult {
    return processMemoryOrFileCandidate(
        result,
        traceId,
        deviceOrientation,
        beginProcessTime,
        takePhotoDuration,
        outerLocalImageProcessStart,
        memoryCandidates,
        onCandidateResult,
    ) ?: run {
        // Record the failed processing stage before aborting
        CameraPerformanceTracker.markStageFailed(traceId, "local_image_process", null)
        // The failed stage is recorded under traceId before throwing, so callers get an exception
        // rather than a null result.
        throw IllegalStateException("original image save failed")
    }
}
