/*
 * View side of voice input that a ChatInputVoiceController is handed. It exposes the transcript
 * and voice session, applies a transcription with an action, hides or resets voice, and sets level
 * and UI state.
 */
package com.pribelor.common.business.chatinput.core;

import app.chatinput.config.ChatInputProductTrackingContext;

import org.jetbrains.annotations.NotNull;

public interface ChatInputVoiceView {
    @NotNull
    String getTranscript();

    ChatInputProductTrackingContext getVoiceSession();

    void applyTranscription(@NotNull String string, @NotNull ChatInputTranscriptionAction chatInputTranscriptionAction);

    void hideVoice();

    void resetVoice();

    void setVoiceLevel(float f);

    void setVoiceUiState(@NotNull ChatInputVoiceUiState chatInputVoiceUiState);
}
