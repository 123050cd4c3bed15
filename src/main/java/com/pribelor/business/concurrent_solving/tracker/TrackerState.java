/*
 * Mutable holder of seen keys and a stability flag that starts false; the keys keep insertion
 * order and hold no duplicates.
 */
package com.pribelor.business.concurrent_solving.tracker;

import java.util.LinkedHashSet;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

public final class TrackerState {
    @NotNull
    public final Set<String> seenKeys;
    public boolean isStable;
    
    public TrackerState() {
        super();
        this.seenKeys = new LinkedHashSet<>();
    }
}
