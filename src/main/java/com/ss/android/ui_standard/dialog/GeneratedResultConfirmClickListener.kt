/*
 * Confirm-button handler that runs the dialog's onClick first, then records CLICK as the dismiss
 * reason before dismissing, so dismissal sees that reason.
 */
package com.ss.android.ui_standard.dialog

import android.view.View

class GeneratedResultConfirmClickListener(
    private val dialog: GeneratedResultNoticeDialog
) : View.OnClickListener {
    override fun onClick(view: View?) {
        with(dialog) {
            onClick.invoke()
            dismissReason = GeneratedResultNoticeDismissReason.CLICK
            dismiss()
        }
    }
}
