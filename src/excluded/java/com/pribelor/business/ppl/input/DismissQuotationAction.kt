/*
 * Function object that calls the chat input's dismiss listener when one is set.
 */
package com.pribelor.business.ppl.input

internal class DismissQuotationAction(
    private val chatInput: PplChatInputView,
): () -> Unit {
    override fun invoke() {
        chatInput.onDismissListener?.invoke()
        throw NullPointerException()
    }
}
