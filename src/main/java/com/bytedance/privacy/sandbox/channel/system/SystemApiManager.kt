package com.bytedance.privacy.sandbox.channel.system

import com.bytedance.privacy.sandbox.api.channel.IChannelInit
import com.bytedance.privacy.sandbox.api.config.SandboxConfig

/** The system API channel: initialized with the sandbox config when its switch is on. */
object SystemApiManager : IChannelInit {

    private var config: SandboxConfig? = null

    override fun init(config: SandboxConfig) {
        this.config = config
        if (!isInitEnable()) {
            config.log.e("Sandbox_LOG-SystemApiManager", "SystemApiManager not init, isInitEnable = ${isInitEnable()}")
            return
        }
        config.log.d("Sandbox_LOG-SystemApiManager", "SystemApiManager has initialized")
    }

    override fun isInitEnable(): Boolean {
        return config?.sandboxSettingsModel?.sandboxChannelSwitchConfig?.invoke()?.sandboxSystemApiEnable ?: false
    }
}
