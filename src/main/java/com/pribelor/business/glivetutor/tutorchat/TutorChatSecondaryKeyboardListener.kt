/*
 * Passes only keyboard hiding to the chat input; a visible keyboard causes no call here.
 */
package com.pribelor.business.glivetutor.tutorchat

import app.viewbinding.TutorChatBinding

internal class TutorChatSecondaryKeyboardListener(
    private val fragmentBinding: TutorChatBinding,
) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        if (!visible) {
            fragmentBinding.chatInput.onKeyboardVisibilityChanged(false)
        }
    }
}
