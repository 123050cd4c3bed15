package com.pribelor.business.concurrent_solving.result

/**
 * Callback for chat input send button state changes.
 *
 * Sets [CyroTorView.responseState] to
 * [CyroTorChatResponseState.RESPONDING] when the flag is set and to
 * [CyroTorChatResponseState.IDLE] otherwise, then updates the chat
 * input state.
 *
 * @property view The concurrent solving view to update.
 */
class SendButtonEnabledListener(private val view: CyroTorView) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        view.apply {
            // A true flag maps to RESPONDING and false maps to IDLE.
            responseState = if (enabled) {
                CyroTorChatResponseState.RESPONDING
            } else {
                CyroTorChatResponseState.IDLE
            }
            // This runs after the assignment so the chat input sees the new response state.
            updateChatInputState()
        }
    }
}
