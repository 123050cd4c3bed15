/*
 * A no-argument call that asks the bound view to try submitting its draft.
 */
package com.pribelor.common.business.chatinput.view

internal class SubmitDraftAction(
    private val view: ChatInputView,
) : () -> Unit {
    override fun invoke() {
        view.trySubmit()
    }
}
