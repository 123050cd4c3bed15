/*
 * Singleton that forwards all four ITrackerManager calls, both teaTrackEvent overloads included,
 * unchanged to the registered ITrackerManager implementation, adding no logic of its own.
 */
package com.ss.android.ex.event.api

import com.core.service.ext.getService
import org.json.JSONObject

object TrackerManagerDelegator : ITrackerManager {

    /**
     * Looked up once, when the object is first touched; if getService returns null, the !! throws
     * NullPointerException at that point, so no call is ever forwarded.
     */
    private val delegate = getService(ITrackerManager::class)!!

    override fun teaTrackEvent(serviceName: String, category: JSONObject?, metric: JSONObject?, extraLog: JSONObject?) {
        delegate.teaTrackEvent(serviceName, category, metric, extraLog)
    }

    override fun teaTrackEvent(serviceName: String, params: JSONObject) {
        delegate.teaTrackEvent(serviceName, params)
    }

    override fun slardarTrackEvent(serviceName: String, status: Int, category: JSONObject?, metric: JSONObject?, extraLog: JSONObject?) {
        delegate.slardarTrackEvent(serviceName, status, category, metric, extraLog)
    }

    override fun trackEvent(serviceName: String, status: Int, category: JSONObject?, metric: JSONObject?, extraLog: JSONObject?) {
        delegate.trackEvent(serviceName, status, category, metric, extraLog)
    }
}
