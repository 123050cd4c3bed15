package com.ss.android.service.push

import android.app.Application
import android.content.Context
import appcontext.AbTestSetting

interface IPushService {

    fun initPush(application: Application, appContext: AbTestSetting?)
    /**
     * Initializes the push SDK alone; startPush starts it.
     */
    fun initPush()
    /**
     * source names the caller; force starts the SDK again when it runs already.
     */
    fun startPush(source: String, force: Boolean)
    fun initWsChannel(application: Application)
    fun clearSessionKey()
    /**
     * sessionId is nullable, so a connect may be attempted without a session.
     */
    fun connectWsChannel(sessionId: String?)
    fun connectWsChannel(context: Context, sessionId: String)
    /**
     * Remove with the same listener instance so it stops receiving messages.
     */
    fun addWsListener(listener: OnPersistentConnMsgListener)
    fun removeWsListener(listener: OnPersistentConnMsgListener)

}
