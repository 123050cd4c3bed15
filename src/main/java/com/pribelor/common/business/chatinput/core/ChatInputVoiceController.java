/*
 * Contract for voice input control: canHandle tests a view, dispatchAction and onHostStateChanged
 * act on a view passed in each call, and dispose takes none.
 */
package com.pribelor.common.business.chatinput.core;

import org.jetbrains.annotations.NotNull;

public interface ChatInputVoiceController {
    boolean canHandle(@NotNull ChatInputVoiceView chatInputVoiceView);

    void dispatchAction(@NotNull ChatInputVoiceAction chatInputVoiceAction, @NotNull ChatInputVoiceView chatInputVoiceView);

    void dispose();

    void onHostStateChanged(@NotNull ChatInputVoiceHostState chatInputVoiceHostState, @NotNull ChatInputVoiceView chatInputVoiceView);
}
