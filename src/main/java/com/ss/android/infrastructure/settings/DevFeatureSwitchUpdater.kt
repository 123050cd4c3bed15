/*
 * On each settings change, publishes the snapshot's abConfig into SettingsStateFlows.settingsState
 * (null when the snapshot itself is null). It then saves whether the APP_LANGUAGE feature is
 * disabled under the "devFeatureSwitch" preference key.
 */
package com.ss.android.infrastructure.settings

import abtest.AbConfigSnapshot
import com.ss.android.common.utility.language.LanguageSwitchManager
import com.ss.android.infrastructure.downgrade.AvailableChecker
import app.settings.SettingsListener

// 开发特性开关实验设置
class DevFeatureSwitchUpdater : SettingsListener {
    override fun onSettingsChanged(settings: AbConfigSnapshot?) {
        val start = System.currentTimeMillis()
        SettingsStateFlows.settingsState.value = settings?.abConfig

        val application = LanguageSwitchManager.application
        val downgradeSwitchDefaultValue = AvailableChecker.UNKNOWN_FEATURE_ORDINAL
        val devFeatureSwitch = with(AvailableChecker) { AvailableChecker.Feature.APP_LANGUAGE.isDisabled() }
        // When spEditor is null, nothing is written and the previously stored flag stays as it
        // was.
        LanguageSwitchManager.spEditor?.also {
            it.putBoolean("devFeatureSwitch", devFeatureSwitch)
            it.apply()
        }

    }
}
