/*
 * Deferred task that, when run, starts the action button's overlay fade with the value captured at
 * construction.
 */
package com.pribelor.common.business.chatinput.view

internal class ActionButtonUpdateRunnable(value: Int, button: ChatInputActionButton) : Runnable {
	private val value = value
	private val button = button

	public override fun run() {
		button.startOverlayFade(value)
	}
}
