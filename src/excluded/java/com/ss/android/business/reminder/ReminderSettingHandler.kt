/*
 * Renders a reminder-setting response by launching updateView in the fragment's lifecycle scope
 * rather than calling it in place.
 */
package com.ss.android.business.reminder

import androidx.lifecycle.lifecycleScope
import com.welsato.h.user_settings.proto.PB_IUserSettings
import com.ss.android.common.utility.extension.launch

/**
 * ui 渲染
 */
class ReminderSettingHandler(private val mThis: DDLReminderFragment) : Function1<PB_IUserSettings.GetReminderSettingResp, Unit> {
    override fun invoke(response: PB_IUserSettings.GetReminderSettingResp) {
        mThis.lifecycleScope.launch {
            mThis.updateView(response)
        }
    }
}
