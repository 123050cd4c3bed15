/*
 * Declares a suspending resolve that turns a ChatInputImageUploadAttempt into an UploadResult.
 */
package com.pribelor.common.business.chatinput.media;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface ChatInputMediaResolver {
    public Object resolve(@NotNull ChatInputImageUploadAttempt attempt, @NotNull Continuation<? super UploadResult> continuation);
}
