/*
 * Defines a profile-screen entry that vibrates on tap, opens the language-switch route when the
 * fragment still has a context, and logs a button click. Its red-dot flag comes from
 * languageSwitchRedDot, which fills two nullable flags on LanguageSwitchConfig from shared
 * preferences only while they are still null.
 */
package com.ss.android.business.profile.item

import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.utils.VibratorUtils
import com.ss.android.business.profile.item.base.ProfileItem
import com.ss.android.business.profile.item.base.ProfileProvider
import com.ss.android.common.utility.language.LanguageSwitchManager as LanguageSwitchConfig
import com.ss.android.ui_standard.widgets.ActionItemView
import router.SchemeRouter
import ui.click.setOnClickBlock

/**
 * languageSwitchRedDot() is evaluated once, when the item is constructed, so later flag changes
 * only show on a newly built item.
 */
class ProfileLanguageSwitchItem() : ProfileItem(
    R.string.language_change_entrance,
    -1,
    languageSwitchRedDot(),
    showArrow = true) {
    override fun bindView(profileProvider: ProfileProvider, itemView: ActionItemView) {
        itemView.setOnClickBlock {
            VibratorUtils.vibrate()
            val context = profileProvider.fragment.context
            // A detached fragment has no context; navigation is skipped but the click is still
            // tracked.
            if (context != null) {
                SchemeRouter.buildRoute(context, "pribelor://language_switch").open()
            }
            // logger: switch_language
            profileProvider.profileTracker.trackButtonClick("switch_language", null, false)
        }
    }
}

// Red dot is only shown while the language switch entrance is enabled; both flags are cached from preferences.
private fun languageSwitchRedDot(): Boolean? {
    if (LanguageSwitchConfig.showLanguageSwitch == null) {
        LanguageSwitchConfig.showLanguageSwitch =
            LanguageSwitchConfig.sharedPreferences.getBoolean("showLanguageSwitch", false)
    }
    // Defaults differ: with no stored values the entrance reads false, so the result is false;
    // with showLanguageSwitch stored true and no red-dot key, the result is true.
    return if (LanguageSwitchConfig.showLanguageSwitch == true) {
        if (LanguageSwitchConfig.showRedDot == null) {
            LanguageSwitchConfig.showRedDot =
                LanguageSwitchConfig.sharedPreferences.getBoolean("showLanguageRedDot", true)
        }
        LanguageSwitchConfig.showRedDot
    } else false
}
