/*
 * Captures the current bar appearance of a FragmentActivity's window into a BarConfig and ties
 * cleanup to the activity lifecycle. The constructor reads colors and light-bar flags from the
 * window, then registers a DestroyObserver. On destroy, that observer drops every entry in the
 * shared static instances map whose key contains this instance's tag. Static helpers check whether
 * a view tree fits system windows and set a vendor dark-font flag through reflection.
 */
package com.bytedance.immersionbar;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import widget.InsetsAwareChild;

@TargetApi(Build.VERSION_CODES.KITKAT)
public final class ImmersionBar {
    /**
     * Static and shared across activities, keyed by tag string; as a plain HashMap it has no
     * synchronization of its own.
     */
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
        // Before Lollipop, the colors keep BarConfig's defaults: a black navigation bar and a
        // status color of 0.
        if (RomUtils.sdkInt >= Build.VERSION_CODES.LOLLIPOP) {
            config.navigationBarColor = window.getNavigationBarColor();
            config.statusBarColor = window.getStatusBarColor();
        }
        int uiVisibility = window.getDecorView().getSystemUiVisibility();
        // Light-bar flags are read only on M and O or later. On earlier releases darkStatusFont,
        // darkNavigationFont and both alpha fields stay false and 0.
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
        // Registering the observer lets the activity's destroy event clean up instances without an
        // explicit call.
        activity.getLifecycle().addObserver(new DestroyObserver(this));
    }

    /**
     * Checks the view itself, then its direct children, and descends further only into children
     * that implement InsetsAwareChild. For a content view holding a plain FrameLayout whose child
     * fits system windows, the result is false.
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
    /**
     * Reads the int constant named by key from MiuiWindowManager$LayoutParams and passes it as
     * both value and mask to setExtraFlags. This sets those bits for a dark font and clears them
     * otherwise. A null window, a missing class or method, or any other exception leaves the
     * window unchanged.
     */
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

    /**
     * Records the requested mode in config for later reads.
     */
    public void hideBar(BarHide barHide) {
        config.barHide = barHide;
        if ((RomUtils.sdkInt == Build.VERSION_CODES.KITKAT) || RomUtils.isKitKatLikeRom()) {
            BarHide currentBarHide = config.barHide;
            BarHide hideStatusBar = BarHide.FLAG_HIDE_STATUS_BAR;
        }
    }

    static final class DestroyObserver implements LifecycleObserver {
        public final ImmersionBar immersionBar;

        public DestroyObserver(ImmersionBar immersionBar) {
            this.immersionBar = immersionBar;
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        public void handleDestroy() {
            final ImmersionBar instance = immersionBar;
            Map<String, ImmersionBar> instances = ImmersionBar.instances;
                Iterator<Map.Entry<String, ImmersionBar>> it = instances.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<String, ImmersionBar> entry = it.next();
                    // contains already matches an equal key, so any key holding the tag as a
                    // substring is removed: tag "main" removes both "main" and "main#1". A null
                    // tag would make contains throw. Removing through the iterator avoids a
                    // ConcurrentModificationException during the loop.
                    if (entry.getKey().contains(instance.tag) || entry.getKey().equals(instance.tag)) {
                        it.remove();
                    }
                }
        }
    }
}
