/*
 * Static holder of tag strings and of Callback listeners that receive LoadEvent objects. The tags
 * set is a plain HashSet shared by every caller, so addTag locks on the set itself before adding.
 */
package com.bytedance.news.preload.cache;

import internal.sdk.news.preload.cache.LoadEvent;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class PreloadMonitor {
    public static final Set<String> tags = new HashSet();
    public static final List<Callback> callbacks = new ArrayList();

    static {
        new ConcurrentHashMap<>();
    }

    public interface Callback {
        void onLoad(LoadEvent event);
    }

    public static void addTag(String tag) {
        synchronized (tags) {
            tags.add(tag);
        }
    }
}
