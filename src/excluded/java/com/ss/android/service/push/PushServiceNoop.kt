package com.ss.android.service.push

import android.app.Application
import android.content.Context
import androidx.annotation.Keep
import push.service.IPushService
import wschannel.WsChannelListener

@Keep
class PushServiceNoop : IPushService {
    override fun addWsListener(listener: WsChannelListener) {
    }

    override fun clearSessionKey() {
    }

    override fun connectWsChannel(context: Context, sessionId: String) {
    }

    override fun initPush() {
    }

    override fun initWsChannel(application: Application) {
    }

    override fun removeWsListener(listener: WsChannelListener) {
    }

    override fun startPush(source: String, force: Boolean) {
    }

}
