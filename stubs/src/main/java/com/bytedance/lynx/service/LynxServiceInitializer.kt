// Stand-in for the Lynx service SDK (outside SDK, no registry serves it): keeps the host config
// the app's Lynx start-up task hands in; the services it would start are the SDK's.
package com.bytedance.lynx.service

import com.bytedance.lynx.service.model.LynxServiceConfig

object LynxServiceInitializer {
    @Volatile
    var config: LynxServiceConfig? = null
        private set

    @JvmStatic
    fun initialize(config: LynxServiceConfig) {
        this.config = config
    }
}
