/*
 * Dialog callback that dismisses the dialog with animation, shows loading, then launches the
 * settings save in the fragment's lifecycle scope.
 */
package com.ss.android.business.reminder

import androidx.lifecycle.lifecycleScope
import com.bytedance.android.ehi.ui.view.dialog.GDialog
import com.ss.android.common.utility.extension.launchCoroutine

class SyncCalendarAndSaveDialogSaveListener(
    private val fragment: DDLReminderFragment
) : Function1<GDialog, Unit> {
    override fun invoke(gDialog: GDialog) {
        gDialog.animateDismiss()
        fragment.showLoading()
        fragment.lifecycleScope.launchCoroutine {
            // lifecycleScope cancels this save if the fragment's lifecycle is destroyed first.
            fragment.saveSettingsAndTracker()
        }
    }
}
