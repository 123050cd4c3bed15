/*
 * Click handler that passes the view's auxiliary action configuration to its listener, and does
 * nothing when either one is null.
 */
package com.pribelor.common.business.chatinput.view

import android.view.View

public class ChatInputViewPendingClickListener(chatInputView: ChatInputView) : View.OnClickListener {
	private val chatInputView = chatInputView

	public override fun onClick(v: View) {
		val config = chatInputView.configuration.auxiliaryActionConfiguration
		if (config != null) {
			chatInputView.listener?.onResultSelected(config)
		}
	}
}
