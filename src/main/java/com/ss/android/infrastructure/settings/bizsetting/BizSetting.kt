/*
 * Holds shared user-settings state: a state flow of the tools config, seeded from JSON cached in
 * UserSettingsPreferences.resp, the latest UserSettings, and listeners for settings changes.
 * hideCalculatorEntry edits a tools config response in place when a build resource flag is set,
 * changing both its calculator setting and its tab list.
 */
package com.ss.android.infrastructure.settings.bizsetting

import com.renvenia.android.h.intelligence.R
import com.welsato.h.ei_h_tools.proto.PB_EI_H_TOOLS.GetToolsConfigResp
import com.welsato.h.ei_h_tools.proto.PB_EI_H_TOOLS.LoadUserSettingConfig
import com.welsato.h.user_settings.proto.PB_IUserSettings.UserSettings
import com.ss.android.common.utility.GsonUtils
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.runOrDefault
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.flow.MutableStateFlow

object BizSetting {

    // Starts from the config cached in preferences, or null when it can't be read.
    private val _userSettingConfigFlow =
        MutableStateFlow<LoadUserSettingConfig?>(
            runOrDefault({
                GsonUtils.fromJson(UserSettingsPreferences.resp, LoadUserSettingConfig::class.java)
            }, null)
        )
    /**
     * Exposes the same MutableStateFlow instance, so anyone holding it can set a new value and
     * collectors of the private flow see it.
     */
    val mutableUserSettingConfig = _userSettingConfigFlow
    /**
     * Starts null, so readers must handle a missing value.
     */
    var userSettings: UserSettings? = null
    /** Told of each user settings update. */
    val userSettingsListeners = CopyOnWriteArrayList<UserSettingsListener>()

    // When the build forces the calculator entry off, hides it and drops the calculator tabs (category 3).
    fun hideCalculatorEntry(resp: GetToolsConfigResp?) {
        if (BaseApplication.getAppContext().resources.getBoolean(R.bool.infrastructure_force_hide_calculator_entry)) {
            // Each safe call means a null response, config, settings or calculatorSetting leaves
            // the flag untouched.
            val setting = resp?.loadUserSettingConfig?.let {
                it.settings?.calculatorSetting
            }
            if (setting != null) {
                setting.showCalculator = false
            }
            // Filtering tab categories [1, 3, 2] gives [1, 2], and a null tab list stays null.
            val toolTabConfigs = resp?.toolsConfig?.let { config ->
                config.toolTabConfigs?.filter { it.tabCategory != 3 }
                    ?.toList()
            }
            if (resp != null) {
                // Writes the filtered list back into the response. The safe call skips the write
                // when toolsConfig is null.
                resp.toolsConfig?.toolTabConfigs = toolTabConfigs
            }
        }
    }


    interface UserSettingsListener {
        fun onUserSettingsChanged(userSettings: UserSettings)
    }

}
