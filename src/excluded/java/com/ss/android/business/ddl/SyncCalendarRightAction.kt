/*
 * Confirm-side callback of the sync-calendar prompt: it checks the calendar switch, closes the
 * prompt, shows loading and saves settings in the fragment's lifecycle scope.
 */
package com.ss.android.business.ddl

import com.renvenia.android.h.intelligence.R
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.lifecycleScope
import com.ss.android.ui_standard.dialog.MessageDialog
import kotlinx.coroutines.launch

class SyncCalendarRightAction(private val fragment: DDLReminderFragment) : (MessageDialog) -> Unit {
    override fun invoke(dialog: MessageDialog) {
        val view = fragment.requireView()
        val switch = view.findViewById<SwitchCompat>(R.id.sc_ddl_calendar)
        // This is the only step that differs from SyncCalendarLeftAction, and both then save the
        // same way.
        switch.isChecked = true
        dialog.dismiss()
        fragment.showLoading()
        fragment.lifecycleScope.launch {
            fragment.saveSettingsAndTrack()
        }
    }
}
