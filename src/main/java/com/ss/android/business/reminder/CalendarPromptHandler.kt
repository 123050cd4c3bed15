/*
 * Sets shouldPromptCalendarSync to true exactly when the incoming flag is false.
 */
package com.ss.android.business.reminder

/**
 * 没有展示日历提醒的 toast
 */
class CalendarPromptHandler(private val mThis: DDLReminderFragment) : Function1<Boolean, Unit> {
    override fun invoke(isLoaded: Boolean) {
        mThis.shouldPromptCalendarSync = !isLoaded
    }
}
