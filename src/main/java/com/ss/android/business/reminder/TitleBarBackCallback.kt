/*
 * Forwards a title bar back action to the fragment's handleBackPressed.
 */
package com.ss.android.business.reminder

/**
 * 处理 TitleBar 返回
 */
class TitleBarBackCallback(private val mThis: DDLReminderFragment) : Function0<Unit> {
    override fun invoke() {
        mThis.handleBackPressed()
    }
}
