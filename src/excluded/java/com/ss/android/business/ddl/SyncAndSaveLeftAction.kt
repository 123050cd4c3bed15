/*
 * Left-button callback for the sync-and-save dialog: it closes the dialog, shows loading, then
 * saves and tracks settings without touching the calendar switch.
 */
package com.ss.android.business.ddl

import androidx.lifecycle.lifecycleScope
import com.ss.android.ui_standard.dialog.MessageDialog
import kotlinx.coroutines.launch

class SyncAndSaveLeftAction(private val fragment: DDLReminderFragment) : (MessageDialog) -> Unit {
    override fun invoke(leftDialog: MessageDialog) {
        leftDialog.dismiss()
        fragment.showLoading()
        fragment.lifecycleScope.launch {
            fragment.saveSettingsAndTrack()
        }
    }
}
