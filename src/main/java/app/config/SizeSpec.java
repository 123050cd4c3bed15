package app.config;

import android.util.Size;

import androidx.annotation.NonNull;

public final class SizeSpec {
    @NonNull
    public static final SizeSpec DEFAULT = new SizeSpec();
    public Size size;
    public int scale;

    /**
     * Leaves size null and scale 0; the Size constructor sets scale to 1.
     */
    public SizeSpec() {}

    public SizeSpec(@NonNull Size size) {
        this.size = size;
        this.scale = 1;
    }
}
