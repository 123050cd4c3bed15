/*
 * Holds a single CyroTorStabilityHelper, created at class initialization and shared by every
 * caller.
 */
package com.pribelor.business.concurrent_solving.tracker;

import org.jetbrains.annotations.NotNull;

public final class CyroTorTrackerSingleton {
    @NotNull
    public static final CyroTorStabilityHelper instance;
    
    static  {
        instance = new CyroTorStabilityHelper();
    }
}
