package app.support.dialog.helper

import android.app.Dialog
import android.view.Gravity

/** Applies a dialog's placement and cancel setting before it shows. */
object DialogCancelHelper {
    /**
     * Centres the window when [centered]; a [cancelable] of true lets back and outside touches
     * cancel it, null keeps the dialog's own setting. True when the caller must make it not
     * cancelable ([cancelable] false).
     */
    fun isNotCancelable(dialog: Dialog, centered: Boolean, cancelable: Boolean?): Boolean {
        if (centered) dialog.window?.setGravity(Gravity.CENTER)
        if (cancelable == true) {
            dialog.setCancelable(true)
            dialog.setCanceledOnTouchOutside(true)
        }
        return cancelable == false
    }
}
