/*
 * Right-button callback that turns the calendar switch on before it closes the dialog and saves,
 * so the switch is already checked when saving starts.
 */
package com.ss.android.business.ddl

import com.renvenia.android.h.intelligence.R
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.lifecycleScope
import com.ss.android.ui_standard.dialog.MessageDialog
import kotlinx.coroutines.launch

class SyncAndSaveRightAction(private val fragment: DDLReminderFragment) : (MessageDialog) -> Unit {
    override fun invoke(rightDialog: MessageDialog) {
        // requireView throws if the fragment has no view, so this must only run while the
        // fragment's view exists.
        val view = fragment.requireView()
        val switch = view.findViewById<SwitchCompat>(R.id.sc_ddl_calendar)
        switch.isChecked = true
        rightDialog.dismiss()
        fragment.showLoading()
        fragment.lifecycleScope.launch {
            fragment.saveSettingsAndTrack()
        }
    }
}
