/*
 * Sends one main-tab first-frame timing from a snapshot as a dev_feature_stability event of type
 * android_main_tab_first_frame.
 */
package com.ss.android.business.main

import com.welsato.common.track.LogParams
import com.ss.commonbusiness.context.track.logEventWithParams

internal class FirstFrameReportRunnable(private val snapshot: MainTabFirstFrameSnapshot) : Runnable {
    override fun run() {
        // runCatching catches any exception from building or logging the event, so a failed report
        // does not reach the caller of run.
        runCatching {
            val params = LogParams()
            params.put("type", "android_main_tab_first_frame")
            params.put("version", "1")
            params.put("name", snapshot.name)
            params.put("scene", snapshot.scene)
            params.put("duration", snapshot.durationMs)
            params.put("is_precreate", snapshot.isPrecreated)
            logEventWithParams("dev_feature_stability", params, true)
        }
    }
}
