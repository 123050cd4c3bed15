/*
 * Each call passes one voice level to the waveform of the given chat input view.
 */
package com.pribelor.common.business.chatinput.view

internal class UpdateVoiceLevelAction(
    private val level: Float,
) : (ChatInputView) -> Unit {
    override fun invoke(view: ChatInputView) {
        // Feeds the bound waveform.
        view.binding.voiceWaveform.updateAmplitude(level)
    }
}
