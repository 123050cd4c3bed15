package com.ss.android.common.lib

import android.util.Log
import org.json.JSONObject

/**
 * The app's glue to the app-log SDK's v3 events. The SDK (outside, not served) is not here, so
 * each event is written to the log under the tag "AppLog", as the SDK's debug mode does.
 */
object AppLogNewUtils {
    @JvmStatic
    fun onEventV3(event: String?, params: JSONObject?) {
        Log.d("AppLog", "onEventV3 $event ${params ?: "{}"}")
    }
}
