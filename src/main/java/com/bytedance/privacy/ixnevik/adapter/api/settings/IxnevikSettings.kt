/*
 * Groups three monitor configurations into one settings object, each field bound by @NameAlias to
 * a snake_case key.
 */
package com.bytedance.privacy.ixnevik.adapter.api.settings

import app.binding3.NameAlias
import com.bytedance.pumbaa.inventory.ApiCallingConfig

/**
 * The fields are var, so a holder can replace any config after construction, and the defaults make
 * a no-argument instance complete.
 */
data class IxnevikSettings constructor(
    @NameAlias("cross_thread_stack_config")
    var crossThreadStackConfig: CrossThreadStackConfig = CrossThreadStackConfig(),
    @NameAlias("network_monitor_config")
    var networkMonitorConfig: NetworkSettingsConfig = NetworkSettingsConfig(),
    @NameAlias("system_api_monitor_config")
    var systemApiMonitorConfig : ApiCallingConfig = ApiCallingConfig()
)
