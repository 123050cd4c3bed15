/*
 * Handles the keyboard's send action for ChatInputView the same way as its send button. The text,
 * quotation and scene go to onSendClickListener, and then the quote, text and keyboard are reset.
 */
package com.ss.android.ui_standard.input

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.bytedance.android.ehi.ui.view.GEditText
import com.renvenia.android.h.intelligence.R

class EditorActionListener(private val chatInputView: ChatInputView) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Any other action returns false so that the default handling still runs.
        if (actionId != EditorInfo.IME_ACTION_SEND) {
            return false
        }
        chatInputView.run {
            onSendClickListener?.invoke(
                (findCachedView(R.id.etInput) as GEditText?)?.text?.toString(),
                quotationView?.text?.toString(),
                this.scene
            )
            (findCachedView(R.id.etInput) as GEditText?)?.run {
                clearQuotation()
                this.setText("")
                this.setSelection(0)
                setKeyboardShown(false)
            }
        }
        // Returning true marks the send action as consumed.
        return true
    }
}
