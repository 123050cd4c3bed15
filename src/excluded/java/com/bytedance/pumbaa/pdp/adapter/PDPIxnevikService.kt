/*
 * Sets up the policy-decision pipeline at startup. It stores the proxy in PdpConfig, sets the
 * debug flag, shares the monitor thread's executor with PdpGlobals, and appends interceptors to
 * the decision and monitor chains. updateSettings does nothing here.
 */
package com.bytedance.pumbaa.pdp.adapter

import com.bytedance.helios.common.utils.MonitorThread
import com.bytedance.pumbaa.base.AppInfo
import com.bytedance.pumbaa.base.CommonProxy
import com.bytedance.pumbaa.pdp.adapter.api.IPDPIxnevikService
import com.ss.android.ugc.aweme.framework.services.annotation.ServiceImpl
import ixnevik.decision.BpeaRulerFilter
import ixnevik.decision.DecisionMonitor
import ixnevik.decision.MonitorInterceptor
import decision.PdpConfig
import pipeline.PdpGlobals

@ServiceImpl
class PDPIxnevikService : IPDPIxnevikService {
    override fun init(
        appInfo: AppInfo,
        proxy: CommonProxy,
        readyCallback: (() -> Any?)?,
        config: Nothing?,
    ) {
        PdpConfig.proxy = proxy
        PdpGlobals.debugMode = appInfo.isDebug || appInfo.channel == "local_test"
        // ensureStarted is called before the executor is read, so PdpGlobals receives the executor
        // only after that call.
        MonitorThread.ensureStarted()
        PdpGlobals.executor = MonitorThread.executor
        // Interceptors are appended and init has no guard against repeat calls, so each call adds
        // them again. BpeaRulerFilter goes in ahead of MonitorInterceptor.
        PdpGlobals.decisionChain.interceptors.apply {
            add(BpeaRulerFilter.instance)
            add(MonitorInterceptor.instance)
        }
        PdpGlobals.monitorChain.interceptors.apply {
            add(DecisionMonitor.instance)
        }
    }

    override fun updateSettings() {
    }
}
