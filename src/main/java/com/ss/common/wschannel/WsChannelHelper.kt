package com.ss.common.wschannel

import android.content.Context
import com.bytedance.common.wschannel.channel.WsChannelConnection
import com.bytedance.common.wschannel.model.WsChannelMsg
import com.ss.android.common.applog.TeaAgent
import com.ss.android.service.push.OnPersistentConnMsgListener
import logging.Logger
import org.json.JSONObject

/**
 * The app's persistent push channel: one WebSocket to the channel server (the system property
 * `ws.channel.url`, by default this machine), opened for the device id and the account's session
 * id. Each message goes to the registered listeners.
 */
object WsChannelHelper {
    private const val TAG = "WsChannelHelper"
    private const val URL_PROPERTY = "ws.channel.url"
    private const val DEFAULT_URL = "ws://127.0.0.1:8080/ws/channel"

    @Volatile
    var sessionId: String = ""

    private val lock = Any()
    private val wsListeners = mutableListOf<OnPersistentConnMsgListener>()

    @Volatile
    private var connection: WsChannelConnection? = null

    fun getLock(): Any = lock

    fun getWsListeners(): MutableList<OnPersistentConnMsgListener> = wsListeners

    fun getWsConnection(): WsChannelConnection? = connection

    /** The device id, or null while the device is not registered yet. */
    fun getDeviceId(): String? = TeaAgent.getServerDeviceId()?.takeIf { it.isNotEmpty() }

    @JvmName("currentSessionId")
    fun getSessionId(): String = sessionId

    /** The message that binds the channel to a device and a session (an empty one unbinds). */
    fun buildSessionKey(deviceId: String, sessionId: String): WsChannelMsg {
        val payload = JSONObject().put("device_id", deviceId).put("session_id", sessionId).toString()
        return WsChannelMsg(0, 0L, payload.toByteArray())
    }

    /** Opens the channel for [sessionId] (closing an open one); nothing opens without a device id. */
    fun connect(context: Context, sessionId: String) {
        this.sessionId = sessionId
        val deviceId = getDeviceId() ?: return
        val url = System.getProperty(URL_PROPERTY, DEFAULT_URL)
        Logger.i(TAG, "connect deviceId $deviceId to $url")
        synchronized(lock) {
            connection?.close()
            connection = WsChannelConnection("$url?device_id=$deviceId&session_id=$sessionId") { msg ->
                val listeners = synchronized(lock) { wsListeners.toList() }
                listeners.forEach { it.onReceiveMsg(msg) }
            }
        }
    }
}
