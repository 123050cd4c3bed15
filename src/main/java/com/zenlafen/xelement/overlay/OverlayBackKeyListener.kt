/*
 * Turns a back key press on the overlay's dialog into a requestclose event for the overlay's sign
 * and consumes it.
 */
package com.zenlafen.xelement.overlay

import android.content.DialogInterface
import android.view.KeyEvent
import com.zenlafen.tasm.event.LynxCustomEvent

class OverlayBackKeyListener(val overlayView: LynxOverlayView) : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        // Only the back key-down counts, so each press sends one event, and other keys return
        // false.
        if (keyCode == KeyEvent.KEYCODE_BACK && event!!.action == KeyEvent.ACTION_DOWN) {
            overlayView.mContext.eventEmitter.sendCustomEvent(
                    LynxCustomEvent(
                        overlayView.sign,
                        "requestclose"
                    )
            )

            return true
        }

        return false
    }

}
