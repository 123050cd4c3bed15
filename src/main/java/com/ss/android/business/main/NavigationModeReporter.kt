package com.ss.android.business.main

import com.ss.commonbusiness.context.track.EventTracker
import com.welsato.common.track.LogParams

/**
 * Reports the system navigation mode that [NavigationModeTrackingTask] detected ("buttons",
 * "gesture" or "unknown").
 */
internal class NavigationModeReporter(private val mode: String) : Runnable {
    override fun run() {
        EventTracker.track("dev_navigation_mode", LogParams().apply { put("navigation_mode", mode) }, false)
    }
}
