package com.pribelor.business.drabetia.manager

import com.welsato.common.track.LogParams
import com.ss.common.wschannel.ws_cronet.client.EhiWsClientListener
import com.ss.common.wschannel.ws_cronet.client.WsInfo
import com.ss.commonbusiness.context.track.logEventWithParams
import logging.Logger
import org.json.JSONObject
import study.tracker.ConnectionTracker
import wsstate.BackgroundState

/**
 * 学堂 Cronet WebSocket 监听器。
 * 实现 EhiWsClientListener，回调内先通过 skipIfReleasing 守卫，
 * 然后转发到 DrabeTiaWsContext 的对应组件处理。
 */
internal class DrabeTiaWsListener(private val manager: DrabeTiaWsManager) : EhiWsClientListener {

    override fun onTextMessage(message: String) {
        // Every callback checks skipIfReleasing first, so events that arrive during teardown are
        // dropped before touching any state.
        if (manager.skipIfReleasing(null, "onTextMessage")) return
        Logger.i(TAG, "onTextMessage receive: $message ")
        BackgroundState.appendLog("[I] onTextMessage: $message")
        manager.context.msgParserController.parseMsg(message)
    }

    override fun onBinaryMessageReceived(data: ByteArray) {
        if (manager.skipIfReleasing(null, "onBinaryMessageReceived")) return
        try {
            Logger.i(TAG, "onBinaryMessageReceived size=${data.size}")
            manager.context.msgParserController.parseBinaryMsg(data)
        } catch (e: Exception) {
            Logger.e(TAG, "onBinaryMessageReceived parse error: ${e.message} ")
        }
    }

    override fun onBinaryMessageErrorCallback(errorMessage: String) {
        if (manager.skipIfReleasing(null, "onBinaryMessageErrorCallback")) return
        Logger.i(TAG, "onBinaryMessageErrorCallback errorMessage: $errorMessage ")
        BackgroundState.appendLog("[E] onBinaryMessageError: $errorMessage")
    }

