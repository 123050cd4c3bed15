/*
 * Listens on the push channel for one method and treats each matching message as a cue to poll the
 * classroom status at once; the payload is only logged.
 */
package com.pribelor.business.live.manager

import com.pribelor.business.live.utils.TutorProLogWrapper
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.utils.DebugUtils
import com.ss.android.service.push.OnPersistentConnMsgListener
import com.bytedance.common.wschannel.model.WsChannelMsg

internal class WsChannelListener : OnPersistentConnMsgListener {
    /**
     * The service id depends on whether the app runs in debug mode.
     */
    private val channelServiceId = if (DebugUtils.isDebugMode(BaseApplication.instance)) {
        20027
    } else {
        20032
    }
    private val channelMethodId = 6

    fun serviceId(): Int {
        return channelServiceId
    }

    fun methodId(): Int {
        return channelMethodId
    }

    // The push channel hands every message to each listener; only this method's pushes are read.
    override fun onReceiveMsg(msg: WsChannelMsg) {
        if (msg.method == methodId()) onReceive(msg)
    }

    fun onReceive(msg: WsChannelMsg) {
        TutorProLogWrapper.log("ProcessStateManager", "onReceive ws Msg ${msg.payload}")
        // requestStatus ignores the push if a request is pending or polling is off.
        ProcessStateManager.requestStatus()
    }

}
