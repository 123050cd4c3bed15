/*
 * Holds the status and navigation bar settings that ImmersionBar reads from its window, as public
 * mutable fields plus fixed defaults.
 */
package com.bytedance.immersionbar;

import android.graphics.Color;

import java.util.HashMap;

public final class BarConfig implements Cloneable {
    public float navigationBarAlpha;
    /**
     * The navigation bar starts black, while statusBarColor starts at 0, fully transparent, until
     * a caller overwrites it.
     */
    public int navigationBarColor = Color.BLACK;
    public float statusBarAlpha;
    public int statusBarColor;
    public boolean darkStatusFont;
    public boolean fitsSystemWindows;
    public boolean darkNavigationFont;
    public BarHide barHide = BarHide.FLAG_SHOW_BAR;
    public final boolean navigationBarEnabled;
    public final boolean statusBarEnabled = true;
    public final int defaultStatusBarColor;
    public final int defaultNavigationBarColor;

    public BarConfig() {
        defaultStatusBarColor = Color.BLACK;
        defaultNavigationBarColor = Color.BLACK;
        new HashMap<>();
        navigationBarEnabled = true;
    }

    /**
     * Makes a shallow field copy. Because the class implements Cloneable, the null branch is not
     * reached, but callers still receive an Object to cast.
     */
    @Override
    public Object clone() {
        Object object;
        try {
            object = super.clone();
        } catch (CloneNotSupportedException e) {
            object = null;
        }
        return object;
    }
}
