/*
 * Logs a notification switch click, marks the fragment as edited and, unlike the calendar and
 * email click listeners, tracks the setting.
 */
package com.ss.android.business.reminder

import android.view.View
import logging.Logger

class NotificationClickListener(
    private val fragment: DDLReminderFragment
): View.OnClickListener {
    override fun onClick(view: View?) {
        Logger.d(DDLReminderFragment::class.java.simpleName, "sc_ddl_notification click")
        fragment.markEdited()
        fragment.trackReminderStatus(
            fragment.trackParams.notificationParam()
        )
    }
}
