/*
 * Saves the calendar reminder settings, with the loading indicator shown first.
 */
package com.ss.android.business.reminder

/**
 * 处理保存 CalendarReminder
 */
suspend fun DDLReminderFragment.saveCalendarCoroutine() {
    showLoading()
    saveSettingsAndTracker()
}
