/*
 * Cancels pending posts of the given Runnable on the bound chat input view.
 */
package com.pribelor.common.business.chatinput.view

internal class RemoveCallbacksAction(
    private val view: ChatInputView,
) : (Runnable) -> Unit {
    override fun invoke(action: Runnable) {
        view.removeCallbacks(action)
    }
}
