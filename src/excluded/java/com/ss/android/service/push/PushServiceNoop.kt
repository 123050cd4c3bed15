package com.ss.android.service.push

import android.app.Application
import android.content.Context
import androidx.annotation.Keep
import com.ss.android.common.AppContext
import com.ss.common.wschannel.OnPersistentConnMsgListener

@Keep
class PushServiceNoop : IPushService {
    override fun addWsListener(listener: OnPersistentConnMsgListener) {
    }

    override fun clearSessionKey() {
    }

    override fun connectWsChannel(context: Context, sessionId: String) {
    }

    override fun connectWsChannel(sessionId: String?) {
    }

    override fun initPush() {
    }

    override fun initPush(application: Application, appContext: AppContext?) {
    }

    override fun initWsChannel(application: Application) {
    }

    override fun removeWsListener(listener: OnPersistentConnMsgListener) {
    }

    override fun startPush(source: String, force: Boolean) {
    }

}
