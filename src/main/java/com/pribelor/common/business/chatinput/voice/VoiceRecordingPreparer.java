/*
 * Declares a suspending preparation step that completes with a Result holding a
 * VoiceRecordingHandle, and takes an onCancelled callback.
 */
package com.pribelor.common.business.chatinput.voice;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public interface VoiceRecordingPreparer {
    public Object prepareRecording(@NotNull Function0<Unit> onCancelled, @NotNull Continuation<? super Result<? extends VoiceRecordingHandle>> continuation);
}
