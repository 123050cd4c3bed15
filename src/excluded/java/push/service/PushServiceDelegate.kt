package push.service

import android.app.Application
import android.content.Context
import app.servicelocator.ServiceLocator
import wschannel.WsChannelListener

/**
 * Stateless forwarder. Each method hands its arguments unchanged to the implementation
 * ServiceLocator resolves.
 */
object PushServiceDelegate : IPushService {

    /**
     * Resolved once, on first access to this object, and reused for every later call.
     */
    private val service = ServiceLocator.loadFirst(IPushService::class.java, "com/ss/android/service/push/IPushService")

    override fun addWsListener(listener: WsChannelListener) {
        service.addWsListener(listener)
    }

    override fun clearSessionKey() {
        service.clearSessionKey()
    }

    override fun connectWsChannel(context: Context, sessionId: String) {
        service.connectWsChannel(context, sessionId)
    }

    override fun initPush() {
        service.initPush()
    }

    override fun initWsChannel(application: Application) {
        service.initWsChannel(application)
    }

    override fun removeWsListener(listener: WsChannelListener) {
        service.removeWsListener(listener)
    }

    override fun startPush(source: String, isDebugForRawVal: Boolean) {
        service.startPush(source, isDebugForRawVal)
    }
}
