/*
 * Sets color i's alpha from fraction f scaled by 255, truncated and clamped to 0–255; 0.5 gives
 * 127, and 2.0 gives 255.
 */
package com.bytedance.android.ehi.ui.view.utils;

import androidx.core.graphics.ColorUtils;

import kotlin.ranges.RangesKt;

public final class ColorAlphaUtils {
    public static final int withAlpha(float f, int i) {
        return ColorUtils.setAlphaComponent(i, RangesKt.coerceIn((int) (f * 255), 0, 255));
    }
}
