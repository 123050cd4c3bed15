/*
 * Click handler that calls the chat input's quotation-delete listener when one is set; the clicked
 * view is not used.
 */
package com.pribelor.business.ppl.input

import android.view.View

internal class QuotationDeleteClickAction(
    private val chatInput: PplChatInputView,
) : (View) -> Unit {
    override fun invoke(v: View) {
        chatInput.onQuotationDeleteClickListener?.invoke()
        throw NullPointerException()
    }
}
