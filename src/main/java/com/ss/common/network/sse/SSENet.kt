/*
 * Starts server-sent-event requests through ISSEApi and turns each streamed JSON chunk into
 * listener callbacks. Both entry points merge custom headers over fixed SSE headers and send a
 * debug report. They build the call with a CommonParamsContext of timeouts as its tag, then
 * enqueue an SSEStreamCallback that hands chunks to a parser lambda. The typed path decodes events
 * and may forward some by their eventType code; the raw path only checks for valid JSON.
 * handleError maps exceptions to listener error codes.
 */
package com.ss.common.network.sse

import httpbody.ResponseBody
import com.bytedance.frameworks.baselib.network.http.cronet.impl.CronetIOException
import com.bytedance.frameworks.baselib.network.http.exception.NetworkNotAvailabeException
import com.bytedance.retrofit2.Call
import com.bytedance.ttnet.utils.RetrofitUtils
import com.bytedance.rpc.RpcClient
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.ss.android.business.web.bridge.SseRequestListener
import com.melveren.org.chromium.net.urlconnection.TTRequestCanceledException
import config.CommonParamsContext
import logging.Logger
import http.Header as Header2

/**
 * SSE网络请求工具类
 * 封装Retrofit实现的SSE(Server-Sent Events)流式请求
 */
object SSENet {

    /**
     * Built for each request against the RPC base URL setting, as RpcClient reads it.
     */
    private val sseApi: ISSEApi
        get() = RetrofitUtils.createService(RpcClient.baseUrl(), ISSEApi::class.java)

    /**
     * buildHeaderList copies this list before changing it, so these defaults stay the same across
     * calls.
     */
    private val commonHeaders: List<Header2> = listOf(
        Header2("Connection", "keep-alive"),
        Header2("Accept", "text/event-stream"),
        Header2("Content-Type", "application/json")
    )

    /**
     * SSE POST 请求/下发/解析/分发事件
     **/
    fun <T> postEventStream(
        url: String, body: Any? = null, respType: Class<out T>,
        timeoutConfig: Map<String, Any>? = null,
        callback: SseEventListener<T>, extraHeaders: Map<String, String> = emptyMap()
    ) {
        val headerList = buildHeaderList(extraHeaders)
        SseDeviceDebugReporter.report("POST", url, headerList, null, body)
        val apiCall = sseApi.doPostSSE(url, null, body, headerList, buildTimeoutConfig(timeoutConfig))
        // Returns false on JsonSyntaxException so the stream callback can tell an unparsed chunk.
        // If Gson yields null, onSuccess still receives null and dispatchEventType logs and stops.
        // The lambda's second argument, not the JSON text, is what dispatchEventType forwards to
        // onGetTransEvent.
        val jsonParser: (String, String) -> Boolean = { json, eventType ->
            try {
                val event = Gson().fromJson(json, respType)
                callback.onSuccess(event)
                dispatchEventType(callback, event, eventType) // 反射解析分发
                true
            } catch (e: JsonSyntaxException) { false }
        }
        // Runs before enqueue, so onStart precedes any stream callback.
        callback.onStart()
        apiCall.enqueue(SSEStreamCallback("", null, callback, jsonParser))
    }

    fun requestRawEventStream(
        method: String, url: String, headers: Map<String, String>?,
        query: Map<String, String>?, body: Any?, callback: SseRequestListener
    ): Call<ResponseBody>? {
        // Matching ignores case, so "post" takes the POST branch.
        val upperMethod = method.uppercase()
        val headerList = buildHeaderList(headers)
        val apiCall = when (upperMethod) {
            "GET" -> sseApi.doGetSSE(
                url, query, headerList, buildTimeoutConfig(null)
            )

            "POST" -> sseApi.doPostSSE(
                url, query, body, headerList,
                buildTimeoutConfig(null)
            )

            else -> {
                // 不支持的请求方法：回调错误并返回 null
                callback.onError(-100, "unsupported method:$method")
                return null
            }
        }
        SseDeviceDebugReporter.report(upperMethod, url, headerList, query, body)
        // Parses only to check validity; the parsed value is dropped and onSuccess gets the
        // original text.
        val jsonParser: (String, String) -> Boolean = { json, _ ->
            try {
                Gson().fromJson(json, Object::class.java)
                callback.onSuccess(json)
                true
            } catch (e: JsonSyntaxException) {
                false
            }
        }
        // Unlike postEventStream, no onStart is called; the enqueued call is returned to the
        // caller.
        apiCall.enqueue(SSEStreamCallback("raw ", null, callback, jsonParser))
        return apiCall
    }

