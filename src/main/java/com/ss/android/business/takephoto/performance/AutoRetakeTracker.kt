/*
 * Reports the stages of one blur auto-retake (focus, capture, result and flow end) to a
 * PerformanceListener as blur_auto_retake events, at most once per stage. Each public trackX
 * method computes its stage-specific fields and hands them to the private track. track
 * deduplicates by action name, adds the shared session and camera fields, and adds timings taken
 * from clock.now(). Any duration whose start timestamp is still unset is reported as null, and
 * non-finite constructor scores are stored as null.
 */
package com.ss.android.business.takephoto.performance

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

class AutoRetakeTracker(
    private val initialCaptureId: String,
    private val captureGroup: String?,
    private val cameraInfo: CameraPerformanceSessionContext?,
    retakeScore: Double,
    baselineScore: Double?,
    private val clock: Clock,
    private val sink: PerformanceListener,
    private val onRetakeTriggered: () -> Unit,
) {
    /**
     * Guards track(): each of the focus, capture, result and flow_end events is reported once, and
     * a later call for an action already reported returns false.
     */
    private val reportedActions = ConcurrentHashMap.newKeySet<String>()

    // Long.MIN_VALUE marks a timestamp that has not been recorded yet.
    private val lastRetakeTime = AtomicLong(Long.MIN_VALUE)
    private val lastFocusTime = AtomicLong(Long.MIN_VALUE)
    private val captureStartTime = AtomicLong(Long.MIN_VALUE)
    private val firstResultLatency = AtomicLong(Long.MIN_VALUE)
    private val retakeScore = retakeScore.takeIf { it.isFinite() }
    private val baselineScore = baselineScore?.takeIf { it.isFinite() }

    fun trackFocus(
        status: String?,
        detail: String?,
    ): Boolean {
        val last = lastFocusTime.get()
        // Focus duration stays null until a focus time has been recorded; otherwise it is clamped
        // at zero.
        val elapsedMs = if (last == Long.MIN_VALUE) {
            null
        } else {
            (clock.now() - last).coerceAtLeast(minimumValue = 0L)
        }
        return track(
            eventAction = "focus",
            status = status,
            elapsedMs = elapsedMs,
            detail = detail,
        )
    }

    fun trackCapture(
        status: String?,
        retakeCaptureId: String?,
    ): Boolean {
        return track(
            eventAction = "capture",
            status = status,
            retakeCaptureId = retakeCaptureId,
        )
    }

    fun trackResult(
        retakeCaptureId: String,
        retakeScore: Double?,
        resultAvailable: Boolean,
    ): Boolean {
        val safeRetakeScore = retakeScore?.takeIf { it.isFinite() }
        // A missing result takes precedence over a missing score, so an unavailable result with no
        // score reports algorithm_result_missing.
        val status = when {
            !resultAvailable -> "algorithm_result_missing"
            safeRetakeScore == null -> "retake_score_missing"
            else -> "completed"
        }
        // The non-null assertion holds because completed is only chosen when safeRetakeScore is
        // non-null. Baseline 0.8 and retake 0.5 give delta 0.3 and scoreImproved 1; retake 0.9
        // gives -0.1 and 0.
        val scoreDelta = if (status == "completed" && baselineScore != null) {
            baselineScore - safeRetakeScore!!
        } else {
            null
        }
        return track(
            eventAction = "result",
            status = status,
            retakeCaptureId = retakeCaptureId,
            retakeResultScore = if (resultAvailable) {
                safeRetakeScore
            } else {
                null
            },
            scoreDelta = scoreDelta,
            scoreImproved = scoreDelta?.let {
                if (it > 0.0) {
                    1
                } else {
                    0
                }
            },
            includeRetakeElapsed = true,
        )
    }

    fun trackFlowEnd(
        status: String?,
        retakeCaptureId: String?,
    ): Boolean {
        return track(eventAction = "flow_end", status = status, retakeCaptureId = retakeCaptureId)
    }

    /**
     * Latches the first computed latency: with a start of 1000, a call at 1300 returns 300, and a
     * later call at 1500 still returns 300. Returns null while the start time is unset.
     */
    fun elapsedSinceCaptureStart(now: Long): Long? {
        val startTime = captureStartTime.get()
        if (startTime == Long.MIN_VALUE) {
            return null
        }
        val elapsedMs = (now - startTime).coerceAtLeast(minimumValue = 0L)
        firstResultLatency.compareAndSet(Long.MIN_VALUE, elapsedMs)
        val firstLatency = firstResultLatency.get()
        return firstLatency.takeIf { it != Long.MIN_VALUE }
    }

    private fun track(
        eventAction: String,
        status: String?,
        retakeCaptureId: String? = null,
        elapsedMs: Long? = null,
        retakeResultScore: Double? = null,
        scoreDelta: Double? = null,
        scoreImproved: Int? = null,
        includeRetakeElapsed: Boolean = false,
        detail: String? = null,
    ): Boolean {
        // The action is claimed before the report is built, so if reporting throws, that action
        // stays marked and later calls return false.
        if (!reportedActions.add(eventAction)) {
            return false
        }
        val now = clock.now()
        val captureElapsedMs = elapsedSinceCaptureStart(now = now)
        val lastRetakeAt = lastRetakeTime.get()
        // Only the result stage asks for retake elapsed time; every other stage reports it as
        // null.
        val retakeElapsed = if (!includeRetakeElapsed || lastRetakeAt == Long.MIN_VALUE) {
            null
        } else {
            (now - lastRetakeAt).coerceAtLeast(minimumValue = 0L)
        }
        sink.report(
            CameraPerformanceEvent(
                type = "blur_auto_retake",
                status = status.orEmpty(),
                eventAction = eventAction,
                sessionId = captureGroup,
                cameraType = cameraInfo?.cameraType,
                cameraLensType = cameraInfo?.cameraLensType,
                scene = cameraInfo?.scene,
                retakeCaptureMs = retakeElapsed,
                blurScore = retakeScore,
                retakeStrategy = "refocus",
                captureId = this.initialCaptureId,
                retakeCaptureId = retakeCaptureId,
                autoRetakeVersion = "v1",
                errorMessage = detail.takeIf { status == "focus_timeout" },
                focusMs = elapsedMs?.coerceAtLeast(minimumValue = 0L),
                costMs = captureElapsedMs?.coerceAtLeast(minimumValue = 0L),
                initialBlurScore = baselineScore,
                retakeBlurScore = retakeResultScore,
                blurScoreDelta = scoreDelta,
                blurImproved = scoreImproved,
            ),
        )
        return true
    }

    companion object {
        /**
         * Matches by substring, so any status containing released or closed anywhere counts as a
         * release failure.
         */
        fun isReleaseFailure(status: String): Boolean {
            return status.contains("released") ||
                status.contains("closed") ||
                status.contains("use_case_released")
        }
    }
}
