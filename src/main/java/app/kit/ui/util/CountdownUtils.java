package app.kit.ui.util;

import android.content.Context;

/** Helpers for drawing countdown fields. */
public final class CountdownUtils {
    private CountdownUtils() {
    }

    /** A countdown field as at least two digits: 5 gives "05", 12 stays "12", 123 stays "123". */
    public static String formatTime(int time) {
        return time < 10 ? "0" + time : String.valueOf(time);
    }

    /** Converts dp to pixels with the screen density. */
    public static float toPixels(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
