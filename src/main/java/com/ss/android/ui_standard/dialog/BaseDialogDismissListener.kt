package com.ss.android.ui_standard.dialog

import android.content.DialogInterface

class BaseDialogDismissListener(private val dialog: BaseDialog) :
    DialogInterface.OnDismissListener {
    /**
     * Removes the dialog from the lifecycle registry's observers, then forwards the dismiss to every
     * listener in registration order.
     */
    override fun onDismiss(dialog: DialogInterface?) {
        this.dialog.lifecycleRegistry?.removeObserver(this.dialog)
        this.dialog.dismissListeners.forEach { listener ->
            listener.onDismiss(dialog)
        }
    }
}
