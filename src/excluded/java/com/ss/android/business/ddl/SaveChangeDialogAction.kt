/*
 * Dialog button callback that runs the fragment's saveWithLoading in its lifecycle scope; unlike
 * the sync actions, it never dismisses the dialog.
 */
package com.ss.android.business.ddl

import androidx.lifecycle.lifecycleScope
import com.ss.android.ui_standard.dialog.MessageDialog
import kotlinx.coroutines.launch

class SaveChangeDialogAction(private val fragment: DDLReminderFragment) : (MessageDialog) -> Unit {
    override fun invoke(dialog: MessageDialog) {
        fragment.lifecycleScope.launch {
            fragment.saveWithLoading()
        }
    }
}
