package com.bytedance.privacy.sandbox.api.config

import app.binding3.NameAlias

/**
 * 沙盒各通道的开关配置
 */
data class SandboxChannelSwitchConfig(
    @NameAlias("sandbox_app_app_enable")
    var sandboxAppAppEnable: Boolean = false,
    @NameAlias("sandbox_system_api_enable")
    var sandboxSystemApiEnable: Boolean = false,
    @NameAlias("sandbox_network_enable")
    val sandboxNetworkEnable: Boolean = false,
    @NameAlias("sandbox_third_party_sdk_enable")
    val sandboxThirdPartySdkEnable: Boolean = false
)
