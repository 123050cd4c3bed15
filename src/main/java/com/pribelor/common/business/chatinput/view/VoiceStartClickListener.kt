/*
 * Click handler for the voice start control; it sends a START voice action to the chat input view,
 * whatever view was clicked.
 */
package com.pribelor.common.business.chatinput.view

import android.view.View
import com.pribelor.common.business.chatinput.core.ChatInputVoiceAction

public class VoiceStartClickListener(chatInputView: ChatInputView) : View.OnClickListener {
	private val chatInputView = chatInputView

	public override fun onClick(v: View) {
		chatInputView.onVoiceAction(ChatInputVoiceAction.START)
	}
}
