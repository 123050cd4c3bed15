/*
 * Two static, mutable collections created at class load: a map from string keys to FeatureEntry
 * values, and a list of listeners that receive string messages.
 */
package com.bytedance.feature;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class FeatureRegistry {
    @NotNull public static final HashMap<String, com.bytedance.feature.FeatureEntry> listenersByKey;
    @NotNull public static final List<FeatureListener> listeners;
    
    public static interface FeatureListener {
        
        void onMessage(@NotNull String str);
    }
    
    static {
        listenersByKey = new HashMap<>();
        listeners = new ArrayList<>();
    }
}
