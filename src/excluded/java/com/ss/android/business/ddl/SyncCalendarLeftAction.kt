/*
 * Cancel-side callback of the sync-calendar prompt: it closes the prompt, shows loading and saves
 * settings in the fragment's lifecycle scope, leaving the calendar switch unchanged.
 */
package com.ss.android.business.ddl

import androidx.lifecycle.lifecycleScope
import com.ss.android.ui_standard.dialog.MessageDialog
import kotlinx.coroutines.launch

class SyncCalendarLeftAction(private val fragment: DDLReminderFragment) : (MessageDialog) -> Unit {
    override fun invoke(dialog: MessageDialog) {
        dialog.dismiss()
        fragment.showLoading()
        fragment.lifecycleScope.launch {
            fragment.saveSettingsAndTrack()
        }
    }
}
