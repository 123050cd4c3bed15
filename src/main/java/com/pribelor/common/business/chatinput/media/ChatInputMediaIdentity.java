/*
 * Interface exposing one non-null media id string through getMediaId.
 */
package com.pribelor.common.business.chatinput.media;

import org.jetbrains.annotations.NotNull;

public interface ChatInputMediaIdentity {
    @NotNull
    String getMediaId();
}
