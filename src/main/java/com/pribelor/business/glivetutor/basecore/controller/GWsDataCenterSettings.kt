/*
 * Supplies the live-tutor rate-limit configuration as a no-argument function, reading it from the
 * app settings again on every call.
 */
package com.pribelor.business.glivetutor.basecore.controller

import com.ss.android.infrastructure.settings.IAppSettings
import com.ss.android.infrastructure.settings.RateLimitConfig
import app.settings.SettingsManager

object GWsDataCenterSettings: ()->RateLimitConfig{
    override fun invoke(): RateLimitConfig {
        return SettingsManager.getSettings(IAppSettings::class.java).liveTutorSettings()
    }
}
