/*
 * Runs when the first frame of a cold start is reached. It stamps the first-frame time on the
 * sink's current record and builds an event while holding the sink lock, then delivers that event
 * after the lock is released. It then unregisters the tracker's lifecycle listener under
 * listenerLock. Next it settles any pending cold-start tab exposure against the page resolved from
 * the activity's current fragment. Finally it posts FirstFrameRunnable to the decor view.
 */
package com.ss.android.business.main

import android.view.View
import com.welsato.common.track.ColdStartEvent
import com.welsato.common.track.ColdStartEventSink
import com.welsato.common.track.ColdStartPerformanceTracker
import com.ss.android.common.utility.lifecycle.LifecycleHandlers

class ColdStartTrackingTask(private val view: View, private val activity: MainActivity) : Runnable {
    override fun run() {
        val sink = ColdStartPerformanceTracker.eventSink
        val now = System.nanoTime()
        // The event is only built inside the lock. onEvent is called afterwards, so the sink's
        // handling does not run while the lock is held.
        val event: ColdStartEvent? = synchronized(sink.lock) {
            val record = sink.currentRecord()
            val startTime = record?.startTime
            // The first frame is recorded only once and never before the start time
            if (record != null && startTime != null && record.firstFrameTime == null && now >= startTime) {
                record.firstFrameTime = now
                ColdStartEventSink.buildEvent(record)
            } else {
                null
            }
        }
        if (event != null) {
            sink.onEvent(event)
        }
        // The flag is checked and cleared under the same lock, so removeListener runs at most once
        // even if this task runs more than once.
        synchronized(ColdStartPerformanceTracker.listenerLock) {
            if (ColdStartPerformanceTracker.isListenerRegistered) {
                LifecycleHandlers.removeListener(ColdStartPerformanceTracker.lifecycleListener)
                ColdStartPerformanceTracker.isListenerRegistered = false
            }
        }
        // Only an exposure whose source is "cold_start_initial" is handled. A current fragment
        // with a null tag makes current null, which is recorded as a mismatch.
        activity.pendingTabExposure?.takeIf { it.source == "cold_start_initial" }?.let { exposure ->
            val current = activity.currentFragment?.let {
                PageNameResolver.resolve(
                    it.tag ?: return@let null,
                    MainActivity.isHomePageConfigEnabled(),
                    activity.isLiveTutorTabShown
                )
            }
            // The pending exposure is cleared before tracking, so it is reported once.
            activity.pendingTabExposure = null
            val matched = current == exposure.page
            activity.firstFrameTracker.apply {
                if (matched) trackExposure(exposure) else trackMismatch(exposure)
            }
        }
        activity.window.decorView.post(FirstFrameRunnable)
    }
}