    override fun onConnectionStateChanged(state: Int, url: String, error: String) {
        if (manager.skipIfReleasing(state, "onConnectionStateChanged")) return

        val tracker = manager.context.techTracker
        // The log id is read from the shared debug state and sent as "" when absent.
        val activeConnectionLogId = BackgroundState.wsInfoState.value?.logId
        // state: 0 = CONNECTING, 2 = CONNECT_FAILED, 3 = CONNECT_CLOSED, 4 = CONNECTED
        val connectionFailedBeforeUpdate: Boolean? = when (state) {
            0 -> {
                tracker.connected = false
                null
            }

            // Read isConnected before clearing it. That lets a failure after a successful connect
            // be reported as "teaching" rather than "loading".
            2, 3 -> {
                val wasConnected = tracker.connected
                tracker.connected = false
                wasConnected
            }

            4 -> {
                tracker.connected = true
                null
            }

            else -> null
        }

        // Connect success and failure are tracked only while a request is pending. Each branch
        // reports at most once per request.
        if (tracker.requesting) {
            when (state) {
                2, 3 -> {
                    if (!tracker.retrying) {
                        val source = tracker.requestSource ?: "unknown"
                        val connectedBeforeFailure = connectionFailedBeforeUpdate ?: tracker.connectionFailed
                        // onConnectionError pops these contexts in FIFO order to learn the source
                        // and connection phase of the matching failure.
                        tracker.errorSnapshots.addLast(
                            ConnectionTracker.ConnectionErrorSnapshot(source, connectedBeforeFailure)
                        )
                        tracker.retrying = true
                        val itemType = if (connectedBeforeFailure) "teaching" else "loading"
                        Logger.i(
                            "DrabeTiaTechTracker",
                            "trackFailure requestSource=$source state=$state error=$error " +
                                "logId=$activeConnectionLogId itemType=$itemType"
                        )
                        logEventWithParams(
                            "dev_feature_stability",
                            LogParams().apply {
                                put("type", "language_study_tracker")
                                put("task_type", "websocket_connect_fail")
                                put("source", source)
                                put("error_message", error)
                                put("error_code", state)
                                put("log_id", activeConnectionLogId ?: "")
                                put("is_background", if (BackgroundState.isBackground.value) "1" else "0")
                                put("item_type", itemType)
                            },
                            immediate = true
                        )
                        // Clear the request state so a later close or fail for the same request is
                        // not reported again.
                        tracker.requesting = false
                        tracker.requestSource = null
                        tracker.connectionFailed = false
                        tracker.retrying = false
                    }
                }

                4 -> {
                    // Here connectionFailed marks that success was already reported for this
                    // request, so repeated CONNECTED events log once. It is reset on failure.
                    if (!tracker.connectionFailed) {
                        val source = tracker.requestSource ?: "unknown"
                        tracker.connectionFailed = true
                        Logger.i(
                            "DrabeTiaTechTracker",
                            "trackSuccess requestSource=$source logId=$activeConnectionLogId"
                        )
                        logEventWithParams(
                            "dev_feature_stability",
                            LogParams().apply {
                                put("type", "language_study_tracker")
                                put("task_type", "websocket_connect_success")
                                put("source", source)
                                put("log_id", activeConnectionLogId ?: "")
                                put("is_background", if (BackgroundState.isBackground.value) "1" else "0")
                            },
                            immediate = true
                        )
                    }
                }
            }
        }

        when (state) {
            0 -> BackgroundState.appendLog("[I] onConnectionStateChanged state = CONNECTING")

            2 -> {
                val obj = JSONObject()
                obj.put("language_websocket_error", JSONObject())
                manager.context.dispatchJson(obj)
                manager.stateNotifier.onConnectionStateChanged(state, url, error)
                BackgroundState.appendLog("[I] onConnectionStateChanged state = CONNECT_FAILED, error=$error")
                Logger.i(TAG, "WebSocket CONNECT_FAILED, error: $error")
            }

            // The error event is dispatched before the releasing check, so listeners hear of the
            // close even when no reconnect follows.
            3 -> {
                val obj = JSONObject()
                obj.put("language_websocket_error", JSONObject())
                manager.context.dispatchJson(obj)

                if (manager.releasing) {
                    Logger.i(TAG, "ignore CONNECT_CLOSED because websocket is releasing")
                    return
                }

                // Only one automatic reconnect is allowed between successful connects. For
                // example, the first close sets attempts to 1 and reconnects. A second close
                // before CONNECTED notifies state 3 with "connect_close_failed" instead.
                if (manager.reconnectAttempts < 1) {
                    manager.reconnectAttempts++
                    if (BackgroundState.isBackground.value) {
                        // In the background the reconnect is deferred by flag instead of run now.
                        // The attempt still counts.
                        manager.pendingReconnect = true
                        Logger.i(TAG, "WebSocket CONNECT_CLOSED in background, delay reconnect until foreground. retryCount=${manager.reconnectAttempts}")
                    } else {
                        Logger.i(TAG, "WebSocket CONNECT_CLOSED, auto reconnect once. retryCount=${manager.reconnectAttempts}")
                        manager.reconnect(isClickRetry = false)
                    }
                } else {
                    manager.stateNotifier.onConnectionStateChanged(3, url, "connect_close_failed")
                    Logger.i(TAG, "WebSocket CONNECT_CLOSED again after retry, dispatch CONNECT_FAILED directly")
                }
            }

            4 -> {
                // The first CONNECTED on this manager sends "connected" and every later one sends
                // "reconnected". wasConnected is never cleared here.
                val eventKey = if (manager.wasConnected) {
                    "language_websocket_reconnected"
                } else {
                    manager.wasConnected = true
                    "language_websocket_connected"
                }
                val obj = JSONObject()
                obj.put(eventKey, JSONObject())
                manager.context.dispatchJson(obj)

                // Reset every retry counter so the next close gets its own automatic retry.
                manager.reconnectAttempts = 0
                manager.pendingReconnect = false
                manager.foregroundRetryCount = 0
                manager.stateNotifier.onConnectionStateChanged(state, url, error)
                BackgroundState.appendLog("[I] onConnectionStateChanged state = CONNECTED")
                Logger.i(TAG, "WebSocket CONNECTED: $url")
            }

            else -> {
                manager.stateNotifier.onConnectionStateChanged(state, url, error)
                BackgroundState.appendLog("[I] onConnectionStateChanged state=$state error=$error")
            }
        }
    }

