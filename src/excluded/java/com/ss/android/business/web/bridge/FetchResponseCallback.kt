/*
 * Turns the outcome of a bridge fetch into a reply for the web page. It logs the request URL,
 * writes a timing line to the debug log, and then calls the bridge context back with a success or
 * an error result.
 */
package com.ss.android.business.web.bridge

import app.debug2.DebugServiceProxy
import bridge.BooleanStringCallback
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext
import logging.AppLogger
import org.json.JSONObject
import java.util.HashMap

class FetchResponseCallback(
    private val url: String,
    private val currentCode: Long,
    private val bridgeContext: IBridgeContext,
) : BooleanStringCallback {
    override fun invoke(
        isSuccess: Boolean,
        ret: HashMap<*, *>?,
        msg: String?,
    ) {
        if (isSuccess) {
            AppLogger.instance.i("CommonJsBridgeEvent", "jsb fetch success, request url : $url")
            val res = JSONObject()
            // On success the status is always 200, whatever the map holds.
            res.put("status", 200)
            try {
                res.put("response", JSONObject(ret))
            } catch (e: Exception) {
                // "response" is left out when the map can't be converted
            }
            AppLogger.instance.d("CommonJsBridgeEvent", "fetch, onResponse:success, res:$res")
            // The bracketed figure is the current time minus currentCode, so currentCode works as
            // a millisecond start time. For example, a start of 1000 logged at 1250 gives [250].
            DebugServiceProxy.instance.logDebugLog(
                "jsb_fetch",
                "$currentCode [${System.currentTimeMillis() - currentCode}] success url $url",
                false,
            )
            bridgeContext.callback(BridgeResult.createSuccessResult(res))
        } else {
            AppLogger.instance.i("CommonJsBridgeEvent", "jsb fetch error, request url : $url")
            DebugServiceProxy.instance.logDebugLog(
                "jsb_fetch",
                "$currentCode [${System.currentTimeMillis() - currentCode}] fail url $url",
                false,
            )
            // On failure, msg is passed on unchanged as the error text and may be null; ret is
            // ignored.
            bridgeContext.callback(BridgeResult.createErrorResult(msg))
        }
    }
}
