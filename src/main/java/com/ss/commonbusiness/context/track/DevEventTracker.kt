package com.ss.commonbusiness.context.track

import com.welsato.common.track.CommonEventTracker
import com.welsato.common.track.LogParams

/** Sends a developer (stability) event with its params. */
object DevEventTracker {
    fun logEvent(eventName: String, params: LogParams, withDefaults: Boolean) {
        val json = params.toJson()
        CommonEventTracker.logCustomEvent(
            eventName,
            extra = json.keys().asSequence().associateWith { json.get(it) },
            withDefaults = withDefaults
        )
    }
}
