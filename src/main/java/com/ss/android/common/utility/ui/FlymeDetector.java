package com.ss.android.common.utility.ui;

import android.os.Build;
import android.text.TextUtils;

public final class FlymeDetector {
    public static boolean checked = false;
    public static boolean flymeResult = false;
    /** Whether the MIUI check ran, and its cached result (the status bar code checks once). */
    public static boolean miuiChecked = false;
    public static boolean isMiui = false;

    /**
     * Recomputed on every call from Build.USER and Build.DISPLAY. The checked and flymeResult
     * fields are not read here.
     */
    public static boolean isFlyme() {
        if (!"flyme".equalsIgnoreCase(Build.USER)) {
            String display = Build.DISPLAY;
            if (TextUtils.isEmpty(display) || !display.toLowerCase().contains("flyme")) {
                return false;
            }
        }

        return true;
    }
}
