// Stand-in for the crash-protection SDK's memory optimizer (com.bytedance.platform.godzilla.memopt;
// outside SDK, not served by any registry; the app names it by a shrunk name). Its tweaks of the
// runtime's heap are not rebuilt: it keeps what the app asked for.
package com.bytedance.platform.godzilla.memopt;

public final class MemoryOptimizer {
    public static volatile boolean started;
    public static volatile boolean debug;

    private MemoryOptimizer() {
    }

    public static void start() {
        started = true;
    }

    public static void setDebug(boolean debuggable) {
        debug = debuggable;
    }
}
