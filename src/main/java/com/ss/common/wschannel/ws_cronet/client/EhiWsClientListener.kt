/*
 * Mirrors WsCallback's connection, message and error events without the log callback, and adds
 * onWsInfo for delivering WsInfo records to the listener.
 */
package com.ss.common.wschannel.ws_cronet.client

import androidx.annotation.Keep
import org.json.JSONException

@Keep
interface EhiWsClientListener {
    @Throws(JSONException::class)
    fun onConnectionStateChanged(state: Int, url: String, error: String)
    fun onTextMessage(message: String)
    fun onBinaryMessageReceived(data: ByteArray)
    fun onBinaryMessageErrorCallback(errorMessage: String)
    fun onConnectionError(state: Int, url: String, error: String)
    fun onWsInfo(wsInfo: WsInfo)
}
