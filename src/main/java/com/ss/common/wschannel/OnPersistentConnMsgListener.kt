/*
 * Extends the push service's persistent-connection listener with integer service and method
 * properties, and declares that onReceiveMsg may throw IOException.
 */
package com.ss.common.wschannel

import com.bytedance.common.wschannel.model.WsChannelMsg
import java.io.IOException

interface OnPersistentConnMsgListener : com.ss.android.service.push.OnPersistentConnMsgListener {
    val service: Int

    val method: Int

    @Throws(IOException::class)
    override fun onReceiveMsg(wsChannelMsg: WsChannelMsg)
}
