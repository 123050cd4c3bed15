/*
 * Holds one shared integer constant for splash code, fixed at zero.
 */
package com.ss.android.business.flutter.splash;

public final class SplashConstants {
    public static final int DEFAULT_VALUE = 0;
}
