/*
 * One handler per received channel message, which may throw IOException to its caller.
 */
package com.ss.android.infrastructure.ws

import com.bytedance.common.wschannel.model.WsChannelMsg
import java.io.IOException

interface WsMessageCallback {
    @Throws(IOException::class)
    fun onReceiveMsg(wsChannelMsg: WsChannelMsg)
}
