/*
 * Declares the events the native WebSocket layer reports: connection state changes and errors,
 * text and binary messages, binary failures and log lines; @Keep keeps the methods from being
 * renamed.
 */
package com.ss.common.wschannel.ws_cronet

import androidx.annotation.Keep
import org.json.JSONException

@Keep
interface WsCallback {
    @Keep
    @Throws(JSONException::class)
    fun onConnectionStateChanged(state: Int, url: String, error: String)

    @Keep
    fun onTextMessage(message: String)

    @Keep
    fun onBinaryMessageReceived(data: ByteArray)

    @Keep
    fun onBinaryMessageErrorCallback(errorMessage: String)

    @Keep
    fun onLogInfo(logInfo: String)

    @Keep
    fun onConnectionError(state: Int, url: String, error: String)
}
