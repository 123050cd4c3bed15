package com.pribelor.business.live.manager

import com.pribelor.business.live.utils.TutorProLogWrapper
import com.ss.android.common.utility.context.BaseApplication
import infra.app.wschannel.listener.WsListener
import infra.sdk.network.channel.model.WsChannelMsg

/**
 * A push on this service/method only triggers a fresh status poll. The payload is logged, not
 * parsed. The service id differs between debug and release builds.
 */
internal class WsChannelListener : WsListener {
    private val channelServiceId = if (BaseApplication.instance.isDebugMode()) {
        20027
    } else {
        20032
    }
    private val channelMethodId = 6

    override fun serviceId(): Int {
        return channelServiceId
    }

    override fun methodId(): Int {
        return channelMethodId
    }

    override fun onReceive(msg: WsChannelMsg) {
        TutorProLogWrapper.instance.log("ProcessStateManager", "onReceive ws Msg ${msg.payload}")
        ProcessStateManager.requestStatus()
    }

}
