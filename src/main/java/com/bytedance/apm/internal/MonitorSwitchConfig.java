/*
 * Process-wide switch state, loaded from preferences by ApmDelayedInitTask; firstFlag keeps the
 * loaded value.
 */
package com.bytedance.apm.internal;

import android.content.SharedPreferences;

public final class MonitorSwitchConfig {
    public static volatile boolean initialized = false;
    public static SharedPreferences prefs = null;
    public static int firstFlag = 0;
    public static int switchFlags = 0;
    public static long atraceFlag = 0L;

    // 100 thread info Collections by default.
    public static int threadInfoCount = 100;

    /**
     * Sets or clears the given bits; e.g. switchFlags 5 with setFlag(4, false) gives 1.
     */
    public static void setFlag(int flag, boolean enabled) {
        switchFlags = enabled ? flag | switchFlags : ~flag & switchFlags;
    }
}
