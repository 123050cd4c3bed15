/*
 * Declares the tracking contract as an IService, with two teaTrackEvent overloads plus
 * slardarTrackEvent and trackEvent; category, metric and extraLog may be null, while params may
 * not.
 */
package com.ss.android.ex.event.api

import com.bytedance.news.common.service.manager.IService
import org.json.JSONObject

interface ITrackerManager : IService {

    fun teaTrackEvent(serviceName: String, category: JSONObject?, metric: JSONObject?,  extraLog: JSONObject?)

    fun teaTrackEvent(serviceName: String, params: JSONObject)

    fun slardarTrackEvent(serviceName: String, status: Int, category: JSONObject?, metric: JSONObject?, extraLog: JSONObject?)

    fun trackEvent(serviceName: String, status: Int, category: JSONObject?, metric: JSONObject?, extraLog: JSONObject?)
}
