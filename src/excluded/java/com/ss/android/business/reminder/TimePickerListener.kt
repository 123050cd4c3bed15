package com.ss.android.business.reminder

/**
 * bottomSheet 点击时间后回调函数监听
 */
class TimePickerListener(val fragment: DDLReminderFragment) {

}
