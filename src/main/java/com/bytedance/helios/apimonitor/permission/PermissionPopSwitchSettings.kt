/*
 * Declares the pns_permission_pop_up_service_settings entry, with defaultConfig as its default
 * group and config reading the setting through SettingsProxy.
 */
package com.bytedance.helios.apimonitor.permission

import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.annotations.Owner
import com.bytedance.ies.abmock.annotations.Title
import com.bytedance.ies.abmock.settings.SettingsKey
import app.settings5.SettingsProxy

@Owner("jdoe")
@Title("permission pop up settings for PnS")
@SettingsKey("pns_permission_pop_up_service_settings")
object PermissionPopSwitchSettings {
    @Group(isDefault = true)
    val defaultConfig = PermissionPopUpConfig()
    /**
     * The lookup and cast run once, on the first config.value, and the result is cached after
     * that.
     */
    val config = lazy {
        SettingsProxy.getSetting(
            "pns_permission_pop_up_service_settings", PermissionPopUpConfig::class.java,
            defaultConfig
        ) as PermissionPopUpConfig
    }
}
