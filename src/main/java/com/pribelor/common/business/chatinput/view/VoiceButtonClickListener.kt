/*
 * Maps a voice-button click to a voice action based on the current voice UI state: recording
 * stops, and failed retries.
 */
package com.pribelor.common.business.chatinput.view

import android.view.View
import com.pribelor.common.business.chatinput.core.ChatInputVoiceAction
import com.pribelor.common.business.chatinput.core.ChatInputVoiceUiState

class VoiceButtonClickListener(
    private val view: ChatInputView
) : View.OnClickListener {
    override fun onClick(clickedView: android.view.View?) {
        // Any other state returns early, so the click is ignored and onVoiceAction is not called.
        val action = when (view.voiceUiState) {
            ChatInputVoiceUiState.RECORDING -> ChatInputVoiceAction.STOP
            ChatInputVoiceUiState.FAILED -> ChatInputVoiceAction.RETRY
            else -> return
        }
        view.onVoiceAction(action)
    }
}
