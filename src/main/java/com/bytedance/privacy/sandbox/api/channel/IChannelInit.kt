/*
 * Channel initializer contract: it reports whether init is enabled and initializes from a config.
 */
package com.bytedance.privacy.sandbox.api.channel

import com.bytedance.privacy.sandbox.api.config.SandboxConfig

interface IChannelInit {

    fun isInitEnable(): Boolean

    fun init(config: SandboxConfig)
}
