/*
 * Process-wide static flags; only ready is volatile, so only its writes are visible across threads
 * without other synchronization.
 */
package com.pribelor.business.glivetutor.tutorchat;

import org.jetbrains.annotations.NotNull;

public final class FeatureFlags {

    public static volatile boolean ready;
    public static boolean pending;
    public static boolean dismissed;
    @NotNull
    public static final FeatureFlags INSTANCE = new FeatureFlags();

}
