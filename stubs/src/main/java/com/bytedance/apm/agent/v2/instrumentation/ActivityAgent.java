// Stand-in for the APM SDK's page-trace hook com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
// (outside SDK, not served by any registry). The app's activities call it at the start and end of
// each life-cycle method; it times each call on the main clock and keeps the last duration per
// class and method.
package com.bytedance.apm.agent.v2.instrumentation;

import android.os.SystemClock;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ActivityAgent {
    private static final Map<String, Long> STARTS = new ConcurrentHashMap<>();
    private static final Map<String, Long> DURATIONS = new ConcurrentHashMap<>();

    private ActivityAgent() {
    }

    public static void onTrace(String className, String methodName, boolean isBegin) {
        String key = className + "#" + methodName;
        long now = SystemClock.uptimeMillis();
        if (isBegin) {
            STARTS.put(key, now);
        } else {
            Long start = STARTS.remove(key);
            if (start != null) {
                DURATIONS.put(key, now - start);
            }
        }
    }
}
