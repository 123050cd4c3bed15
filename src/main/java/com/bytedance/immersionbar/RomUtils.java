package com.bytedance.immersionbar;

import android.os.Build;

/**
 * What the running system offers for the bars: its SDK level and whether it can draw dark icons
 * on the status and navigation bars.
 */
public final class RomUtils {
    public static final int sdkInt = Build.VERSION.SDK_INT;

    private RomUtils() {
    }

    /** Dark icons on both bars: the light navigation bar flag came with API 26. */
    public static boolean supportsDarkBarFonts() {
        return sdkInt >= Build.VERSION_CODES.O;
    }

    /** Dark status bar icons: the light status bar flag came with API 23. */
    public static boolean supportsDarkStatusBarFont() {
        return sdkInt >= Build.VERSION_CODES.M;
    }

    /** KitKat draws translucent bars only, with no bar colours. */
    public static boolean isKitKatLikeRom() {
        return sdkInt == Build.VERSION_CODES.KITKAT;
    }
}
