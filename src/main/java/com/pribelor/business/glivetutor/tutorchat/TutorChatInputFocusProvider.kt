/*
 * Reports, at call time, whether the chat input in the given binding has input focus.
 */
package com.pribelor.business.glivetutor.tutorchat

import app.viewbinding.TutorChatBinding

internal class TutorChatInputFocusProvider(
    private val fragmentBinding: TutorChatBinding,
) : () -> Boolean {
    override fun invoke(): Boolean = fragmentBinding.chatInput.isInputFocused
}
