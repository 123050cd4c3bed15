package com.ss.android.ui_standard.dialog

import android.content.DialogInterface

class BaseDialogDismissListener(private val dialog: BaseDialog) :
    DialogInterface.OnDismissListener {
    /**
     * Calls the lifecycle registry's c with the dialog, then forwards the dismiss to every
     * listener in registration order.
     */
    override fun onDismiss(dialog: DialogInterface?) {
        this.dialog.lifecycleRegistry?.c(this.dialog)
        this.dialog.dismissListeners.forEach { listener ->
            listener.onDismiss(dialog)
        }
    }
}
