/*
 * Asks for calendar permission after the switch is toggled; if refused, flips the switch back with
 * setCheckedSilently and tracks the calendar status.
 */
package com.ss.android.business.reminder

import android.widget.CompoundButton

/**
 * 未获得日历权限时恢复开关状态
 */
suspend fun DDLReminderFragment.calendarCheckCoroutine(
    compoundButton: CompoundButton,
    isChecked: Boolean
) {
    val hasPermission = requestCalendarPermission()
    if (!hasPermission) {
        compoundButton.setCheckedSilently(!isChecked)
        trackReminderStatus(trackParams.calendarParam())
    }
}
