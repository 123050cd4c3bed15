package com.pribelor.business.concurrent_solving.result

/**
 * Callback for media keyboard dismissal.
 *
 * Forwards to [com.pribelor.common.business.chatinput.view.ChatInputView.onMediaKeyboardDismissed].
 *
 * @property view The concurrent solving view containing the chat input view.
 */
class MediaKeyboardDismissAction(private val view: CyroTorView) : () -> Unit {
    override fun invoke() {
        // This only forwards the dismissal. The chat input is not closed here.
        view.binding.chatInputView.onMediaKeyboardDismissed()
    }
}
