package com.ss.android.business.push

import android.app.Application
import android.content.Context
import androidx.annotation.Keep
import com.bytedance.common.utility.concurrent.ThreadPoolHelper
import com.bytedance.common.wschannel.event.ConnectionState
import com.bytedance.push.PushManager
import com.ss.android.common.applog.AppLog
import com.ss.android.common.utility.extension.safeString
import com.ss.android.infrastructure.utils.AppLogDeviceInfoHelper
import com.ss.common.ehiaccount.provider.AccountProvider
import com.ss.common.wschannel.DeviceInfoReadyCallback
import com.ss.common.wschannel.WsChannelHelper
import com.ss.commonbusiness.context.track.TrackReporter
import logging.Logger
import appcontext.AbTestSetting
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.service.push.IPushService
import com.ss.android.service.push.OnPersistentConnMsgListener

@Keep
class PushServiceImpl : IPushService {

    /**
     * Clears the stored session id first, so it is cleared even when no key can be sent. The empty
     * key goes out only while connected and a device id is known.
     */
    override fun clearSessionKey() {
        WsChannelHelper.sessionId = ""
        val wsConnection = WsChannelHelper.getWsConnection()
        if (wsConnection == null || wsConnection.state != ConnectionState.CONNECTED) {
            return
        }
        // Without a device id, nothing is sent.
        val deviceId = WsChannelHelper.getDeviceId() ?: return
        Logger.d(
            "WsChannelHelper",
            "clearSessionKey deviceId ${WsChannelHelper.getDeviceId()} sessionId ${WsChannelHelper.getSessionId()} userId ${AppLog.getUserId()}"
        )
        // The connection is read again here, and `?.` skips the send if it has gone null since the
        // check above.
        WsChannelHelper.getWsConnection()?.send(WsChannelHelper.buildSessionKey(deviceId, ""))
    }

    override fun addWsListener(listener: OnPersistentConnMsgListener) {
        WsChannelHelper.getDeviceId()
        // Adding and removing listeners take the same helper lock, so the list is never changed by
        // both at once.
        synchronized(WsChannelHelper.getLock()) {
            Logger.i("WsChannelHelper", "addListener: " + listener.javaClass)
            WsChannelHelper.getWsListeners().add(listener)
        }
    }

    override fun connectWsChannel(context: Context, sessionId: String) {
        WsChannelHelper.connect(context, sessionId)
    }

    override fun initPush() {
        Logger.d("PushServiceImpl", "initPush")
        // An init failure is logged and reported as a stability event, never rethrown to the
        // caller.
        runCatching {
            PushManager.init()
        }.onFailure {
            Logger.e("PushServiceImpl", "initPush error", it)
            TrackReporter.logDevFeatureStability("bd_push_init_error") {
                put("error_message", it.message.safeString())
            }
        }
    }

    override fun initPush(application: Application, appContext: AbTestSetting?) {
        initPush()
    }

    override fun connectWsChannel(sessionId: String?) {
        connectWsChannel(BaseApplication.instance, sessionId.orEmpty())
    }

    override fun initWsChannel(application: Application) {
        WsChannelHelper.getDeviceId()
        // The session id is stored before the device-info callback is registered.
        WsChannelHelper.sessionId = AccountProvider.getSessionId()
        AppLogDeviceInfoHelper.addListener(DeviceInfoReadyCallback(application))
    }

    override fun removeWsListener(listener: OnPersistentConnMsgListener) {
        WsChannelHelper.getDeviceId()
        synchronized(WsChannelHelper.getLock()) {
            Logger.i("WsChannelHelper", "removeListener: " + listener.javaClass)
            WsChannelHelper.getWsListeners().remove(listener)
        }
    }

    override fun startPush(source: String, force: Boolean) {
        Logger.i("PushServiceImpl", "startPush for $source")
        // The start runs on a pool thread, and its failures are only reported, never thrown back
        // here.
        ThreadPoolHelper.submitRunnable {
            runCatching {
                PushManager.start(source, force)
            }.onFailure {
                TrackReporter.logDevFeatureStability("bd_push_start_error") {
                    put("error_message", it.message.safeString())
                }
            }
        }
    }

    companion object
}
