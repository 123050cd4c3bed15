/*
 * Applies a send-enabled flag to the view's pending input binding. When there is none,
 * listOfNotNull yields an empty list. A handler is passed that updates the view's response state.
 */
package com.pribelor.business.concurrent_solving.detail

import com.pribelor.common.business.chatinput.media.ChatInputPendingBinding

class SendButtonEnableCallback(
    private val receiver: CyroTorProDetailView
) : (Boolean) -> Unit {
    override fun `invoke`(isEnabled: Boolean) {
        ChatInputPendingBinding.applySendEnabled(isEnabled, listOfNotNull(receiver.pendingInput), SendButtonEnableChangedHandler(receiver))
    }
}
