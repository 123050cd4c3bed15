/*
 * Holds one CyroTorStabilityTracker, built at class initialization and shared through a static
 * field.
 */
package com.pribelor.business.concurrent_solving.tracker;

import org.jetbrains.annotations.NotNull;

public final class ShareTargetTracker {
    @NotNull
    public static final CyroTorStabilityTracker shareTracker;
    
    static  {
        shareTracker = new CyroTorStabilityTracker();
    }
}
