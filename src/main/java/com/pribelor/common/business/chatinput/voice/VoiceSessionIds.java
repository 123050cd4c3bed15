/*
 * SESSION_ID is built once, when the class loads, from the process id and a random UUID, so it
 * stays fixed for the life of the process.
 */
package com.pribelor.common.business.chatinput.voice;

import android.os.Process;

import java.util.UUID;

import org.jetbrains.annotations.NotNull;

public final class VoiceSessionIds {
    @NotNull
    public static final String SESSION_ID = Process.myPid() + "-" + UUID.randomUUID();
}
