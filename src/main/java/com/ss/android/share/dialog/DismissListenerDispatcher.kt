/*
 * Fans a dismiss event out to each listener in the dialog's dismissListeners, in list order.
 */
package com.ss.android.share.dialog

import android.content.DialogInterface

internal class DismissListenerDispatcher(private val dialog: BaseShareDialog) :
    DialogInterface.OnDismissListener {
    override fun onDismiss(di: DialogInterface?) {
        dialog.dismissListeners.forEach {
            it.onDismiss(di)
        }
    }
}
