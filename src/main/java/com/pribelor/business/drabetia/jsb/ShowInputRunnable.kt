/*
 * Runnable that shows the keyboard on the manager's chat input view.
 */
package com.pribelor.business.drabetia.jsb

class ShowInputRunnable(
    private val manager: DrabeTiaChatInputManager,
) : Runnable {
    override fun run() {
        manager.chatInputView.setKeyboardShown(true)
    }
}
