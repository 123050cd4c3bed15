package shared.widget.dialog.support

import android.app.Dialog

object DialogSetupHelper {
    /**
     * Sets whether back ([cancelable]) and a touch outside ([cancelOnTouchOutside]) close [dialog];
     * true when neither does, so the dialog closes only through its own buttons.
     */
    fun applyCancelable(dialog: Dialog, cancelable: Boolean, cancelOnTouchOutside: Boolean): Boolean {
        dialog.setCancelable(cancelable)
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside)
        return !cancelable && !cancelOnTouchOutside
    }
}
