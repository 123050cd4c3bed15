/*
 * Click handler for the keyboard button. It first switches the input view to its keyboard-visible
 * presentation state, then shows the keyboard with the request marked as a user tap.
 */
package com.pribelor.common.business.chatinput.view

import android.view.View
import com.pribelor.common.business.chatinput.model.KeyboardShowSource
import com.pribelor.common.business.chatinput.model.PresentationState

public class KeyboardButtonClickListener(chatInputView: ChatInputView) : View.OnClickListener {
	private val chatInputView = chatInputView

	public override fun onClick(v: View) {
		chatInputView.setPresentationState(PresentationState.KEYBOARD_VISIBLE)
		chatInputView.showKeyboard(KeyboardShowSource.USER_TAP)
	}
}
