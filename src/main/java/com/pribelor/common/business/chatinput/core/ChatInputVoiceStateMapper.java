/*
 * Converts voice UI states into the chat input's EnhancedInputState, with null meaning no enhanced
 * state.
 */
package com.pribelor.common.business.chatinput.core;

import com.pribelor.common.business.chatinput.model.EnhancedInputState;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.Nullable;

public final class ChatInputVoiceStateMapper {
    public static final int NONE = 0;

    @Nullable
    public static final EnhancedInputState toEnhancedInputState(@Nullable ChatInputVoiceUiState chatInputVoiceUiState) {
        if (chatInputVoiceUiState == null) {
            return null;
        }
        switch (chatInputVoiceUiState) {
            case IDLE:
                return null;
            case RECORDING:
                return EnhancedInputState.RECORDING;
            case CONVERTING:
                return EnhancedInputState.CONVERTING;
            case SUBMITTING:
                return EnhancedInputState.SUBMITTING;
            case FAILED:
                return EnhancedInputState.CONVERTING_FAILED;
            default:
                // Reached only for a constant not listed above, which throws
                // NoWhenBranchMatchedException instead of returning null.
                throw new NoWhenBranchMatchedException();
        }
    }
}
