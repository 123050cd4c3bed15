package com.ss.android.business.profile.item

import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.utils.VibratorUtils
import com.app.core.business.profile.logProfileClick
import com.app.core.business.profile.page.item.ProfileItem
import com.app.core.business.profile.page.item.ProfileProvider
import com.app.core.ui.widget.ProfileItemView
import c.a.c.b.i.e
import j.c0.a

class ProfileReminderItem() : ProfileItem(
    R.string.flutter_reminder_ddl, -1, false, showArrow = true
) {

    override fun observerLiveData(profileProvider: ProfileProvider, itemView: ProfileItemView) {
        a.x0(itemView) {
            // disableVibrate comes from ProfileItem, so vibration can be turned off for this item.
            if (!disableVibrate) VibratorUtils.vibrate()
            // logger: ddl_reminder
            logProfileClick(profileProvider.logParams(), "ddl_reminder")
            // The click is logged before navigating, so it is recorded even when no context is
            // available and nothing opens.
            requestAddReminder(profileProvider)
        }
    }

    private fun requestAddReminder(profileProvider: ProfileProvider) {
        val context = profileProvider.context()
        if (context != null) {
            e.j(context, "pribelor://ddl_remind_page").c()
        }
    }
}
