/*
 * Dialog callback that launches a settings save in the fragment's lifecycle scope and then runs
 * the back callback.
 */
package com.ss.android.business.reminder

import androidx.lifecycle.lifecycleScope
import com.bytedance.android.ehi.ui.view.dialog.GDialog
import com.ss.android.common.utility.extension.launchCoroutine

class SaveChangeDialogSaveListener(
    private val fragment: DDLReminderFragment
) : Function1<GDialog, Unit> {
    override fun invoke(gDialog: GDialog) {
        fragment.lifecycleScope.launchCoroutine {
            // Loading is shown inside the coroutine here, not before the launch.
            fragment.showLoading()
            fragment.saveSettingsAndTracker()
        }
        // invoke is not suspending, so this can run before the save finishes.
        fragment.backCallback?.invoke()
    }
}
