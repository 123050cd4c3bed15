/*
 * Holds the priority tag list and declares the native entry points. They initialise the engine
 * with an app ID, domain, device ID, temp directory and callback, set and read config, toggle
 * logging per tag, and pass in events and refreshed headers.
 */
package com.bytedance.applog.priority;

import com.bytedance.librarian.Librarian;

import java.util.Collections;
import java.util.List;

import lazy.LazyValue;

public class PriorityWrapper {
    /**
     * An immutable list holding exactly one tag.
     */
    public static final List<String> priorityTags = Collections.singletonList("Priority3");

    static {
        new LazyValue<Void>() {
            @Override
            public final Object compute() {
                Librarian.loadLibrary("applog_priority_native");
                return null;
            }
        };
    }

    public PriorityWrapper() {
        // Throwing null raises a NullPointerException, so no instance can ever be created and only
        // static members are reachable.
        throw null;
    }

    private static native int init(String appId, String apiDomain, String deviceId, String tmpDirPath, PriorityCallback callback);

    private static native int setConfig(String key, String value);

    private static native String getVersionConfig(String version);

    private static native void setLogEnable(String tag, boolean enable);

    private static native int onEvent(String appId, int index, String eventJson);

    private static native int onHeaderRefreshed(String header);
}
