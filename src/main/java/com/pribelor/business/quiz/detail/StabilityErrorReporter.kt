/*
 * Sends a dev_feature_stability log event whose status is always 1, carrying the caller's type,
 * scene and error message.
 */
package com.pribelor.business.quiz.detail

import com.welsato.common.track.LogParams
import com.ss.commonbusiness.context.track.logEventWithParams

internal object StabilityErrorReporter {

    fun reportStabilityError(type: String, scene: String, errorMessage: String) {
        val params = LogParams().apply {
            put("type", type)
            put("scene", scene)
            put("status", 1)
            put("error_message", errorMessage)
        }
        logEventWithParams("dev_feature_stability", params, false)
    }
}
