/*
 * Forwards a dialog's dismissal to the builder's onDismiss callback, and does nothing when that
 * callback is null.
 */
package app.toast

import android.content.DialogInterface
import app.toast.ToastManager.ToastBuilder

class ToastDismissListener(private val builder: ToastBuilder) :
    DialogInterface.OnDismissListener {
    override fun onDismiss(di: DialogInterface?) {
        builder.onDismiss?.invoke()
    }
}
