/*
 * Builds a fallback performance report and a preview-based candidate for one capture, storing both
 * in shared references that the caller reads afterwards. Tracker data comes from the active
 * session first, then from the finished session with the same capture id. The preview capture is
 * requested without a candidate provider, and the candidate inside its outcome is returned.
 */
package com.ss.android.business.takephoto

import com.ss.android.business.takephoto.engine.CameraEngine
import com.ss.android.business.takephoto.performance.CameraPerformanceTracker
import com.ss.android.business.takephoto.performance.PerfReport
import kotlin.jvm.internal.Ref

internal suspend fun ProcessRefocusedCandidate(
    cameraEngine: CameraEngine,
    fallbackReporter: Ref.ObjectRef<PerfReport?>,
    captureId: String,
    blurScore: Double?,
    fallbackOutcome: Ref.ObjectRef<BaseTakePhotoFragment.CapturePreviewResult?>,
    fragment: BaseTakePhotoFragment,
    deviceOrientation: Int,
    beginProcessTime: Long,
    takePhotoDuration: Long,
    memoryCandidates: MutableList<String?>,
): BaseTakePhotoFragment.CandidateResult? {
    // If both lookups miss, the report's prepare timing and source stay null.
    val trackerReport = CameraPerformanceTracker.activeSessions.get(captureId)
        ?: CameraPerformanceTracker.finishedSessions.get(captureId)
    fallbackReporter.element = PerfReport(
        captureId = captureId,
        sdkPrepareMs = trackerReport?.sdkPrepareMs,
        sdkPrepareSource = trackerReport?.sdkPrepareSource,
        blurScore = blurScore,
        nativeCameraDeviceName = CameraPerformanceTracker.nativeCameraDeviceName,
        nativeCameraSpecs = CameraPerformanceTracker.nativeCameraSpecs,
    )
    fallbackOutcome.element = fragment.capturePreviewCandidate(
        cameraEngine = cameraEngine,
        captureId = captureId,
        deviceOrientation = deviceOrientation,
        beginProcessTime = beginProcessTime,
        takePhotoDuration = takePhotoDuration,
        candidateProvider = null,
        memoryCandidates = memoryCandidates,
    )
    // Null when the preview capture produces no outcome.
    return fallbackOutcome.element?.candidate
}
