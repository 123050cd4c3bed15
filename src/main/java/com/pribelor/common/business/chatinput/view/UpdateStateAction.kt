/*
 * Applies a voice UI state to the input, but only for the ENHANCED_LIGHT style. IDLE clears the
 * voice UI. Any other state is stored on the view and, when the mapper returns an enhanced input
 * state, applied without animation.
 */
package com.pribelor.common.business.chatinput.view

import com.pribelor.common.business.chatinput.core.ChatInputVoiceStateMapper
import com.pribelor.common.business.chatinput.core.ChatInputVoiceUiState
import com.pribelor.common.business.chatinput.model.ChatInputStyle

internal class UpdateStateAction(
    private val state: ChatInputVoiceUiState,
) : (ChatInputView) -> Unit {
    override fun invoke(view: ChatInputView) {
        if (view.configuration.style == ChatInputStyle.ENHANCED_LIGHT) {
            if (state == ChatInputVoiceUiState.IDLE) {
                view.clearVoiceUiState()
            } else {
                // The selection is captured only on RECORDING with no saved range, which keeps the
                // original insertion point for the later transcription.
                if (state == ChatInputVoiceUiState.RECORDING && view.selectionRange == null) {
                    view.captureSelection()
                }
                view.voiceUiState = state
                ChatInputVoiceStateMapper.toEnhancedInputState(state)?.let { inputState ->
                    view.applyEnhancedState(inputState, animated = false)
                }
            }
        }
    }
}
