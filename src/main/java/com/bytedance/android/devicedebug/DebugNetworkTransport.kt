package com.bytedance.android.devicedebug

/**
 * Network transport kinds, each paired with a short string value.
 */
enum class DebugNetworkTransport(val protocolValue: String) {
    RPC("rpc"),
    HTTP("http"),
    SSE("sse"),
    WEB_SOCKET("ws"),
    OTHER("network"),
}
