/*
 * Decides whether to offer calendar sync or to save straight away. If settings are loaded, the
 * calendar switch is off, calendar permission is granted and the prompt is still allowed, it shows
 * a cancel/sync dialog wired to the SyncCalendar actions, marks the prompt as used and blocks it
 * for this fragment. Otherwise it launches SaveCalendarAndSettingsLet.
 */
package com.ss.android.business.ddl

import com.renvenia.android.h.intelligence.R
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.lifecycleScope
import app.res.StringRes
import com.welsato.h.user_settings.proto.PB_IUserSettings
import com.ss.android.ui_standard.dialog.MessageDialog
import kotlinx.coroutines.launch

class UpdateRightTextStatusAction(private val fragment: DDLReminderFragment, private val enable: Boolean) : () -> Unit {
    override fun invoke() {
        fragment.lifecycleScope.launch {
            // With no loaded reminder setting, nothing runs at all: there is neither a prompt nor
            // a save.
            if (fragment.reminderSetting != null) {
                val view = fragment.requireView()
                val switch = view.findViewById<SwitchCompat>(R.id.sc_ddl_calendar)

                // 当没有系统日历权限时，不弹窗同步系统日历引导
                if (!switch.isChecked && fragment.hasCalendarPermission() && fragment.shouldShowSyncDialog) {
                    // If the fragment has no activity, neither a prompt nor a save happens, and
                    // both flags stay as they were.
                    val activity = fragment.lifecycleActivity
                    if (activity != null) {
                        MessageDialog(activity)
                            .setTitle(fragment.getString(StringRes.flutter_reminder_ddl_calendar), null)
                            .setContent(fragment.getString(StringRes.flutter_sync_calendar_content))
                            .setLeftButton(fragment.getString(StringRes.flutter_cancel), SyncCalendarLeftAction(fragment))
                            .setRightButton(fragment.getString(StringRes.flutter_sync), SyncCalendarRightAction(fragment))
                            .show()
                        // The flag is recorded when the dialog is shown, before the user picks
                        // either button.
                        fragment.reminderViewModel.setFeatureUsedFlag(
                            PB_IUserSettings.FeatureType.ReminderSyncCalendarAlert,
                            PB_IUserSettings.UsedFlag.UsedYes
                        )
                        // This stops later calls on the same fragment from showing the prompt
                        // again.
                        fragment.shouldShowSyncDialog = false
                    }
                } else {
                    // This save runs when the switch is already on, permission is missing or the
                    // prompt was already shown.
                    fragment.lifecycleScope.launch(block = SaveCalendarAndSettingsLet(fragment))
                }
            }
        }
    }
}
