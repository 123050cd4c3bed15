package com.pribelor.business.concurrent_solving.result

import com.pribelor.common.business.chatinput.view.ChatInputView

/**
 * Callback run when the media request finishes.
 *
 * Notifies the chat input view that the media keyboard was dismissed. If the
 * triggering session is not the current session, the chat input view is
 * also dismissed and its pending keyboard close is cancelled.
 *
 * @property view The concurrent solving view containing the chat input view.
 * @property session The chat input session of the request.
 */
class ChatInputDismissAction(
    private val view: CyroTorView,
    private val session: CyroTorChatInputSession
) : () -> Unit {
    override fun invoke() {
        view.apply {
            // This notification always happens first, whichever session is current.
            binding.chatInputView.onMediaKeyboardDismissed()

            // Identity comparison is used: only a different session object counts as not current.
            if (session !== currentChatInputSession()) {
                binding.chatInputView.dismissFromHost()
                binding.chatInputView.cancelKeyboardClose()
            }
        }
    }
}
