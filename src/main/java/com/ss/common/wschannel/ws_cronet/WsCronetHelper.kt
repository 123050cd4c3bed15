/*
 * Loads the g_ws_cronet native library on first use of the object and exposes its WebSocket
 * operations as JNI functions: setup with a callback, connect, text and binary sends, disconnect,
 * release and a connection check. The Kotlin side only forwards calls, and all behaviour lives in
 * native code.
 */
package com.ss.common.wschannel.ws_cronet

import androidx.annotation.Keep
import com.bytedance.librarian.Librarian
import logging.Logger

@Keep
object WsCronetHelper {
    private var LOG_TAG = "GauthCommonLog"

    /**
     * Runs once, on first access to the object, so the load is attempted before any external
     * function is reached; a failure is only logged.
     */
    init {
        try {
            Librarian.loadLibrary("g_ws_cronet")
        } catch (e: Exception) {
            Logger.e(LOG_TAG, "initLibrary e=$e")
            e.printStackTrace()
        }
    }

    fun init(
        pingPongTimeout: Int,
        isPpe: Boolean,
        isBoe: Boolean,
        ttEnv: String,
        callback: WsCallback
    ) {
        initWs(pingPongTimeout, isPpe, isBoe, ttEnv, callback)
    }

    @Keep
    external fun initWs(
        pingPongTimeout: Int,
        isPpe: Boolean,
        isBoe: Boolean,
        ttEnv: String,
        callback: WsCallback
    )

    @Keep
    external fun connectWs(url: String): Boolean

    @Keep
    external fun sendTextSync(message: String): String

    @Keep
    external fun sendTextAsync(message: String)

    @Keep
    external fun sendBinaryAsync(data: ByteArray)

    @Keep
    external fun disConnectWs()

    @Keep
    external fun releaseWs()

    @Keep
    external fun isConnected(): Boolean
}
