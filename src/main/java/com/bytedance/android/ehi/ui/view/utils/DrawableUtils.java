/*
 * Returns a new GradientDrawable on each call, filled with the given solid color and otherwise
 * left at its defaults.
 */
package com.bytedance.android.ehi.ui.view.utils;

import android.graphics.drawable.GradientDrawable;

public final class DrawableUtils {
    public static final GradientDrawable createSolidDrawable(int i) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(i);
        return gradientDrawable;
    }
}
