/*
 * Mutable per-result view state, plus a set of selected ids that keeps insertion order and ignores
 * duplicates.
 */
package com.pribelor.business.concurrent_solving.result;

import java.util.LinkedHashSet;

import org.jetbrains.annotations.NotNull;

public final class CyroTorResultState {
    public int index;
    public int position;
    public float scale;
    public float offset;
    public boolean isExpanded;
    public boolean isLocked;
    public boolean isActive;
    public boolean isVisible;
    public String label;
    public Boolean pendingState;
    public final int capacity;
    @NotNull
    public final LinkedHashSet<String> selectedIds;

    public CyroTorResultState(int capacity) {
        // A negative capacity is stored as 0; for example, -3 becomes 0 and 5 stays 5.
        int safeCapacity = capacity < 0 ? 0 : capacity;
        this.capacity = safeCapacity;
        this.selectedIds = new LinkedHashSet<>();
    }

    public static final class ResultStateCompanion {
    }
}
