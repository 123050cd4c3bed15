/*
 * Voice file contract with four operations: create a file for a session id, delete a file, check
 * whether a file belongs to the store, and clear stored files in bulk.
 */
package com.pribelor.common.business.chatinput.voice;

import java.io.File;

import org.jetbrains.annotations.NotNull;

public interface VoiceFileStore {
    void clearFiles();

    @NotNull
    public File createFile(@NotNull String sessionId);

    public void deleteFile(@NotNull File file);

    boolean isStoredFile(@NotNull File file);
}
