package compat;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Theme-independent resource look-ups through {@link ContextCompat}.
 */
public final class ResourceCompat {

    public static final class DrawableHelper {
        public static Drawable getDrawable(Context context, int resId) {
            return ContextCompat.getDrawable(context, resId);
        }
    }

    public static final class ColorHelper {
        public static int getColor(Context context, int resId) {
            return ContextCompat.getColor(context, resId);
        }
    }
}
