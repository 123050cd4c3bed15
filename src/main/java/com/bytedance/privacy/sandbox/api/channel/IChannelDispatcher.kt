/*
 * Contract for a channel dispatcher that is initialized from a SandboxConfig and reacts to sandbox
 * activation changes and settings updates.
 */
package com.bytedance.privacy.sandbox.api.channel

import com.bytedance.privacy.sandbox.api.config.SandboxConfig

interface IChannelDispatcher {

    fun get()

    fun initChannel(config: SandboxConfig)

    fun onSandboxActive(isActivated: Boolean, enableStrategy: Int)

    fun onSettingsUpdate()
}
