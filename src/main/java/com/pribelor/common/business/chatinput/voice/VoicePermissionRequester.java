/*
 * Declares a suspending permission request that completes with a VoicePermissionResult.
 */
package com.pribelor.common.business.chatinput.voice;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface VoicePermissionRequester {
    public Object requestPermission(@NotNull Continuation<? super VoicePermissionResult> continuation);
}
