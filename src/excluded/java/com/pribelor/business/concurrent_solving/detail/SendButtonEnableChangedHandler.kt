/*
 * Sets the view's response state to RESPONDING or IDLE from the flag. It then refreshes the chat
 * input, after the assignment, so the refresh sees the new state.
 */
package com.pribelor.business.concurrent_solving.detail

import com.pribelor.business.concurrent_solving.result.CyroTorChatResponseState

class SendButtonEnableChangedHandler(
    private val view: CyroTorProDetailView
) : (Boolean) -> Unit {
    override fun `invoke`(isResponding: Boolean) {
        view.responseState = if (isResponding) CyroTorChatResponseState.RESPONDING else CyroTorChatResponseState.IDLE
        view.refreshChatInputState()
    }
}
