/*
 * Dialog callback that runs the fragment's back callback, if one is set, and saves nothing.
 */
package com.ss.android.business.reminder

import com.bytedance.android.ehi.ui.view.dialog.GDialog

class SaveChangeDialogDismissListener(
    private val fragment: DDLReminderFragment
) : Function1<GDialog, Unit> {
    override fun invoke(gDialog: GDialog) {
        fragment.backCallback?.invoke()
    }
}
