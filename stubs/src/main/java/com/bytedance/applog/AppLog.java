// Stand-in for the app-log SDK's entry com.bytedance.applog.AppLog (outside SDK, not served by any
// registry). f(...) sets custom header fields that each later event carries; with no event server
// here, the stand-in only keeps them (a null value removes a field).
package com.bytedance.applog;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AppLog {
    private static final Map<String, Object> HEADER_CUSTOM = new ConcurrentHashMap<>();

    private AppLog() {
    }

    public static void f(Map<String, ?> custom) {
        if (custom == null) {
            return;
        }
        for (Map.Entry<String, ?> entry : custom.entrySet()) {
            if (entry.getValue() == null) {
                HEADER_CUSTOM.remove(entry.getKey());
            } else {
                HEADER_CUSTOM.put(entry.getKey(), entry.getValue());
            }
        }
    }
}
