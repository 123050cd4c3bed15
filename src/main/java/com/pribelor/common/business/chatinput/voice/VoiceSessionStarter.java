/*
 * Declares a suspending start call that takes a VoiceRecognitionRequest and completes with a
 * VoiceRecognitionResult.
 */
package com.pribelor.common.business.chatinput.voice;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface VoiceSessionStarter {
    public Object start(@NotNull VoiceRecognitionRequest voiceRecognitionRequest, @NotNull Continuation<? super VoiceRecognitionResult> continuation);
}
