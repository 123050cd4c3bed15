/*
 * Stores the inverse of the incoming flag in settingsLoaded on the fragment.
 */
package com.ss.android.business.reminder

/**
 * 是否展示了引导页
 */
class SettingsLoadedHandler(private val mThis: DDLReminderFragment) : Function1<Boolean, Unit> {
    override fun invoke(isLoaded: Boolean) {
        mThis.settingsLoaded = !isLoaded
    }
}
