/*
 * Defines a profile entry for deadline reminders: a tap vibrates, logs "ddl_reminder", then opens
 * the reminder page through requestAddReminder. Tracking runs before navigation, so the click is
 * logged even when no context is available.
 */
package com.ss.android.business.profile.item

import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.utils.VibratorUtils
import com.ss.android.business.profile.item.base.ProfileItem
import com.ss.android.business.profile.item.base.ProfileProvider
import com.ss.android.ui_standard.widgets.ActionItemView
import router.SchemeRouter
import ui.click.setOnClickBlock

class ProfileReminderItem() : ProfileItem(
    R.string.flutter_reminder_ddl, -1, false, showArrow = true
) {

    override fun bindView(profileProvider: ProfileProvider, itemView: ActionItemView) {
        itemView.setOnClickBlock {
            VibratorUtils.vibrate()
            // logger: ddl_reminder
            profileProvider.profileTracker.trackClick("ddl_reminder")
            requestAddReminder(profileProvider)
        }
    }

    private fun requestAddReminder(profileProvider: ProfileProvider) {
        val context = profileProvider.context()
        // Without a context the route cannot be built, so the tap only vibrates and tracks.
        if (context != null) {
            SchemeRouter.buildRoute(context, "pribelor://ddl_remind_page").open()
        }
    }
}
