/*
 * Contract for reporting a named event with a raw parameter map.
 */
package com.pribelor.business.glivetutor.tab;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface EventTracker {
    void trackEvent(@NotNull String name, @NotNull Map params);
}
