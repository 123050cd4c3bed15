/*
 * Holds a singleton instance and one mutable static boolean that starts as false.
 */
package com.ss.android.business.main;

import org.jetbrains.annotations.NotNull;

public final class SplashState {
    @NotNull
    public static final SplashState INSTANCE = new SplashState();
    public static boolean enabled = false;
}
