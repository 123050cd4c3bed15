/*
 * Dialog callback that turns on the fragment's calendar switch, dismisses the dialog with
 * animation, shows loading, and launches the settings save in the fragment's lifecycle scope.
 */
package com.ss.android.business.reminder

import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.lifecycleScope
import com.bytedance.android.ehi.ui.view.dialog.GDialog
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.extension.launchCoroutine

class SyncCalendarAndSaveDialogSwitchListener(
    private val fragment: DDLReminderFragment
) : Function1<GDialog, Unit> {
    override fun invoke(gDialog: GDialog) {
        // The switch is set before saving so the save can see it checked; requireView throws if
        // the fragment has no view.
        fragment.requireView().findViewById<SwitchCompat>(R.id.sc_ddl_calendar).isChecked =
            true
        gDialog.animateDismiss()
        fragment.showLoading()
        fragment.lifecycleScope.launchCoroutine {
            fragment.saveSettingsAndTracker()
        }
    }
}
