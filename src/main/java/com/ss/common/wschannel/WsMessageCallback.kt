/*
 * Single-method callback for a WebSocket channel message, whose handling may throw IOException.
 */
package com.ss.common.wschannel

import com.bytedance.common.wschannel.model.WsChannelMsg
import java.io.IOException

interface WsMessageCallback {

    @Throws(IOException::class)
    fun onReceiveMsg(wsChannelMsg: WsChannelMsg)
}
