/*
 * Shows the reminder guide mask, records the tutorial as used, then refreshes the right text
 * status with true, in that order.
 */
package com.ss.android.business.ddl

import com.welsato.h.user_settings.proto.PB_IUserSettings

class UpdateViewTutorial(private val fragment: DDLReminderFragment) {
    fun run() {
        DDLReminderFragment.showGuideMask(fragment)
        fragment.reminderViewModel.setFeatureUsedFlag(
            PB_IUserSettings.FeatureType.ReminderTutorial,
            PB_IUserSettings.UsedFlag.UsedYes
        )
        fragment.updateRightTextStatus(true)
    }
}
