package com.ss.common.wschannel

/**
 * The app's WebSocket channel ids: the service on which business pushes arrive. Requesters that
 * listen for pushes register under this service and use it as their request type.
 */
object WsChannelConfig {
    private const val SERVICE_ID = 1

    @JvmStatic
    fun getServiceId(): Int = SERVICE_ID

    @JvmStatic
    fun getRequestType(): Int = SERVICE_ID
}
