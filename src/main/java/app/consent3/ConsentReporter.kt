/*
 * Builds analytics events for the consent SDK. reportConsentApi flattens one consent API call into
 * a Bundle, and sendEvent adds appId and the SDK fields, read at send time, before queuing the
 * event on the Tea thread.
 */
package app.consent3

import android.os.Bundle
import app.applog.TeaEventTask
import com.bytedance.common.utility.StringUtils
import com.ss.android.common.applog.TeaThread
import com.ss.android.common.lib.AppLogNewUtils
import com.ss.android.ugc.aweme.pns.consentapi.data.ConsentRecordRequestBody

object ConsentReporter {
    var appId = ""

    fun sendEvent(eventName :String, params: Bundle?) {
        try {
            // A null Bundle throws here and is caught below, so the event is dropped with only a
            // printed stack trace.
            params!!.putString("app_id", appId)
            params.putString("sdk_name", "pns_consent_sdk")
            params.putString("sdk_version", "2.7.4.4")
            val userID = AppLogNewUtils.DEFAULT_VALUE
            if (!StringUtils.isEmpty(eventName)) {
                // The timestamp is taken at call time, not when the queued task runs; an empty
                // event name skips queuing.
                val now = System.currentTimeMillis()
                TeaThread.getInst().ensureTeaThreadLite(TeaEventTask(now, params, eventName))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * analysis consentapi, report.
     */
    fun reportConsentApi(
        apiName: String,
        bodies: MutableList<ConsentRecordRequestBody>?,
        apiStatusCode: String,
        apiStatusMsg: String,
        enterFrom: String
    ) {
        val params = Bundle()
        params.putString("api_name", apiName)
        params.putString("api_status_code", apiStatusCode)
        params.putString("api_status_msg", apiStatusMsg)
        // Only the first body fills these fields. A null or empty list sends null values.
        params.putString("consent_key", bodies?.firstOrNull()?.entityKey)
        // Kotlin's toString on a null status yields the text "null", so this field is never a null
        // value.
        params.putString("consent_status", bodies?.firstOrNull()?.status.toString())
        params.putString("collection_flow", bodies?.firstOrNull()?.businessFlow)
        // The plural fields cover every body in list order, so keys a and b give "a,b".
        params.putString("consent_keys", bodies?.map { it.entityKey }?.joinToString(","))
        params.putString("consent_statuses", bodies?.map { it.status }?.joinToString(","))
        params.putString("collection_flows", bodies?.map { it.businessFlow }?.joinToString(","))
        params.putString("enter_from", enterFrom)
        sendEvent("pns_consent_sdk_api", params)
    }

}