    // 自定义请求头按名称（忽略大小写）覆盖公共请求头
    private fun buildHeaderList(customHeaders: Map<String, String>?): MutableList<Header2> {
        val headerList = commonHeaders.toMutableList()
        // Example: a custom "accept" removes the default Accept entry and appends "accept" with
        // the new value at the end. A null map leaves just the three defaults, and blank names are
        // ignored.
        customHeaders?.forEach { (name, value) ->
            if (name.isBlank()) return@forEach
            headerList.removeAll { it.name.equals(name, ignoreCase = true) }
            headerList.add(Header2(name, value))
        }
        return headerList
    }

    private fun buildTimeoutConfig(timeoutConfig: Map<String, Any>?):CommonParamsContext{
        return CommonParamsContext().apply {
            // Values may be any Number or absent; a Number such as 5000 is converted to Long, and
            // an absent value falls back to the default.
            connectTimeout = (timeoutConfig?.get("timeout_connect") as Number?)?.toLong() ?: 10000L
            readTimeout = (timeoutConfig?.get("timeout_read") as Number?)?.toLong() ?: 40000L
            writeTimeout = (timeoutConfig?.get("timeout_write") as Number?)?.toLong() ?: 40000L
        }
    }

    // 反射读取事件对象的 eventType 字段，命中的事件类型回调 onGetTransEvent
    private fun <T> dispatchEventType(callback: SseEventListener<T>, snapshot: Any?, jsonStr: String) {
        if (snapshot == null) {
            Logger.instance.i("SSENet", "snapshot is null，cannot get eventType field")
            return
        }
        try {
            // getDeclaredField looks only at the event's own class, so an eventType inherited from
            // a superclass ends in the NoSuchFieldException branch.
            val eventTypeField = snapshot.javaClass.getDeclaredField("eventType")
            eventTypeField.isAccessible = true
            val eventType = eventTypeField.get(snapshot)
            if (eventType == null) {
                Logger.instance.i("SSENet", "eventType field is null")
                return
            }

            Logger.instance.i("SSENet","eventType: $eventType")
            // Only String and Int convert: "305" becomes 305, while a Long 305L gives null and
            // nothing is dispatched.
            val eventTypeInt = when (eventType) {
                is String -> try { eventType.toInt() } catch (e: NumberFormatException) { Logger.instance.i("SSENet","eventType cannot be converted to Int: $eventType"); null }
                is Int -> eventType
                else -> null
            }

            if (eventTypeInt != null) {
                Logger.instance.i("SSENet","eventType is converted to Int successfully: $eventTypeInt")
                // The range is inclusive, so both 300 and 400 dispatch.
                if (eventTypeInt in 300..400 || eventTypeInt == 17 || eventTypeInt == 100) {
                    Logger.instance.d("SSENet","onGetTransEvent: $jsonStr")
                    callback.onGetTransEvent(jsonStr)
                }
            }
        } catch (e: NoSuchFieldException) {
            Logger.instance.i("SSENet","eventType field is not found")
        } catch (e: IllegalAccessException) {
            Logger.instance.i("SSENet","cannot access eventType field")
        }
    }

    /**
     * Each branch logs, sets a code and message, and reports them to the optional reporter.
     * onError then runs once with that pair. The first matching type check wins.
     */
    fun <T> handleError(callback: SseEventListener<T>, t: Throwable, tag: String, reporter: ErrorReporter?) {
        val errorCode: Int
        val errorMsg: String?
        when (t) {
            is TTRequestCanceledException -> {
                Logger.instance.e("SSENet", "$tag: TTRequestCanceledException, cronet error code ${t.message}")
                errorCode = -1
                errorMsg = t.message
                reporter?.report(errorCode, t.message)
            }
            is NetworkNotAvailabeException -> {
                Logger.instance.e("SSENet", "$tag: network is not available.")
                errorCode = -2
                errorMsg = "network is not available."
                reporter?.report(errorCode, "network is not available.")
            }
            is CronetIOException -> {
                Logger.instance.e("SSENet", "$tag: CronetIOException, cronet error code ${t.statusCode}")
                errorCode = t.statusCode
                // The message here is the request log, not the exception message.
                errorMsg = t.requestLog
                reporter?.report(errorCode, t.requestLog)
            }
            else -> {
                Logger.instance.e("SSENet", "$tag: ${t.message}")
                errorCode = -100
                errorMsg = t.message
                reporter?.report(errorCode, t.message)
            }
        }
        callback.onError(errorCode, errorMsg)
    }
}
