// Stand-in for the XBridge SDK's error report of one call (no registry serves the SDK): the
// extensions the SDK notes on the call, kept for the report, and the fallback-method event logged.
package com.bytedance.sdk.xbridge.protocol.impl.errors

import android.util.Log

class JSBErrorReportModel {
    val jsbExtension = LinkedHashMap<String, Any?>()

    fun putJsbExtension(key: String, value: Any?) {
        jsbExtension[key] = value
    }

    fun reportSecureFallbackMethodEvent() {
        Log.w("JSBErrorReportModel", "secure bridge passed as a fallback method: $jsbExtension")
    }
}
