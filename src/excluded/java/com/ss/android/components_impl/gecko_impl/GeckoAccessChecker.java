/*
 * Contract for deciding whether a channel may be accessed and for reporting access details.
 */
package com.ss.android.components_impl.gecko_impl;

import org.jetbrains.annotations.NotNull;

public interface GeckoAccessChecker {

    boolean canAccess(@NotNull String channel);

    @NotNull
    GeckoAccessInfo getAccessInfo();
}
