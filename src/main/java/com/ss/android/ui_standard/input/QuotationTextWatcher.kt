/*
 * Protects prefilled quotation text in ChatInputView before each edit. The optional
 * beforeChangeListener always gets the old text, count and after. After that the watcher steps
 * aside while the cursor is changing, a send is in progress, its own rewrite is running, or the
 * quotation group is hidden. While the text still equals defaultInputText, a deletion with no
 * selection rewrites the text and selects all of it. The first edit seen on any other text sets
 * sendInProgress, and while that stays set the watcher only forwards to the listener.
 */
package com.ss.android.ui_standard.input

import android.text.Editable
import android.text.TextWatcher
import bridge.BooleanStringCallback
import com.android.kwdy.lgradient.GradientConstraintLayout
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.extension.isVisible

class QuotationTextWatcher(
    val beforeChangeListener: BooleanStringCallback<String?, Int, Int, Unit>?,
    private val chatInputView: ChatInputView
) : TextWatcher {

    override fun beforeTextChanged(
        charSequence: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
        beforeChangeListener?.let {

            it.invoke(charSequence?.toString(), count, after)

        }
        val cursorChanging = this@QuotationTextWatcher.chatInputView.inputView?.cursorChanged ?: false
        if (cursorChanging) {
            return
        }

        // quotationActive is set around the rewrite below, so the setText it triggers does not
        // re-enter this logic.
        if (this@QuotationTextWatcher.chatInputView.sendInProgress || this@QuotationTextWatcher.chatInputView.quotationActive) {
            return
        }

        // The cast requires the quotation group to exist in the layout.
        val quotationGroup = this@QuotationTextWatcher.chatInputView.findCachedView(R.id.quotationGroup) as GradientConstraintLayout
        if (!quotationGroup.isVisible()) {
            return
        }

        val topText = charSequence?.toString()
        val isQuotationTop = topText == this@QuotationTextWatcher.chatInputView.defaultInputText

        if (!isQuotationTop) {
            this@QuotationTextWatcher.chatInputView.sendInProgress = true
        }

        if (this@QuotationTextWatcher.chatInputView.sendInProgress) {
            return
        }
        // 无选区时删除引用文本，改为全选
        if (
            this.chatInputView.inputView?.selectionStart == this.chatInputView.inputView?.selectionEnd && count > 0
        ) {
            this@QuotationTextWatcher.chatInputView.quotationActive = true
            val quotation = this.chatInputView.inputView?.text.toString()
            this@QuotationTextWatcher.chatInputView.inputView?.setText(quotation)
            this@QuotationTextWatcher.chatInputView.inputView?.setSelection(quotation.length)
            this@QuotationTextWatcher.chatInputView.inputView?.selectAll()
            this@QuotationTextWatcher.chatInputView.quotationActive = false
        }
    }

    override fun onTextChanged(
        charSequence: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
    }

    override fun afterTextChanged(editable: Editable?) {
    }

}
