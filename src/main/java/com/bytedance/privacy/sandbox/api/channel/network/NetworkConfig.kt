/*
 * Supplies a default BootConfig, building a new one on every call from fresh NetConfig values and
 * empty lists.
 */
package com.bytedance.privacy.sandbox.api.channel.network

import com.jalnemex.core.config.AgConfig
import com.jalnemex.core.config.BootConfig
import com.jalnemex.core.config.NetConfig

object NetworkConfig {

    fun getDefaultBootConfig(): BootConfig {
        return BootConfig(AgConfig(NetConfig(), NetConfig(), emptyList()), emptyList())
    }
}
