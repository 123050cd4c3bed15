/*
 * Holds one CyroTorDiagnosticTracker, created when the class is first initialized and shared
 * through a static field.
 */
package com.pribelor.business.concurrent_solving.tracker;

import org.jetbrains.annotations.NotNull;

public final class CyroTorTrackerHolder {
    @NotNull
    public static final CyroTorDiagnosticTracker stabilityTracker;
    
    static  {
        stabilityTracker = new CyroTorDiagnosticTracker();
    }
}
