/*
 * Turns the keyboard's send action into a click on the input view's send button, so both paths
 * share one send handler.
 */
package com.pribelor.business.glivetutor.bizui.view

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

class InputEditorActionListener(
    private val inputView: ElsaZoTutorInputView
) : TextView.OnEditorActionListener {

    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            inputView.binding.sendButton.performClick()
            return true
        }
        // Any other action returns false and is left to the default editor handling.
        return false
    }
}
