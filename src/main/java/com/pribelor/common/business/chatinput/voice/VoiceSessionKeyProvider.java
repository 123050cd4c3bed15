/*
 * Supplies one non-null session key string through its single getter.
 */
package com.pribelor.common.business.chatinput.voice;

import org.jetbrains.annotations.NotNull;

public interface VoiceSessionKeyProvider {
    @NotNull
    String getSessionKey();
}
