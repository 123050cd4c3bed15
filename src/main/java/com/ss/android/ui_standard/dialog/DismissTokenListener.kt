/*
 * Turns a dialog's dismiss event into a TokenDialogRunnable posted on the coordinator's
 * mainHandler, so the coordinator is told only after the dismiss callback returns.
 */
package com.ss.android.ui_standard.dialog

import android.content.DialogInterface

class DismissTokenListener(
    private val token: Any,
    private val dialog: GeneratedResultNoticeDialog
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        GeneratedResultNoticeCoordinator.mainHandler.post(TokenDialogRunnable(token, this.dialog))
    }
}
