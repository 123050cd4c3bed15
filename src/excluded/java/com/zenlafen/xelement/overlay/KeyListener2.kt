package com.zenlafen.xelement.overlay

import android.content.DialogInterface
import android.view.KeyEvent

class KeyListener2(val overlayView: LynxOverlayView) : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        // Only back key-down is consumed; key-up and all other keys fall through.
        if (keyCode == KeyEvent.KEYCODE_BACK && event!!.action == KeyEvent.ACTION_DOWN) {
            // Sends requestclose to script instead of dismissing the dialog here.
            overlayView.mContext.g.a(
                    z90.b_2(
                        overlayView.sign,
                        "requestclose"
                    )
            )

            return true
        }

        return false
    }

}
