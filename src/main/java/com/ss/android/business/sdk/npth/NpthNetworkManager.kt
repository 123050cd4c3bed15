/*
 * Configures the crash SDK's network setup and starts it. It first picks a starting report domain
 * from the TTP flag, then points the monitor config at the boot domain and installs the header
 * provider. It then initialises the SDK and registers the crash callback. A main-thread coroutine
 * later switches the domain to the global one once two awaited values complete.
 */
package com.ss.android.business.sdk.npth

import com.bytedance.crash.CrashType
import com.bytedance.crash.Npth
import com.bytedance.privacy.dispatch.DispatchManager
import com.ss.android.common.utility.context.BaseApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import logging.Logger
import monitor.MonitorDomainConfig

object NpthNetworkManager {
    fun init(context: BaseApplication){
        CoroutineHolder.appScope.apply{
            Npth.setUseLocalDomain(true)
            Logger.i("NpthNetworkManager", "[init] isTTP: ${DispatchManager.isUSTTP}")
            Npth.setDomainName(if (DispatchManager.isUSTTP)"https://mon.app-us.example" else "https://mon-boot.app.example")
            // The monitor domain is the boot domain in both TTP cases.
            MonitorDomainConfig.domain = "https://mon-boot.app.example"
            MonitorDomainConfig.update()
            Npth.setRequestHeaderProvider(RequestHeaderProvider())
            launch(Dispatchers.Main) {
                Logger.d("NpthNetworkManager", "Waiting for MelveRen init and TNC config...")

                // Suspends until both values complete; if either never completes, the SDK keeps
                // the domain chosen above.
                awaitAll(CoroutineHolder.reportChannel, CoroutineHolder.reportChannelBackup)

                Logger.d("NpthNetworkManager", "Both conditions met!")
                Npth.setDomainName("https://mon.global.example")
            }
            // Runs right after launch returns, without waiting for the domain switch, so early
            // reports use the starting domain.
            Npth.init(context, NpthCommonParams(), true, true, true)
            Npth.registerCrashCallback(CrashLogCallback(), CrashType.ALL)
        }
    }
}
