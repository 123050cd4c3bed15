package com.bytedance.privacy.sandbox.channel

import com.bytedance.privacy.sandbox.api.channel.IChannelDispatcher
import com.bytedance.privacy.sandbox.api.config.SandboxConfig
import com.bytedance.privacy.sandbox.channel.app2app.App2AppManager
import com.bytedance.privacy.sandbox.channel.network.NetworkManager
import com.bytedance.privacy.sandbox.channel.system.SystemApiManager
import com.bytedance.privacy.sandbox.channel.thirdparty.ThirdPartySdkApiManager

object ChannelDispatcher : IChannelDispatcher {

    private val TAG = "Sandbox_LOG-ChannelDispatcher"

    override fun get() {
        // 暂不实现
    }

    /**
     * App2AppManager gets a new instance on every call, and no reference to it is kept here.
     */
    override fun initChannel(config: SandboxConfig) {
        App2AppManager().init(config)
        SystemApiManager.init(config)
        NetworkManager.init(config)
        ThirdPartySdkApiManager.init(config)
    }

    /**
     * Only the network channel hears about activation and settings changes; the other channels see
     * config only at init.
     */
    override fun onSandboxActive(isActivated: Boolean, enableStrategy: Int) {
        NetworkManager.onSandboxActive(isActivated, enableStrategy)
    }

    override fun onSettingsUpdate() {
        NetworkManager.onSettingsUpdate()
    }

}
