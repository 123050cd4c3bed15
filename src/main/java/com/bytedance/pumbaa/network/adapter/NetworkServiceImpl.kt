/*
 * Initializes the network component at most once across all instances. If the caller left the
 * proxy's event monitor empty, it fills it in from the service locator, then passes every input on
 * to NetworkComponent.init. The once-only flag lives in the companion object, so all instances
 * share it.
 */
package com.bytedance.pumbaa.network.adapter

import app.config3.HeliosSettings
import app.services2.ServiceLocator
import com.bytedance.helios.network.NetworkComponent
import com.bytedance.pumbaa.base.InitCallback
import com.bytedance.pumbaa.base.AppInfo
import com.bytedance.pumbaa.base.CommonProxy
import com.bytedance.pumbaa.common.interfaces.IEventMonitor
import com.bytedance.pumbaa.network.adapter.api.INetworkService
import com.ss.android.ugc.aweme.framework.services.annotation.ServiceImpl
import java.util.concurrent.atomic.AtomicBoolean

@ServiceImpl
class NetworkServiceImpl : INetworkService {
    companion object {
        @JvmField
        val initialized = AtomicBoolean(false)
    }

    @JvmField
    var readyCallback: (() -> HeliosSettings)? = null

    override fun init(
        appInfo: AppInfo,
        proxy: CommonProxy,
        readyCallback: (() -> HeliosSettings)?,
        accountConfig: InitCallback?
    ) {
        // Only the call that flips the flag from false to true goes on. Every later call, from any
        // thread or instance, returns here without storing its callback.
        if (!initialized.compareAndSet(false, true)) return

        if (proxy.eventMonitor == null) {
            proxy.eventMonitor = ServiceLocator.Holder.instance.getService(IEventMonitor::class.java)
        }
        this.readyCallback = readyCallback
        NetworkComponent.init(appInfo, proxy, readyCallback, accountConfig)
    }

}
