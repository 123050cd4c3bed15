package com.ss.android.service.push

import android.app.Application
import com.ss.android.common.AppContext
import com.ss.common.wschannel.OnPersistentConnMsgListener

interface IPushService {

    fun initPush(application: Application, appContext: AppContext?)
    fun initWsChannel(application: Application)
    fun clearSessionKey()
    /**
     * sessionId is nullable, so a connect may be attempted without a session.
     */
    fun connectWsChannel(sessionId: String?)
    /**
     * Remove with the same listener instance so it stops receiving messages.
     */
    fun addWsListener(listener: OnPersistentConnMsgListener)
    fun removeWsListener(listener: OnPersistentConnMsgListener)

}
