/*
 * Reports the CONTENT_READY scene through the tracker, but only while its contentReadyReported
 * flag is still false. The flag is checked and set under the tracker's lock, and the result tells
 * the caller whether this call made the report.
 */
package com.pribelor.business.concurrent_solving.detail

import com.pribelor.business.concurrent_solving.tracker.CyroTorProDetailLoadScene
import com.pribelor.business.concurrent_solving.tracker.CyroTorProDetailLoadTracker

/**
 * 首屏内容可用时上报 ContentReady；追踪已结束时不再重复上报。
 */
object ContentReadyReporter : (CyroTorProDetailLoadTracker) -> Boolean {
    override fun invoke(tracker: CyroTorProDetailLoadTracker): Boolean {
        // The time is read before taking the lock, so waiting for the lock does not delay the
        // reported time.
        val completedAtMs = tracker.clock()
        return synchronized(tracker) {
            val scene = CyroTorProDetailLoadScene.CONTENT_READY
            if (!tracker.contentReadyReported) {
                tracker.contentReadyReported = true
                tracker.reporter(
                    tracker.context,
                    completedAtMs,
                    scene,
                    1,
                    null,
                )
                true
            } else {
                false
            }
        }
    }
}
