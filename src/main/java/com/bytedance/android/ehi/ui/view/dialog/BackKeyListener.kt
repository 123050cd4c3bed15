/*
 * Handles back key-down for the dialog: it calls animateDismiss only when cancelableOnBack is
 * true. The wrapped dialog must be a ComponentGDialog, or the cast throws.
 */
package com.bytedance.android.ehi.ui.view.dialog

import android.content.DialogInterface
import android.view.KeyEvent

class BackKeyListener(val dialog: GDialog): DialogInterface.OnKeyListener {
    override fun onKey(dialogInterface: DialogInterface?, keyCode: Int, event: KeyEvent): Boolean {

        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            if((dialog as ComponentGDialog).cancelableOnBack){
                dialog.animateDismiss()
            }
            // Returning true even when not cancelable consumes the press, so the dialog's default
            // back handling never runs; key-up and other keys return false.
            return true
        }
        return false
    }
}
