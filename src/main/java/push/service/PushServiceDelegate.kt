/*
 * Implements IPushService by forwarding each call, with unchanged arguments, to the implementation
 * that ServiceLocator.loadFirst returns when the object is first initialised. The two
 * connectWsChannel overloads and the two initPush overloads stay separate calls on the underlying
 * service, so the caller's arguments pick the overload. Listeners go straight to the service, and
 * this object keeps no state beyond the service reference.
 */
package push.service

import android.app.Application
import android.content.Context
import app.servicelocator.ServiceLocator
import appcontext.AbTestSetting
import com.ss.android.service.push.IPushService
import com.ss.android.service.push.OnPersistentConnMsgListener

object PushServiceDelegate : IPushService {

    private val service = ServiceLocator.loadFirst(IPushService::class.java, "com/ss/android/service/push/IPushService")

    override fun addWsListener(listener: OnPersistentConnMsgListener) {
        service.addWsListener(listener)
    }

    override fun clearSessionKey() {
        service.clearSessionKey()
    }

    override fun connectWsChannel(context: Context, sessionId: String) {
        service.connectWsChannel(context, sessionId)
    }

    override fun connectWsChannel(sessionId: String?) {
        service.connectWsChannel(sessionId)
    }

    override fun initPush() {
        service.initPush()
    }

    override fun initPush(application: Application, appContext: AbTestSetting?) {
        service.initPush(application, appContext)
    }

    override fun initWsChannel(application: Application) {
        service.initWsChannel(application)
    }

    override fun removeWsListener(listener: OnPersistentConnMsgListener) {
        service.removeWsListener(listener)
    }

    override fun startPush(source: String, isDebugForRawVal: Boolean) {
        service.startPush(source, isDebugForRawVal)
    }
}
