package com.pribelor.common.business.chatinput.view;

import ranges.RangeUtils;

public final class ChatInputMathUtils {
    public static final int DEFAULT_VALUE = 0;

    /** Clamps a finite value to [0, 1]; infinite or NaN values map to 0. */
    public static float clampToUnit(float value) {
        boolean valid;
        if (!Float.isInfinite(value) && !Float.isNaN(value)) {
            valid = true;
        } else {
            valid = false;
        }
        if (valid) {
            // For example, 1.5 gives 1 and -0.2 gives 0. Positive infinity gives 0, not 1.
            return RangeUtils.clamp(value, 0f, 1f);
        }
        return 0f;
    }
}
