/*
 * Reports an SEO question-creation failure as a "dev_feature_stability" event with fixed type and
 * scene values, where the error message is the only part that changes.
 */
package com.ss.android.business.applink

import com.welsato.common.track.LogParams
import com.ss.commonbusiness.context.track.TrackEventsKt

object SeoCreateFailTracker {

    /**
     * Zero fills status, duration and error_code, because no real values exist for this failure.
     */
    private const val DEFAULT_VALUE = 0

    @JvmStatic
    fun reportCreateFailure(errorMsg: String) {
        TrackEventsKt.logEventWithParams(
            "dev_feature_stability",
            LogParams().apply {
                put("type", "seo")
                put("scene", "seo_create_question")
                put("status", DEFAULT_VALUE)
                put("log_id", "")
                put("duration", DEFAULT_VALUE.toLong())
                put("error_code", DEFAULT_VALUE)
                put("error_message", errorMsg)
            },
            false
        )
    }
}
