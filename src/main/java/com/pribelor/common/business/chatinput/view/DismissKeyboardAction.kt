/*
 * Takes a chat input view and dismisses it through its host when invoked.
 */
package com.pribelor.common.business.chatinput.view

internal object DismissKeyboardAction : (ChatInputView) -> Unit {
    override fun invoke(view: ChatInputView) {
        view.dismissFromHost()
    }
}
