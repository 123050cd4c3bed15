/*
 * Reports one summary event for a blur auto-retake fallback, combining the session fields given at
 * construction with the outcome passed to trackFallback. Only the first trackFallback call
 * reports. Scores that are NaN or infinite become null before any delta is taken, and the elapsed
 * time is measured from construction.
 */
package com.ss.android.business.takephoto.performance

import android.os.SystemClock
import java.util.concurrent.atomic.AtomicBoolean

internal class FallbackRetakeTracker(
    private val initialCaptureId: String,
    private val captureGroup: String?,
    private val cameraInfo: CameraPerformanceSessionContext?,
    private val group: String,
    baselineScore: Double?,
    private val clock: Clock,
    private val sink: CaptureEventSink,
) {
    private val startTimeMillis = SystemClock.elapsedRealtime()
    private val fallbackSent = AtomicBoolean(false)
    private val baselineScore = baselineScore?.takeIf { it.isFinite() }

    fun trackFallback(
        status: String?,
        reason: String?,
        fallbackCaptureId: String?,
        fallbackScore: Double?,
        fallbackRetakeElapsedMs: Long?,
    ): Boolean {
        // compareAndSet lets exactly one caller win even under concurrent calls; every later call
        // returns false without reporting.
        if (!fallbackSent.compareAndSet(false, true)) {
            return false
        }
        val safeFallbackScore = fallbackScore?.takeIf { it.isFinite() }
        // The delta is baseline minus fallback, and null if either score is missing: baseline 0.9
        // and fallback 0.4 give 0.5, so scoreImproved becomes 1.
        val scoreDelta = if (baselineScore != null && safeFallbackScore != null) {
            baselineScore - safeFallbackScore
        } else {
            null
        }
        sink.report(
            event = CameraPerformanceEvent(
                eventGroup = "blur_auto_retake_fallback",
                status = status,
                eventAction = "summary",
                captureGroup = captureGroup,
                cameraType = cameraInfo?.cameraType,
                cameraLensType = cameraInfo?.cameraLensType,
                scene = cameraInfo?.scene,
                captureElapsedMs = (clock.now() - startTimeMillis).coerceAtLeast(
                    minimumValue = 0L,
                ),
                autoRetakeMode = "refocus",
                captureId = initialCaptureId,
                retakeCaptureId = fallbackCaptureId,
                captureExtra = group,
                fallbackReason = reason,
                baselineScore = baselineScore,
                retakeResultScore = safeFallbackScore,
                scoreDelta = scoreDelta,
                scoreImproved = scoreDelta?.let {
                    if (it > 0.0) {
                        1
                    } else {
                        0
                    }
                },
                retakeElapsedMs = fallbackRetakeElapsedMs,
            ),
        )
        return true
    }
}
