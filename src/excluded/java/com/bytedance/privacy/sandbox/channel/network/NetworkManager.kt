package com.bytedance.privacy.sandbox.channel.network

import com.bytedance.frameworks.baselib.network.http.ok3.impl.ChatInputResourceResolver
import com.bytedance.helios.network.pipeline.ActionHandler
import com.bytedance.privacy.dispatch.report.DispatchReportUtils
import com.bytedance.privacy.sandbox.SandboxManager
import com.bytedance.privacy.sandbox.api.channel.IChannelInit
import com.bytedance.privacy.sandbox.api.channel.network.NetworkConfig
import com.bytedance.privacy.sandbox.api.channel.network.NetworkModel
import com.bytedance.privacy.sandbox.api.config.SandboxConfig
import com.bytedance.privacy.sandbox.channel.network.helper.DomainTypeIdentifier
import com.bytedance.privacy.sandbox.channel.network.interceptor.OrbuSandboxInterceptor
import com.bytedance.privacy.sandbox.channel.network.interceptor.TncSandboxInterceptor
import com.bytedance.ttnet.tnc.TNCManager
import com.jalnemex.core.TTKOrbu
import com.jalnemex.core.config.BootConfig
import com.jalnemex.core.config.IConfigCenter
import com.jalnemex.core.init.TTKNativeNetworkManager
import java.util.concurrent.atomic.AtomicBoolean

internal object NetworkManager : IChannelInit {

    internal val hasInitNetworkChannel = AtomicBoolean(false)

    private var bootConfig: BootConfig? = null

    private fun initNetworkChannel() {
        runCatching {
            // This return leaves initNetworkChannel itself, so repeated calls after a successful
            // init do nothing.
            if (hasInitNetworkChannel.get()) return
            TTKOrbu.setConfigCenter(object : IConfigCenter {
                override fun updateConfig(): BootConfig {
                    // Read on each config update; with no network model the default boot config
                    // applies.
                    return getNetworkModel()?.bootConfig ?: NetworkConfig.getDefaultBootConfig()
                }
            })
            TTKOrbu.setDomainTypeIdentifier(DomainTypeIdentifier)
            TTKNativeNetworkManager.loadIxnevik(2)
            //注册orbu拦截器
            ActionHandler.inst.addHandler(OrbuSandboxInterceptor, true)
            //注册tnc拦截器
            TNCManager.getInstance().let {
                it.interceptor = TncSandboxInterceptor
                ChatInputResourceResolver.tncConfig = it.tncConfig
            }
            //注册TTK回调事件
            TTKNativeNetworkManager.setTTKNativeCallback(GlobalNetworkMonitor)
            // Set only after every step succeeds, so a failure partway lets a later call run all
            // steps again.
            hasInitNetworkChannel.set(true)
        }.onFailure {
            SandboxManager.config?.log?.e(
                "Sandbox_LOG-NetworkManager", "initNetworkChannel run error: $it"
            )

            it.printStackTrace()
        }
    }

    private fun updateReportState() {
        // Request-intercept reporting is on exactly when the sandbox network is off.
        DispatchReportUtils.setNeedReportRequestIntercept(!sandboxNetworkEnable())
    }

    fun getThirdPartyFallbackDFID(): String? {
        return bootConfig?.thirdPartyFallbackDFID
    }

    fun hasBootAgConfig(): Boolean {
        bootConfig?.agConfig?.ag?.let { ag->
            if (ag.dataflowId.isNotEmpty() && (ag.hosts.isNotEmpty() || ag.paths.isNotEmpty())) {
                return true
            }
        }
        return false
    }

    internal fun getNetworkModel(): NetworkModel? {
        return SandboxManager.config?.sandboxSettingsModel?.sandboxModelConfig?.invoke()?.networkModel
    }

    override fun init(config: SandboxConfig) {
        if (!isInitEnable()) {
            config.log.e(
                "Sandbox_LOG-NetworkManager",
                "NetworkManager not init, isInitEnable = ${isInitEnable()}"
            )
            return
        }
        initNetworkChannel()
        config.log.d("Sandbox_LOG-NetworkManager", "NetworkManager has initialized")
    }

    override fun isInitEnable(): Boolean {
        // A missing config or switch counts as disabled.
        return SandboxManager.config?.sandboxSettingsModel?.sandboxChannelSwitchConfig?.invoke()?.sandboxNetworkEnable ?: false
    }

    fun onSandboxActive(isActivated: Boolean, enableStrategy: Int) {
        SandboxManager.config?.log?.d(
            "Sandbox_LOG-NetworkManager",
            "onSandboxActive: isActivated=$isActivated, enableStrategy=$enableStrategy"
        )
        if (isInitEnable()) {
            initNetworkChannel()
            // Fetched once, on the first activation with init enabled; later calls keep that
            // value.
            if (bootConfig == null) {
                bootConfig = TTKOrbu.getBootConfig()
            }
            TTKNativeNetworkManager.active(enableStrategy)
        }
        // Runs even when init is disabled, so reporting follows the current switch.
        updateReportState()
    }

    fun onSettingsUpdate() {
        updateReportState()
    }

    fun sandboxNetworkEnable(): Boolean {
        // Both the Orbu interceptor and the settings switch must be on.
        return TTKOrbu.enableInterceptor() && isInitEnable()
    }

}
