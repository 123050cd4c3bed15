package com.ss.commonbusiness.looprequest

import com.bytedance.common.wschannel.model.WsChannelMsg
import com.ss.android.service.push.OnPersistentConnMsgListener

/**
 * Requests again at once when a push message matches the requester's loop.
 */
class PersistentConnMsgListener(private val requester: LoopRequester<*, *>) : OnPersistentConnMsgListener {
    override fun onReceiveMsg(msg: WsChannelMsg) {
        if (requester.isStarted && requester.isMatchPush(msg)) {
            LoopRequester.log("push matched, request")
            requester.request()
        }
    }
}
