package com.pribelor.common.business.chatinput.view

internal class UpdateVoiceLevelAction(
    private val level: Float,
) : (ChatInputView) -> Unit {
    override fun invoke(view: ChatInputView) {
        // Feeds the bound waveform, and also the recording content view when it is a waveform.
        view.binding.voiceWaveform.updateAmplitude(level)
        (view.voiceRecordingContentView as? ChatInputVoiceWaveformView)?.updateAmplitude(level)
    }
}
