package com.ss.android.business.profile.item

import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.utils.VibratorUtils
import com.app.core.business.profile.logProfileClick
import com.app.core.business.profile.page.item.ProfileItem
import com.app.core.business.profile.page.item.ProfileProvider
import com.app.core.common.config.language.LanguageSwitchConfig
import com.app.core.ui.widget.ProfileItemView
import c.a.c.b.i.e
import j.c0.a

/**
 * languageSwitchRedDot() runs only when the item is built, so later changes to the flags show only
 * on a newly built item.
 */
class ProfileLanguageSwitchItem() : ProfileItem(
    R.string.language_change_entrance,
    -1,
    languageSwitchRedDot(),
    showArrow = true) {
    override fun observerLiveData(profileProvider: ProfileProvider, itemView: ProfileItemView) {
        a.x0(itemView) {
            VibratorUtils.vibrate()
            val context = profileProvider.context()
            if (context != null) {
                e.j(context, "pribelor://language_switch").c()
            }
            // logger: switch_language
            logProfileClick(profileProvider.logParams(), "switch_language")
        }
    }
}

// Red dot is only shown while the language switch entrance is enabled; both flags are cached from preferences.
private fun languageSwitchRedDot(): Boolean? {
    // A null flag means it has not been read yet. It is read once from preferences and cached, and
    // defaults to false when the key is absent.
    if (LanguageSwitchConfig.showLanguageSwitch == null) {
        LanguageSwitchConfig.showLanguageSwitch =
            LanguageSwitchConfig.sharedPreferences.getBoolean("showLanguageSwitch", false)
    }
    // When the entrance is off, the result is false and showLanguageRedDot is never read, so it
    // can stay null.
    return if (LanguageSwitchConfig.showLanguageSwitch == true) {
        // The red dot defaults to true when the key is absent, so a fresh install shows it.
        if (LanguageSwitchConfig.showLanguageRedDot == null) {
            LanguageSwitchConfig.showLanguageRedDot =
                LanguageSwitchConfig.sharedPreferences.getBoolean("showLanguageRedDot", true)
        }
        LanguageSwitchConfig.showLanguageRedDot
    } else false
}
