/*
 * Mutable decode settings with defaults of quality 100, rotation 0 and ARGB_8888, which
 * DecodeOptions copies when it is constructed. Callers set the fields directly. setRotation is the
 * only method that returns the builder for chaining.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.facebook.imagepipeline.transformation.BitmapTransformation;

public final class DecodeOptionsBuilder {
    public boolean allowBitmapReuse;
    public Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;
    public Rect cropRect;
    public boolean mutable;
    public boolean cropEnabled;
    public boolean enableDither;
    public boolean forceDecode;
    public boolean ignoreMetadata = false;
    public int quality = 100;
    public int rotation = 0;
    public boolean preferQuality;
    public boolean progressiveRender;
    public Object tag;
    public BitmapTransformation transformation;
    public boolean useExif;

    /**
     * The rotation is stored as given, with no range check.
     */
    public DecodeOptionsBuilder setRotation(int rotation) {
        this.rotation = rotation;
        return this;
    }

}
