/*
 * Turns the outcome of a fetch into the reply to the page's bridge call. On success the response
 * map is wrapped with a status and returned as a success result.
 */
package com.ss.android.business.web.bridge

import logging.AppLogger
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext
import java.util.HashMap

class FetchResponseAction(private val url: String, private val bridgeContext: IBridgeContext): (Boolean, HashMap<*, *>?, String?) -> Unit {
    override fun invoke(success: Boolean, response: HashMap<*, *>?, message: String?) {
        if (success) {
            AppLogger.i("CommonJsBridgeEvent", "jsb fetch success, request url : $url")
            // The status is always 200 here, and the response map may be null when it is passed
            // on.
            val result = CommonJsBridgeEvent.buildFetchResponse(response, 200)
            bridgeContext.callback(BridgeResult.createSuccessResult(result))
        } else {
            AppLogger.i("CommonJsBridgeEvent", "jsb fetch error, request url : $url")
            // On failure only the message is returned, and the response map is dropped.
            bridgeContext.callback(BridgeResult.createErrorResult(message))
        }
    }
}
