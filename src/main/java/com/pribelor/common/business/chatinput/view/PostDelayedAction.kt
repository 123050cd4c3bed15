/*
 * Schedules a Runnable after a delay in milliseconds by posting it through the bound chat input
 * view.
 */
package com.pribelor.common.business.chatinput.view

internal class PostDelayedAction(
    private val view: ChatInputView,
) : (Runnable, Long) -> Unit {
    override fun invoke(action: Runnable, delayMillis: Long) {
        view.postDelayed(action, delayMillis)
    }
}
