/*
 * Deferred task that runs the given action on the chat input view, and skips it if the view is no
 * longer attached by then.
 */
package com.pribelor.common.business.chatinput.view

public class ActionWhenAttachedRunnable(chatInputView: ChatInputView, action: (ChatInputView) -> Unit) : Runnable {
	private val chatInputView = chatInputView
	private val action = action

	public override fun run() {
		if (chatInputView.isAttachedToWindow) {
			action(chatInputView)
		}
	}
}
