// Stand-in for the token SDK (outside SDK, not served by any registry; sign-in is not rebuilt):
// the token parts the host sets before the factory starts, and the hosts registered before it.
package com.ss.android.token;

import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;

import kc0.AccountTokenCallback;
import kc0.AccountTokenService;
import kc0.TokenLoggerImpl;
import kc0.TokenMonitorImpl;

public final class TokenManager {
    public static volatile AccountTokenService tokenService;
    public static volatile AccountTokenCallback tokenCallback;
    public static volatile Map<String, String> tokenExtra;
    public static volatile TokenMonitorImpl tokenMonitor;
    public static volatile TokenLoggerImpl tokenLogger;
    public static volatile boolean initialized;
    public static volatile boolean pollingPaused;
    /** Hosts added before the factory exists; null once they were handed to it. */
    public static volatile CopyOnWriteArraySet<String> pendingHosts = new CopyOnWriteArraySet<>();

    private TokenManager() {
    }
}
