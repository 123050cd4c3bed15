package com.ss.common.wschannel.ws_cronet.client

import com.ss.common.wschannel.ws_cronet.WsCallback
import org.json.JSONException
import org.json.JSONObject

class WsCallbackImpl : WsCallback {
    override fun onBinaryMessageErrorCallback(errorMessage: String) {
        EhiWsClient.snapshotListenersForActiveOwner().forEach {
            it.onBinaryMessageErrorCallback(errorMessage)
        }
    }

    override fun onBinaryMessageReceived(data: ByteArray) {
        EhiWsClient.snapshotListenersForActiveOwner().forEach {
            it.onBinaryMessageReceived(data)
        }
    }

    override fun onConnectionError(code: Int, url: String, error: String) {
        EhiWsClient.snapshotListenersForActiveOwner().forEach {
            it.onConnectionError(code, url, error)
        }
    }

    @Throws(JSONException::class)
    override fun onConnectionStateChanged(state: Int, url: String, error: String) {
        // 中文说明：连接状态先在 Kotlin 层落一份，再分发给各监听器。
        synchronized(EhiWsClient.stateLock) {
            EhiWsClient.lastConnectionState = state
            when (state) {
                0 -> {
                    EhiWsClient.isConnected = false
                    // A blank URL keeps the value stored by connect. States 1 to 3 never change
                    // the URL, and any other state only updates lastConnectionState.
                    if (!url.isBlank()) {
                        EhiWsClient.currentConnectionUrl = url
                    }
                }
                4 -> {
                    EhiWsClient.isConnected = true
                    if (!url.isBlank()) {
                        EhiWsClient.currentConnectionUrl = url
                    }
                }
                1, 2, 3 -> {
                    EhiWsClient.isConnected = false
                }
            }
        }
        EhiWsClient.snapshotListenersForActiveOwner().forEach {
            it.onConnectionStateChanged(state, url, error)
        }
    }

    override fun onLogInfo(logInfo: String) {
        val result = runCatching {
            val json = JSONObject(logInfo)
            // has() is checked first so a missing key gives null, not optLong's 0 or optBoolean's
            // false.
            val buildConnectionTimeMs = json.takeIf { it.has("build_connection_time") }
                ?.optLong("build_connection_time")
            val isBackground = json.takeIf { it.has("is_background") }
                ?.optBoolean("is_background")
            val traceId = JsonUtils.optNonEmptyString("trace_id", json)
            val responseHeader = JsonUtils.parseJsonObject("response_header", json)
            val logIdFromResponse = responseHeader?.let { JsonUtils.optNonEmptyString("x-tt-logid", it) }
            val requestLogHeader = JsonUtils.parseJsonObject("request_log", json)
                ?.let { JsonUtils.parseJsonObject("header", it) }
                ?.let { JsonUtils.optNonEmptyString("x-tt-logid", it) }
            val wsErrorRequestHeader = JsonUtils.parseJsonObject("ws_error", json)
                ?.let { JsonUtils.parseJsonObject("request_log", it) }
                ?.let { JsonUtils.parseJsonObject("header", it) }
                ?.let { JsonUtils.optNonEmptyString("x-tt-logid", it) }
            val wsError = JsonUtils.parseJsonObject("ws_error", json)
            WsInfo(
                connTime = buildConnectionTimeMs,
                isBackground = isBackground,
                traceId = traceId,
                logId = logIdFromResponse ?: requestLogHeader ?: wsErrorRequestHeader,
                code = wsError?.let { JsonUtils.optNonEmptyString("code", it) },
                errorCodeMessage = wsError?.let { JsonUtils.optNonEmptyString("message", it) },
            )
        }.getOrNull()

        EhiWsClient.snapshotListenersForActiveOwner().forEach { listener ->
            result?.let { listener.onWsInfo(it) }
        }
    }

    override fun onTextMessage(message: String) {
        EhiWsClient.snapshotListenersForActiveOwner().forEach {
            it.onTextMessage(message)
        }
    }
}
