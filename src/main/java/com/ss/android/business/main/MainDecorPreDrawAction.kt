package com.ss.android.business.main

import android.view.View
import com.welsato.common.track.ColdStartPerformanceTracker

/**
 * Runs once, just before the main screen's first draw. On a cold start it records the main first
 * frame in the cold-start timeline, has the cross-platform service told of the first frame, and it
 * hands the initial tab's pending first-frame token to the tracker.
 */
internal class MainDecorPreDrawAction(
    private val decorView: View,
    private val activity: MainActivity,
) : Runnable {
    override fun run() {
        val now = System.nanoTime()
        if (activity.isColdStart) {
            val timeline = ColdStartPerformanceTracker.timeline
            synchronized(timeline.lock) {
                val state = timeline.currentState()
                if (state != null && state.mainFirstFrameNanos == null) {
                    state.mainFirstFrameNanos = now
                }
            }
        }
        // The cross-platform service hears of the first frame on a later pass of the main loop.
        decorView.post(FirstFrameRunnable)
        // The view is drawn when this runs, so a pending token for the initial tab is complete.
        val pending = activity.coldStartPending ?: return
        if (decorView.isAttachedToWindow) {
            activity.coldStartPending = null
            activity.firstFrameTracker.reportToken(pending)
        }
    }
}
