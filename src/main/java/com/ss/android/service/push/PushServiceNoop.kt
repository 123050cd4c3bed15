package com.ss.android.service.push

import android.app.Application
import android.content.Context
import androidx.annotation.Keep
import appcontext.AbTestSetting

/**
 * Every IPushService method here has an empty body. Calls to connect, initialise, start or add
 * listeners return at once and change nothing.
 */
@Keep
class PushServiceNoop : IPushService {
    /**
     * The listener is not stored, so it never receives messages, and removing it later has no
     * effect.
     */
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

    override fun initPush(application: Application, appContext: AbTestSetting?) {
    }

    override fun initWsChannel(application: Application) {
    }

    override fun removeWsListener(listener: OnPersistentConnMsgListener) {
    }

    /**
     * Both source and force are ignored.
     */
    override fun startPush(source: String, force: Boolean) {
    }

}
