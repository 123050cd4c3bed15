package com.quanotec.business.query.inputpage.uilayer.view.vh

import android.view.View

class ClipboardFocusListener(val owner: InputPageInputVH) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, focus: Boolean) {
        if (focus) {
            owner.handleClipboardContent()
            // Removes itself after the first focus gain, so the clipboard is read once. Focus loss
            // is ignored.
            owner.binding.inputArea.onFocusChangeListener = null
        }
    }
}
