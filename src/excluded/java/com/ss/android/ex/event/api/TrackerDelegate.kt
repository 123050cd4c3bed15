/*
 * Singleton that forwards every ITracker call unchanged to the implementation found in the service
 * registry.
 */
package com.ss.android.ex.event.api

import com.core.service.ext.getService
import org.json.JSONObject

object TrackerDelegate : ITracker {

    /**
     * Looked up once, on first access of the object; the !! throws NullPointerException there if
     * no ITracker is registered.
     */
    private val delegate = getService(ITracker::class)!!

    override fun teaTrackEvent(serviceName: String, params: JSONObject) = delegate.teaTrackEvent(serviceName, params)

    override fun slardarTrackEvent(serviceName: String, status: Int, category: JSONObject?, metric: JSONObject?, extraLog: JSONObject?) = delegate.slardarTrackEvent(serviceName, status, category, metric, extraLog)

    override fun isSample(event: String): Boolean {
        return delegate.isSample(event)
    }
}
