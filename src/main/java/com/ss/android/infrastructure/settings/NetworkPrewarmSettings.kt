/*
 * Wraps one NetworkPrewarmConfig, starting from its all-default constructor.
 */
package com.ss.android.infrastructure.settings

import app.binding3.NameAlias

class NetworkPrewarmSettings {

    @NameAlias("network_prewarm_config")
    var networkPrewarmConfig: NetworkPrewarmConfig = NetworkPrewarmConfig()
}
