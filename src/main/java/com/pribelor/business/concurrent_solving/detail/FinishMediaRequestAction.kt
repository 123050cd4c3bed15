/*
 * Notifies the given chat input view that the media keyboard was dismissed. It works as a
 * no-argument callback.
 */
package com.pribelor.business.concurrent_solving.detail

import com.pribelor.common.business.chatinput.view.ChatInputView

class FinishMediaRequestAction(
    private val receiver: ChatInputView
) : () -> Unit {
    override fun `invoke`() {
        receiver.onMediaKeyboardDismissed()
    }
}
