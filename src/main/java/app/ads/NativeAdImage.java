package app.ads;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.NonNull;

@Deprecated
public abstract class NativeAdImage {
    @NonNull
    public abstract Drawable getDrawable();

    @NonNull
    public abstract Uri getUri();

    public abstract double getScale();

    /**
     * Returns -1 unless a subclass overrides it; getPreferredHeight behaves the same way.
     */
    public int getPreferredWidth() {
        return -1;
    }

    public int getPreferredHeight() {
        return -1;
    }
}
