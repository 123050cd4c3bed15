package com.ss.android.business.reminder

/**
 * RepeatPicker 回调
 */
class RepeatPickerListener(val fragment: DDLReminderFragment) {

}
