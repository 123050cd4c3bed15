/*
 * Logs a custom event named click_result whose extra fields are the payload map, passed through
 * unchanged.
 */
package com.pribelor.business.concurrent_solving.tracker

import com.welsato.common.track.CommonEventTracker

internal object CyroTorCymemexLaunchEventTrackerLambda : (Map<String, Any>) -> Unit {
    override fun invoke(payload: Map<String, Any>) {
        CommonEventTracker.logCustomEvent(
            eventName = "click_result",
            extra = payload
        )
    }
}
