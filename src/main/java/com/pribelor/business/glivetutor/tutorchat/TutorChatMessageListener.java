/*
 * Callback contract that receives a message string through onMessageSent.
 */
package com.pribelor.business.glivetutor.tutorchat;

import org.jetbrains.annotations.NotNull;

public interface TutorChatMessageListener {
    void onMessageSent(@NotNull String message);
}
