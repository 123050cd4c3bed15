package com.bytedance.immersionbar;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import widget.InsetsAwareChild;

/**
 * Per-activity bar controller. Entries in the shared instances map whose key contains this tag are
 * removed when the activity is destroyed.
 */
@TargetApi(Build.VERSION_CODES.KITKAT)
public final class ImmersionBar {
    public static final Map<String, ImmersionBar> instances = new HashMap<>();
    public BarConfig config;
    public Window window;
    public ViewGroup decorView;
    public ViewGroup contentView;
    public StatusBarHeight statusBarHeight;
    public boolean initialized = false;
    public String tag;
    public final FragmentActivity activity;
    public ImmersionBar(FragmentActivity activity, String tag) {
        new HashMap<>();
        this.activity = activity;
        this.window = activity.getWindow();
        this.tag = tag;
        decorView = (ViewGroup) window.getDecorView();
        contentView = decorView.findViewById(android.R.id.content);
        config = new BarConfig();
        // Seeds the config from the window's current colors and flags, so an instance that has not
        // been configured keeps what the activity already shows.
        if (RomUtils.sdkInt >= Build.VERSION_CODES.LOLLIPOP) {
            config.navigationBarColor = window.getNavigationBarColor();
            config.statusBarColor = window.getStatusBarColor();
        }
        int uiVisibility = window.getDecorView().getSystemUiVisibility();
        if (RomUtils.sdkInt >= Build.VERSION_CODES.M) {
            config.darkStatusFont = (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR & uiVisibility) != 0;
            // Dark font without system support falls back to a translucent bar
            if (config.darkStatusFont && !(RomUtils.supportsDarkBarFonts() || RomUtils.supportsDarkStatusBarFont()
                    || RomUtils.sdkInt >= Build.VERSION_CODES.M)) {
                config.statusBarAlpha = 0.2F;
            } else {
                config.statusBarAlpha = 0.0F;
            }
        }
        if (RomUtils.sdkInt >= Build.VERSION_CODES.O) {
            config.darkNavigationFont = (View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR & uiVisibility) != 0;
            if (config.darkNavigationFont && !(RomUtils.supportsDarkBarFonts() || RomUtils.sdkInt >= Build.VERSION_CODES.O)) {
                config.navigationBarAlpha = 0.2F;
            } else {
                config.navigationBarAlpha = 0.0F;
            }
        }
        // Passes in an observer that removes this tag's map entries on ON_DESTROY.
        activity.d.a(new ImmersionBar$1(this));
    }

    /**
     * Returns true if the view or any direct child fits system windows. Only children implementing
     * InsetsAwareChild are searched deeper.
     */
    public static boolean hasFitsSystemWindows(View view) {
        if (view.getFitsSystemWindows()) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup container = (ViewGroup) view;
            int size = container.getChildCount();
            for (int i = 0; i < size; i++) {
                View target = container.getChildAt(i);
                if (target instanceof InsetsAwareChild) {
                    if (hasFitsSystemWindows(target)) return true;
                }
                if (target.getFitsSystemWindows()) {
                    return true;
                }
            }
        }
        return false;
    }
    @SuppressLint("PrivateApi")
    public static void setMiuiStatusBarDarkFont(Window window, String key, boolean darkFont) {
        if (window != null) {
            Class<? extends Window> clazz = window.getClass();
            try {
                Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField(key);
                int darkModeFlag = field.getInt(layoutParams);
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                if (darkFont) {
                    extraFlagField.invoke(window, darkModeFlag, darkModeFlag);
                } else {
                    extraFlagField.invoke(window, 0, darkModeFlag);
                }
            } catch (Exception ignored) {
            }
        }
    }

    public void hideBar(BarHide barHide) {
        config.barHide = barHide;
        if ((RomUtils.sdkInt == Build.VERSION_CODES.KITKAT) || RomUtils.isKitKatLikeRom()) {
            BarHide currentBarHide = config.barHide;
            BarHide hideStatusBar = BarHide.FLAG_HIDE_STATUS_BAR;
        }
    }
}
