/*
 * Submits the voice recording on click, but only while the voice UI state is RECORDING. Clicks in
 * any other state do nothing.
 */
package com.pribelor.common.business.chatinput.view

import android.view.View
import com.pribelor.common.business.chatinput.core.ChatInputVoiceAction
import com.pribelor.common.business.chatinput.core.ChatInputVoiceUiState

class VoiceSubmitClickListener(
    private val view: ChatInputView
) : View.OnClickListener {
    override fun onClick(clickedView: android.view.View?) {
        if (view.voiceUiState == ChatInputVoiceUiState.RECORDING) {
            view.onVoiceAction(ChatInputVoiceAction.SUBMIT)
        }
    }
}
