/*
 * Reacts to the calendar switch by storing the sync flag and tracking the change. When the switch
 * turns on without calendar permission, it launches the fragment's permission coroutine in the
 * fragment's lifecycle scope.
 */
package com.ss.android.business.reminder

import android.widget.CompoundButton
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import logging.Logger

class CalendarCheckListener(
    private val fragment: DDLReminderFragment
): CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(switch: CompoundButton, isChecked: Boolean) {
        Logger.d(DDLReminderFragment::class.java.simpleName, "sc_ddl_calendar check changed")
        // Every check change updates calendarSyncEnabled and is tracked, whichever way the switch
        // moved.
        fragment.calendarSyncEnabled = isChecked && fragment.hasCalendarPermission()
        fragment.trackReminderStatus(
            fragment.trackParams.calendarParam()
        )
        if (isChecked && !fragment.hasCalendarPermission()) {
            fragment.lifecycleScope.launch { fragment.calendarCheckCoroutine(switch, isChecked) }
        }
    }
}
