package com.bytedance.android.ehi.ui.view.utils;

import shared.ColorBlendUtils;
import ranges.RangeUtils;

public final class ColorAlphaUtils {
    /**
     * f is an opacity fraction and i is the colour whose alpha is replaced. For example, 0.5 gives
     * 127.5, which truncates to 127. Values above 1 clamp to 255, and negatives clamp to 0.
     */
    public static final int withAlpha(float f, int i) {
        return ColorBlendUtils.setAlphaComponent(i, RangeUtils.coerceIn((int) (f * 255), 0, 255));
    }
}
