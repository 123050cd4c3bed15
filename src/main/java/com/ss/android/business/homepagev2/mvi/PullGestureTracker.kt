/*
 * Turns a finished pull gesture into a HomePullDownAtTopSample of pulled size and duration. The
 * drag state (dragging, pullStartMillis, pullSizeDp) is set by callers during the gesture.
 * finishGesture reports a sample only when both a start time and a positive size were recorded. It
 * then clears the pull state so the next gesture starts fresh.
 */
package com.ss.android.business.homepagev2.mvi

internal class PullGestureTracker(
    val nowMillis: () -> Long,
    val reportSample: (HomePullDownAtTopSample) -> Unit,
    val debugLog: (String) -> Unit,
) {
    var gestureId = 0L
    var dragging = false
    var pullStartMillis: Long? = null
    var pullSizeDp = 0f

    fun finishGesture(nestedScrollSource: String) {
        if (!dragging) {
            debugLog("stage=finish_skip gesture_id=$gestureId source=$nestedScrollSource reason=not_dragging")
            return
        }

        dragging = false
        val sample = pullStartMillis?.takeIf { pullSizeDp > 0f }?.let {
            // Elapsed time is clamped to 0..Int.MAX_VALUE, so a clock that steps backward gives 0
            // instead of a negative duration.
            val durationMs = (nowMillis() - it).coerceAtLeast(0L).coerceAtMost(Int.MAX_VALUE.toLong()).toInt()
            HomePullDownAtTopSample(pullSizeDp, durationMs)
        }
        if (sample != null) {
            debugLog("stage=finish gesture_id=$gestureId source=$nestedScrollSource action=report size_dp=${sample.sizeDp} duration_ms=${sample.durationMs}")
        } else {
            debugLog("stage=finish_skip gesture_id=$gestureId source=$nestedScrollSource reason=no_top_pull")
        }
        pullStartMillis = null
        pullSizeDp = 0f
        sample?.let(reportSample)
    }
}
