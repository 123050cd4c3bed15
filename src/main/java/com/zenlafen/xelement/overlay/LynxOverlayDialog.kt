package com.zenlafen.xelement.overlay

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.view.Window

/**
 * Full-screen, transparent window that shows one overlay's content above the page.
 */
class LynxOverlayDialog(context: Context) : Dialog(context) {
    // Stacking level; OverlayRegistry keeps overlays sorted by it.
    @JvmField
    var level = 1f

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onStart() {
        super.onStart()
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
