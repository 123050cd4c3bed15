/*
 * Holds one process-wide shared flow of strings. With a replay of 50 and no extra buffer, new
 * collectors get the latest 50 strings, and emitting suspends while a slow collector is 50 behind.
 */
package app.ws;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import org.jetbrains.annotations.NotNull;

public final class TutorEventFlows {
    @NotNull
    public static final MutableSharedFlow<String> events;

    static {
        events = SharedFlowKt.MutableSharedFlow(50, 0, BufferOverflow.SUSPEND);
    }
}
