package edu.tools.outline.dialog

import android.app.Dialog
import android.view.Gravity

/** The options the app's alert dialogs are built with. */
object DialogOptions {
    /**
     * Centres the dialog's window when asked; returns true when the dialog must not be cancelled
     * (cancelable is false), so the caller locks it.
     */
    fun configure(dialog: Dialog, centered: Boolean, cancelable: Boolean?): Boolean {
        if (centered) dialog.window?.setGravity(Gravity.CENTER)
        return cancelable == false
    }
}
