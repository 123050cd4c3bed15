/*
 * Switches the status bar icons between dark and light on ROMs that use different mechanisms. A
 * static initializer looks up, once, a vendor setStatusBarDarkIcon(boolean) method on Activity, a
 * public statusBarColor field on WindowManager.LayoutParams and the light status bar flag value,
 * storing null or 0 for whatever is missing. setDarkStatusIcon uses the vendor method if it was
 * found. Otherwise, and only when fallback is allowed, it edits Meizu window flags below API 23 or
 * the system UI visibility from 23 on.
 */
package com.bytedance.immersionbar;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class StatusBarUtils {
    public static final int lightStatusBarFlag;
    public static final Method darkIconMethod;
    public static final Field statusBarColorField;

    static {
        try {
            Activity.class.getMethod("setStatusBarDarkIcon", int.class);
        } catch (NoSuchMethodException ignored) {
        }
        Method method = null;
        try {
            method = Activity.class.getMethod("setStatusBarDarkIcon", boolean.class);
        } catch (NoSuchMethodException ignored) {
        }
        darkIconMethod = method;
        statusBarColorField = getField();
        lightStatusBarFlag = getFlag();
    }
    private static Field getField() {
        Field field = null;
        try {
            field = WindowManager.LayoutParams.class.getField("statusBarColor");
        } catch (NoSuchFieldException ignored) {
        }
        return field;
    }
    /**
     * Reads the constant reflectively. If it comes back as 0, the OR and AND-NOT below leave the
     * visibility flags unchanged, so nothing is written.
     */
    private static int getFlag() {
        int flag = 0;
        try {
            flag = View.class.getField("SYSTEM_UI_FLAG_LIGHT_STATUS_BAR").getInt(null);
        } catch (NoSuchFieldException | IllegalAccessException ignored) {
        }
        return flag;
    }
    public static void setDarkStatusIcon(FragmentActivity activity, boolean isDark, boolean canFallbackMode) {
        if (darkIconMethod != null) {
            try {
                // Invocation failures are only printed; the fallback paths are not tried after a
                // found method fails.
                darkIconMethod.invoke(activity, isDark);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (canFallbackMode) {
            Window window = activity.getWindow();
            Field field;
            // Below API 23 the dark icon state lives in Meizu's private layout fields: a mask
            // constant and the meizuFlags word it is applied to.
            if (RomUtils.sdkInt < 23) {
                final WindowManager.LayoutParams layoutParams = window.getAttributes();
                try {
                    field = layoutParams.getClass().getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                    field.setAccessible(true);
                    final int meizuFlag = field.getInt(layoutParams);
                    field = layoutParams.getClass().getDeclaredField("meizuFlags");
                    field.setAccessible(true);
                    int originalMeizuFlags = field.getInt(layoutParams);
                    int updatedFlags;
                    if (isDark) {
                        // With meizuFlags 0b0100 and mask 0b0001, dark gives 0b0101 and light
                        // gives 0b0100, because clearing the mask leaves other bits intact.
                        updatedFlags = originalMeizuFlags | meizuFlag;
                    } else {
                        updatedFlags = originalMeizuFlags & (~meizuFlag);
                    }
                    // setAttributes runs only on a change, so a repeated call with the same state
                    // does not touch the window.
                    if (originalMeizuFlags != updatedFlags) {
                        field.setInt(layoutParams, updatedFlags);
                        window.setAttributes(layoutParams);
                    }
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            } else {
                final View decorView = window.getDecorView();
                final int systemUiFlag = decorView.getSystemUiVisibility();
                int updatedSystemUiFlag;
                if (isDark) {
                    updatedSystemUiFlag = systemUiFlag | lightStatusBarFlag;
                } else {
                    updatedSystemUiFlag = systemUiFlag & (~lightStatusBarFlag);
                }
                if (systemUiFlag != updatedSystemUiFlag) {
                    decorView.setSystemUiVisibility(updatedSystemUiFlag);
                }
                // A nonzero statusBarColor value in the layout params is reset to 0 and reapplied;
                // this step is skipped when the field was not found.
                final WindowManager.LayoutParams layoutParams = window.getAttributes();
                final Field statusBarColorField = StatusBarUtils.statusBarColorField;
                if (statusBarColorField != null) {
                    try {
                        int statusBarColor = statusBarColorField.getInt(layoutParams);
                        if (statusBarColor != 0) {
                            statusBarColorField.set(layoutParams, 0);
                            window.setAttributes(layoutParams);
                        }
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
