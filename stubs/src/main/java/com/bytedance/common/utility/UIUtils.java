package com.bytedance.common.utility;

import android.content.Context;

/**
 * Stand-in for the UI helpers of ByteDance's common utility library (com.bytedance.common.utility),
 * which no registry serves: dp to pixel conversion and the screen height, from the context's
 * display metrics. Only the members the app calls.
 */
public final class UIUtils {
    private UIUtils() {
    }

    public static float dip2Px(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static float dp2px(Context context, float dp) {
        return dip2Px(context, dp);
    }

    public static float dpToPx(Context context, float dp) {
        return dip2Px(context, dp);
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
