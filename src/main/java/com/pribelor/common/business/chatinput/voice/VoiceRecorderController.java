package com.pribelor.common.business.chatinput.voice;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public interface VoiceRecorderController {
    /**
     * Returns the AudioFocusLease at once without suspending; the block runs when focus is lost.
     */
    public AudioFocusLease createSession(@NotNull Function0<Unit> block);

    public Object stopRecording(@NotNull Function0<Unit> onCancel, @NotNull Continuation<? super VoiceInputResource> continuation);
}
