/*
 * Stages of the voice input UI: idle, recording, converting, submitting, failed.
 */
package com.pribelor.common.business.chatinput.core

enum class ChatInputVoiceUiState {
    IDLE,
    RECORDING,
    CONVERTING,
    SUBMITTING,
    FAILED,
}
