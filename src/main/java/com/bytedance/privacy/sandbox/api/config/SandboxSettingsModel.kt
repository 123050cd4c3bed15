/*
 * Exposes sandbox settings as functions, so each call can yield a current value.
 */
package com.bytedance.privacy.sandbox.api.config

data class SandboxSettingsModel(
    val sandboxEnable: () -> Boolean,
    val sandboxChannelSwitchConfig: () -> SandboxChannelSwitchConfig,
    val sandboxBlockConfig: () -> SandboxBlockConfig,
    var sandboxModelConfig: () -> SandboxModel
)
