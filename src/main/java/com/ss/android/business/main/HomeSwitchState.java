/*
 * Holds a singleton instance and one mutable static boolean, false by default.
 */
package com.ss.android.business.main;

import org.jetbrains.annotations.NotNull;

public final class HomeSwitchState {
    @NotNull
    public static final HomeSwitchState INSTANCE = new HomeSwitchState();
    public static boolean enabled = false;
}
