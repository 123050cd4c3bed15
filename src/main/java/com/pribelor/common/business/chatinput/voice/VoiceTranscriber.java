/*
 * Declares a suspending transcribe call that takes a file and completes with a Result wrapping a
 * String.
 */
package com.pribelor.common.business.chatinput.voice;

import java.io.File;

import kotlin.Result;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface VoiceTranscriber {
    public Object transcribe(@NotNull File file, @NotNull Continuation<? super Result<String>> continuation);
}
