/*
 * Holds process-wide prefetch state: the settings switch, fields for the config and business,
 * executors and the prefetch engine. The engine is created lazily on first use and hands every
 * prefetch request to networkExecutor, which turns it into a WebRequestHelper call. That call is a
 * GET with extras as parameters, or a POST with extras merged into the body. Both paths answer the
 * engine's callback with status 200 and the response text on success, or with a Throwable carrying
 * the request's error message.
 */
package com.ss.android.business.web.prefetch

import android.annotation.SuppressLint
import com.bytedance.ies.tools.prefetch.PrefetchBusiness
import com.bytedance.ies.tools.prefetch.PrefetchConfig
import com.bytedance.ies.tools.prefetch.PrefetchEngine
import com.bytedance.ies.tools.prefetch.PrefetchEngineImpl
import com.bytedance.ies.tools.prefetch.PrefetchJsbHandler
import com.bytedance.ies.tools.prefetch.ProcessManager
import com.ss.android.business.web.utils.WebRequestHelper
import com.ss.android.common.utility.extension.safeRun
import com.ss.android.common.utility.utils.JsonConvertUtils
import com.ss.android.infrastructure.settings.SettingManagerDelegator
import logging.Logger
import org.json.JSONObject
import java.util.concurrent.Executors

object WebPrefetchInitializer {

    const val TAG = "WebPrefetchInitializer"
    var prefetchEnabled = false
    var prefetchConfig: PrefetchConfig? = null
    /**
     * Read on the first isSwitchEnabled call and then cached, so later changes to the setting are
     * not seen while the process lives.
     */
    val switchLazy = lazy { SettingManagerDelegator.webViewSetting().enablePrefetch }
    fun isSwitchEnabled() = switchLazy.value
    /**
     * A single thread runs submitted tasks one at a time, in the order they were submitted.
     */
    @SuppressLint("CI_NotAllowInvokeExecutorsMethods", "CI_ByteDanceKotlinRules_Static_Names")
    val ioExecutor = Executors.newSingleThreadExecutor()

    /** The business WebImpl.initPrefetch builds, and whether it has been built. */
    var business: PrefetchBusiness? = null
    var initialized = false

    @SuppressLint("CI_ByteDanceKotlinRules_Static_Names")
    val networkExecutor = object : PrefetchJsbHandler {
        override fun prefetch(
            url: String,
            headers: Map<*, *>,
            extras: Map<*, *>?,
            callback: ProcessManager.Callback
        ) {
            // Starts empty and becomes the request parameters only when extras is non-null.
            var body = JSONObject()
            safeRun({
                extras?.let { body = JSONObject(it) }
            }, null)
            WebRequestHelper.sendRequest(
                "get", url, JsonConvertUtils.jsonToMap(JSONObject(headers)), JsonConvertUtils.jsonToMap(body)
            ) { success, response, errorMsg ->
                if (success) {
                    Logger.i(
                        TAG,
                        "jsb fetch success, request url : $url"
                    )
                    val prefetchResponse = PrefetchJsbHandler.PrefetchResponse()
                    // The response map, or an empty map when it is null, becomes JSON whose
                    // response field is passed back as rawBody.
                    val jsonObj = WebRequestHelper.generateResponse(response ?: HashMap())
                    // The status is set to 200 for every success that sendRequest reports.
                    prefetchResponse.statusCode = 200
                    prefetchResponse.rawBody = jsonObj.getString("response")
                    callback.onSuccess(prefetchResponse)
                } else {
                    // The engine receives a Throwable carrying errorMsg, which may be null.
                    callback.onError(Throwable(errorMsg))
                    Logger.i(
                        TAG,
                        "jsb fetch error, request url : $url"
                    )
                }

            }
        }

        override fun prefetchWithBody(
            url: String,
            headers: Map<*, *>,
            mimeType: String,
            body: JSONObject,
            extras: Map<*, *>?,
            callback: ProcessManager.Callback
        ) {
            var body2 = JSONObject()
            safeRun({
                extras?.let { body2 = JSONObject(it) }
            }, null)
            // Extras are copied into body key by key, overwriting equal keys and changing the
            // caller's object; for example, body {"a":1} with extras {"a":2,"b":3} is sent as
            // {"a":2,"b":3}.
            val iterator = body2.keys()
            while (iterator.hasNext()) {
                val key = iterator.next()
                key?.let { body.put(it, body2.get(it)) }
            }

            WebRequestHelper.sendRequest(
                "post", url, JsonConvertUtils.jsonToMap(JSONObject(headers)), JsonConvertUtils.jsonToMap(body)
            ) { success, response, errorMsg ->
                if (success) {
                    Logger.i(TAG, "jsb fetch success, request url : $url")
                    val prefetchResponse = PrefetchJsbHandler.PrefetchResponse()
                    val jsonObj = WebRequestHelper.generateResponse(response ?: HashMap())
                    prefetchResponse.statusCode = 200
                    prefetchResponse.rawBody = jsonObj.getString("response")
                    callback.onSuccess(prefetchResponse)
                } else {
                    callback.onError(Throwable(errorMsg))
                    Logger.i(TAG, "jsb fetch error, request url : $url")
                }
            }
        }
    }

    /** The engine the page's prefetch bridge sends its requests to; it fetches through networkExecutor. */
    val processor: PrefetchEngine by lazy { PrefetchEngineImpl(networkExecutor) }
}
