/*
 * A function object that applies a send-enabled flag through
 * ChatInputPendingBinding.applySendEnabled. It passes only the view's active pending inputs and
 * lets the applier update the view's send button.
 */
package com.pribelor.business.concurrent_solving.result

import com.pribelor.common.business.chatinput.media.ChatInputPendingBinding

internal class NormalAnswerSendEnableHandler(
    private val receiver: CyroTorView,
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        ChatInputPendingBinding.applySendEnabled(
            enable = enabled,
            values = receiver.pendingInputs.values.filter { it.isActive() },
            applier = { sendEnabled ->
                receiver.updateSendButton(sendEnabled)
            },
        )
    }
}
