/*
 * Reads the login config map from app settings to decide whether the Facebook and Google login
 * options are shown.
 */
package com.ss.common.ehiaccount.business;

import com.ss.android.infrastructure.settings.IAppSettings;

import app.settings.SettingsManager;

/**
 * Checks whether the Facebook and Google login options are enabled in settings.
 */
public final class LoginOptionsKt {
    public static final boolean isFacebookLoginShown() {
        Boolean bool = SettingsManager.getSettings(IAppSettings.class).commonSetting().getLoginConfig().get("showFacebook");
        if (bool != null) {
            return bool.booleanValue();
        }
        // A missing showFacebook entry means the option is shown; only an explicit false hides it.
        return true;
    }

    public static final boolean isGoogleLoginShown() {
        Boolean bool = SettingsManager.getSettings(IAppSettings.class).commonSetting().getLoginConfig().get("showGoogle");
        if (bool != null) {
            return bool.booleanValue();
        }
        // showGoogle uses the same default: an absent entry means shown, and only false hides the
        // option.
        return true;
    }
}
