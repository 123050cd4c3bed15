/*
 * Logs the outcome of opening another app as a dev_open_app_result event.
 */
package com.ss.android.business.web.utils

import com.ss.commonbusiness.context.track.TrackEventsKt

object OpenAppResultTracker {

    fun reportOpenAppResult(
        result: Int,
        packageString: String,
        timeOut: Int,
        background: Int,
        uri: String
    ) {
        // The five arguments travel as key-value pairs; the null and false arguments are passed to
        // logEvent unchanged.
        TrackEventsKt.logEvent(
            "dev_open_app_result",
            null,
            arrayOf(
                "result" to result,
                "package_string" to packageString,
                "uri" to uri,
                "time_out" to timeOut,
                "background" to background
            ),
            false
        )
    }
}
