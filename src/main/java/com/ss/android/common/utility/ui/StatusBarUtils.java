/*
 * Tunes an activity's status bar and full-screen state. setLightStatusBar ORs the 9216 visibility
 * bits into the decor view, then repeats the dark-icon request through MIUI and Flyme specific
 * reflection, each doing nothing on other systems or when reflection throws. The full-screen
 * helpers clear the window's FLAG_FULLSCREEN and overwrite the decor view's visibility with fixed
 * flags.
 */
package com.ss.android.common.utility.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class StatusBarUtils {

    /**
     * Sets or clears the MIUI dark status bar flag through the window's setExtraFlags found by
     * reflection.
     */
    public static void setMiuiDarkStatusBar(Activity activity, boolean miuiStatusBarDarkMode) {
        // Any Throwable, such as a missing MIUI class or method, ends the method silently; steps
        // already done stay applied.
        try {
            Window window = activity.getWindow();
            if (window != null) {
                Class windowClass = window.getClass();
                boolean isMiui;
                // The lookup result is cached in FlymeDetector.checked and flymeResult; a missing
                // class marks the check done and leaves flymeResult as it was, false unless set
                // earlier.
                if (!FlymeDetector.checked) {
                    try {
                        Class.forName("miui.os.Build");
                        FlymeDetector.flymeResult = true;
                        FlymeDetector.checked = true;
                        isMiui = true;
                    } catch (Exception e) {
                        FlymeDetector.checked = true;
                        isMiui = FlymeDetector.flymeResult;
                    }
                } else {
                    isMiui = FlymeDetector.flymeResult;
                }

                if (isMiui) {
                    Class layoutParamsClass = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                    Field darkModeField = layoutParamsClass.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                    // The field is static, so the object passed to getInt is ignored.
                    int darkModeFlag = darkModeField.getInt(layoutParamsClass);
                    Method setExtraFlags = windowClass.getMethod("setExtraFlags", int.class, int.class);
                    Window currentWindow = activity.getWindow();
                    int flags;
                    if (miuiStatusBarDarkMode) {
                        flags = darkModeFlag;
                    } else {
                        flags = 0;
                    }
                    setExtraFlags.invoke(currentWindow, flags, darkModeFlag);
                    if (miuiStatusBarDarkMode) {
                        View decorView = activity.getWindow().getDecorView();
                        if (decorView != null) {
                            int visibility = decorView.getSystemUiVisibility();
                            // Adds the 9216 bits only if any is missing, keeping every other
                            // visibility bit.
                            if ((visibility & 9216) != 9216) {
                                decorView.setSystemUiVisibility(visibility | 9216);
                            }
                        }
                    } else {
                        // Clearing goes through StatusBarIconUtils rather than the visibility bits
                        // set above.
                        StatusBarIconUtils.clearDarkIcons(activity);
                    }
                }
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Called once a page has made its status bar transparent: the light default page gets dark
     * status bar icons.
     */
    public static void initStatusBar(Activity activity) {
        setLightStatusBar(activity);
    }

    // Set the status bar icon text to dark color
    public static void setLightStatusBar(Activity activity) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        View decorView = window.getDecorView();
        if (decorView == null) {
            return;
        }
        View currentDecorView = activity.getWindow().getDecorView();
        if (currentDecorView != null) {
            int visibility = currentDecorView.getSystemUiVisibility();
            // Same OR-in as the MIUI path: set only if some of the 9216 bits are missing, with
            // other bits kept.
            if ((9216 & visibility) != 9216) {
                currentDecorView.setSystemUiVisibility(visibility | 9216);
            }
        }

        // Repeats the request through the MIUI and Flyme paths; each returns without effect when
        // its system check fails or reflection throws.
        setMiuiDarkStatusBar(activity, true);
        setMeizuDarkStatusBar(activity, true);
    }

    public static void setImmersiveFullScreen(Activity activity) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        View decorView = window.getDecorView();
        if (decorView != null) {
            // The window's FLAG_FULLSCREEN is cleared first, leaving full screen to the visibility
            // flags set next.
            if (hasFullScreenFlag(window)) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
            // FULLSCREEN | LAYOUT_FULLSCREEN | IMMERSIVE_STICKY
            int flags = 4
                    | 1024
                    | 4096;
            // Flags replace the whole visibility value rather than being ORed in, so bits set
            // earlier, such as the 9216 bits from setLightStatusBar, are dropped; the call is
            // skipped when the value already matches.
            if (decorView.getSystemUiVisibility() != flags) {
                decorView.setSystemUiVisibility(flags);
            }
        }
    }

    public static void setFullScreen(Activity activity) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        View decorView = window.getDecorView();
        if (decorView != null) {
            if (hasFullScreenFlag(window)) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }

            // LAYOUT_STABLE | LAYOUT_FULLSCREEN
            int flags = 0 | 256 | 1024;
            // As in setImmersiveFullScreen, the value is replaced whole, so any immersive or 9216
            // bits go away.
            if (decorView.getSystemUiVisibility() != flags) {
                decorView.setSystemUiVisibility(flags);
            }
        }
    }

    public static boolean hasFullScreenFlag(Window window) {
        // Null attributes count as not full screen; otherwise the FLAG_FULLSCREEN bit alone
        // decides.
        if (window.getAttributes() == null) {
            return false;
        }
        return (window.getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN)
                == WindowManager.LayoutParams.FLAG_FULLSCREEN;
    }

    public static void setMeizuDarkStatusBar(Activity activity, boolean darkStatusBar) {
        if (activity != null) {
            // Runs only on Flyme builds, as judged by Build.USER or Build.DISPLAY; elsewhere
            // nothing happens.
            if (FlymeDetector.isFlyme()) {
                try {
                    WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
                    Field darkIconField = WindowManager.LayoutParams.class
                            .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                    Field meizuFlagsField = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                    darkIconField.setAccessible(true);
                    meizuFlagsField.setAccessible(true);
                    // Static field, so null is passed as the receiver.
                    int darkIconFlag = darkIconField.getInt((Object) null);
                    int meizuFlags = meizuFlagsField.getInt(attributes);
                    // Setting ORs the dark-icon bit in and clearing masks only that bit out,
                    // leaving the other meizuFlags bits as they were.
                    if (darkStatusBar) {
                        meizuFlags |= darkIconFlag;
                    } else {
                        meizuFlags &= ~darkIconFlag;
                    }

                    meizuFlagsField.setInt(attributes, meizuFlags);
                    // The changed attributes are handed back to the window so the new flags take
                    // effect.
                    activity.getWindow().setAttributes(attributes);
                } catch (Throwable ignored) {
                }
            }
        }
    }

    /** A pad is a screen whose smallest width is at least 600dp. */
    public static boolean isPad(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }
}