    override fun onConnectionError(state: Int, url: String, error: String) {
        if (manager.skipIfReleasing(state, "onConnectionError")) return
        // The notifier runs before parsing, so it always receives the raw error string.
        manager.stateNotifier.notifyConnectionError(url, error)
        // The error may be JSON with "code" and "message" fields. A missing or non-int code falls
        // back to state, and a missing message falls back to the raw text. Non-JSON text yields
        // the pair (state, error).
        val parsed = runCatching {
            val jsonObject = JSONObject(error)
            val ecode = if (jsonObject.has("code")) jsonObject.optInt("code", state) else state
            val errorMessage = jsonObject.optString("message", error)
            ecode to errorMessage
        }.onFailure { throwable ->
            Logger.w(TAG, "parseConnectionErrorPayload fail, fallback to raw. err=${throwable.message}")
        }

        val (parsedErrorCode, parsedErrorMessage) = parsed.getOrNull() ?: (state to error)
        val tracker = manager.context.techTracker
        // If no context is queued, the current isConnected decides the item type and the source is
        // "unknown".
        val errorContext = tracker.errorSnapshots.pollFirst()
        val connectedBeforeFailure = errorContext?.connectedBeforeFailure ?: tracker.connected
        val itemType = if (connectedBeforeFailure) "teaching" else "loading"
        val source = errorContext?.requestSource ?: "unknown"
        Logger.i(
            "DrabeTiaTechTracker",
            "trackConnectionError requestSource=$source state=$state errorCode=$parsedErrorCode " +
                "errorMessage=$parsedErrorMessage itemType=$itemType connectedBeforeFailure=$connectedBeforeFailure"
        )
        logEventWithParams(
            "dev_feature_stability",
            LogParams().apply {
                put("type", "language_study_tracker")
                put("task_type", "connection_error")
                put("source", source)
                put("error_code", parsedErrorCode)
                put("error_message", parsedErrorMessage)
                put("is_background", if (BackgroundState.isBackground.value) "1" else "0")
                put("item_type", itemType)
            },
            immediate = true
        )
        Logger.i(TAG, "onConnectionError state:$state, errorCode:$parsedErrorCode, errorMessage:$parsedErrorMessage ")
    }

    override fun onWsInfo(wsInfo: WsInfo) {
        if (manager.skipIfReleasing(null, "onWsInfo")) return
        Logger.i(TAG, "onWsInfo receive: $wsInfo ")
        val tracker = manager.context.techTracker
        // The pending request source is only read here, never cleared.
        val source = tracker.requestSource ?: "unknown"
        Logger.i(
            "DrabeTiaTechTracker",
            "trackWsInfo requestSource=$source " +
                "code=${wsInfo.code} " +
                "errorMsg=${wsInfo.errorCodeMessage} " +
                "logId=${wsInfo.logId} " +
                "pendingRequestSource=${tracker.requestSource} "
        )
        logEventWithParams(
            "dev_feature_stability",
            LogParams().apply {
                put("type", "language_study_tracker")
                put("task_type", "websocket_ws_info")
                put("source", source)
                put("error_message", wsInfo.errorCodeMessage)
                put("error_code", wsInfo.code)
                put("log_id", wsInfo.logId ?: "")
            },
            immediate = true
        )
        // Publish the latest info for the debug view only after the event is logged.
        BackgroundState.wsInfoState.value = wsInfo
        BackgroundState.appendLog("[I] onWsInfo: $wsInfo")
    }

    companion object {
        private const val TAG = "DrabeTiaWsManager"
    }
}
