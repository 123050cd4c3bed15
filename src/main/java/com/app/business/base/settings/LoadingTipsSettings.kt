package com.app.business.base.settings

import app.settings.SettingsManager
import com.ss.android.infrastructure.settings.IAppSettings

/** The loading page's tips: a JSON list of solving cards from the server settings. */
object LoadingTipsSettings {
    fun getTipsJson(): String = SettingsManager.getSettings(IAppSettings::class.java).solvingSettings().loadingTips
}
