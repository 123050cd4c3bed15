package app.ws;

import kotlinx.coroutines.flow.SharedFlowImpl;
import kotlinx.coroutines.flow.t1_2;

import org.jetbrains.annotations.NotNull;

public final class TutorEventFlows {
    @NotNull
    public static final SharedFlowImpl events;

    static {
        Object previous = TutorEventFlows.events;
        // Assigned once during class initialisation. Every reader shares this instance.
        events = t1_2.b(50, 0, null, 6);
    }
}
