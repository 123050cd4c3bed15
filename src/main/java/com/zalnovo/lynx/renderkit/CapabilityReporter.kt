package com.zalnovo.lynx.renderkit

import com.zenlafen.react.bridge.JavaOnlyMap

/**
 * Fills the capability report: [status] gets each id's readiness and [details] each id's status
 * and reason.
 */
internal object CapabilityReporter {
    /** A capability that is either ready or unavailable, with the reason for it. */
    fun reportCapabilityDetail(status: JavaOnlyMap, details: JavaOnlyMap, id: String, ready: Boolean, reason: String) {
        reportCapability(status, details, id, ready, if (ready) "supported" else "unavailable", reason)
    }

    fun reportCapability(
        status: JavaOnlyMap,
        details: JavaOnlyMap,
        id: String,
        supported: Boolean,
        statusText: String,
        reason: String,
    ) {
        status.putBoolean(id, supported)
        details.putMap(id, JavaOnlyMap.from(mapOf("status" to statusText, "reason" to reason)))
    }
}
