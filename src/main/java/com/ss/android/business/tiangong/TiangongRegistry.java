/*
 * Shared container for callback listeners and an extras map keyed by string. Both are created
 * empty with the object. LinkedHashMap keeps extras in insertion order.
 */
package com.ss.android.business.tiangong;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

@SuppressWarnings("all")
public final class TiangongRegistry {
    @NotNull
    public final List<TiangongCallback> listeners = new ArrayList<>();
    @NotNull
    public final Map<String, Object> extras = new LinkedHashMap<>();

    public TiangongRegistry() {
        new ArrayList<>();
    }
}
