/*
 * When run, reports the ChatInputView's current height to its listener's onCountChanged.
 */
package com.pribelor.common.business.chatinput.view

class HeightChangeRunnable(
    private val view: ChatInputView
) : Runnable {
    override fun run() {
        view.listener?.onCountChanged(view.height)
    }
}
