/*
 * Passes events from IReportInject to EventLogger.logSimple, turning the parameter map into a
 * JSONObject by writing it as a JSON string and parsing that string back.
 */
package com.pribelor.commonbusiness.storeregion

import com.bytedance.privacy.basics.IReportInject
import com.welsato.common.track.EventLogger
import com.ss.android.common.utility.extension.toJsonString
import logging.Logger
import org.json.JSONException
import org.json.JSONObject

class EventReporter : IReportInject {
    override fun onEvent(eventName: String, map: HashMap<String, Any>?) {
        try {
            val str = if (map != null) {
                map.toJsonString()
            } else {
                null
            }
            // A null map gives a null param, and logSimple is still called. A JSONException skips
            // logSimple and is only written to Logger.
            val param = if(str != null) JSONObject(str) else null
            EventLogger.logSimple(eventName, param)
        } catch (e: JSONException) {
            Logger.e("ReportInject", "onEvent: JSONException", e)
        }
    }
}
