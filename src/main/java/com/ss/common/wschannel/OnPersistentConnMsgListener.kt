package com.ss.common.wschannel

import com.bytedance.common.wschannel.model.WsChannelMsg
import java.io.IOException

interface OnPersistentConnMsgListener {
    val service: Int

    val method: Int

    @Throws(IOException::class)
    fun onReceiveMsg(wsChannelMsg: WsChannelMsg)
}
