/*
 * Binds a view so its voice UI state can be cleared through a no-argument call.
 */
package com.pribelor.common.business.chatinput.view

internal class ClearVoiceUiStateAction(
    private val receiver: ChatInputView,
) : () -> Unit {
    override fun invoke() {
        receiver.clearVoiceUiState()
    }
}
