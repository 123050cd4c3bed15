/*
 * Implementations handle each received channel message and may throw IOException to the caller.
 */
package com.ss.android.infrastructure.ws

import com.bytedance.common.wschannel.model.WsChannelMsg
import java.io.IOException

/**
 * 接收ws消息
 */
interface OnPersistentConnMsgListener {
    @Throws(IOException::class)
    fun onReceiveMsg(wsChannelMsg: WsChannelMsg)
}
