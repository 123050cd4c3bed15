/*
 * When run, shows the state manager's chat input keyboard, reported as a user tap.
 */
package com.pribelor.business.ppl

import com.pribelor.common.business.chatinput.model.KeyboardShowSource

class KeyboardShowTask(private val stateManager: CopilotStateManager) : Runnable {
    override fun run() {
        stateManager.chatInputView.showKeyboard(source = KeyboardShowSource.USER_TAP)
    }
}
