/*
 * Captures a DecodeOptionsBuilder's settings for decoding an image, and DEFAULT is built from a
 * fresh builder. equals, hashCode and toString treat two options as the same when their compared
 * fields match. bitmapConfig and mutable are the only non-final fields. Changing either one after
 * the object goes into a hash-based collection changes its hash, and the entry can then no longer
 * be found.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.facebook.imagepipeline.transformation.BitmapTransformation;

public final class DecodeOptions {
    /**
     * DEFAULT takes the builder's defaults: quality 100, rotation 0, ARGB_8888, and every other
     * field false or null.
     */
    public static final DecodeOptions DEFAULT = new DecodeOptions(new DecodeOptionsBuilder());
    public final boolean allowBitmapReuse;
    public Bitmap.Config bitmapConfig;
    public final Rect cropRect;
    public boolean mutable;
    public final boolean cropEnabled;
    public final boolean enableDither;
    public final int quality;
    public final int rotation;
    public final boolean forceDecode;
    public final boolean ignoreMetadata;
    public final boolean preferQuality;
    public final boolean progressiveRender;
    public final Object tag;
    public final BitmapTransformation transformation;
    public final boolean useExif;

    /**
     * Each builder field is copied once, so later changes to the builder's primitive fields do not
     * reach this object. cropRect, tag and transformation are shared references to the same
     * objects.
     */
    public DecodeOptions(DecodeOptionsBuilder b) {
        quality = b.quality;
        useExif = b.useExif;
        rotation = b.rotation;
        allowBitmapReuse = b.allowBitmapReuse;
        enableDither = b.enableDither;
        preferQuality = b.preferQuality;
        bitmapConfig = b.bitmapConfig;
        ignoreMetadata = b.ignoreMetadata;
        transformation = b.transformation;
        progressiveRender = b.progressiveRender;
        tag = b.tag;
        mutable = b.mutable;
        forceDecode = b.forceDecode;
        cropRect = b.cropRect;
        cropEnabled = b.cropEnabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || DecodeOptions.class != obj.getClass()) {
            return false;
        }
        DecodeOptions other = (DecodeOptions) obj;
        // bitmapConfig, transformation and tag are compared by identity, not with equals.
        // rotation and ignoreMetadata are not compared.
        if (this.quality != other.quality || this.useExif != other.useExif || this.allowBitmapReuse != other.allowBitmapReuse || this.enableDither != other.enableDither || this.preferQuality != other.preferQuality || this.progressiveRender != other.progressiveRender || this.bitmapConfig != other.bitmapConfig || this.transformation != other.transformation || this.tag != other.tag || this.mutable != other.mutable || this.forceDecode != other.forceDecode || this.cropEnabled != other.cropEnabled) {
            return false;
        }
        // cropRect is checked with Rect.equals in both directions. A non-null rectangle on this
        // side must equal the other, and a non-null rectangle on the other side must equal this
        // one. So two nulls match, and null against a rectangle does not.
        if (this.cropRect != null && !this.cropRect.equals(other.cropRect)) {
            return false;
        }
        if (other.cropRect == null || other.cropRect.equals(this.cropRect)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash starts from quality and folds in each field with a multiply-by-31 step, in the
        // same order as the toString arguments, with booleans counting as 1 or 0. It leaves out
        // rotation and ignoreMetadata, as equals does, so equal options always get equal hashes.
        // Example: quality 100 and useExif false give 100 * 31 + 0 = 3100 after the first step.
        int result = this.quality;
        int cropBit = 1;
        // bitmapConfig must not be null here, because its ordinal is taken. toString calls name()
        // on it for the same reason.
        int head = ((((((result * 31 + (this.useExif ? 1 : 0)) * 31
                + (this.allowBitmapReuse ? 1 : 0)) * 31
                + (this.enableDither ? 1 : 0)) * 31
                + (this.preferQuality ? 1 : 0)) * 31
                + (this.progressiveRender ? 1 : 0)) * 31
                + this.bitmapConfig.ordinal()) * 31;
        int transformationHash = this.transformation != null ? this.transformation.hashCode() : 0;
        // the extra factor stands for a field that always hashes to 0
        int result2 = ((head + transformationHash) * 31) * 31;
        int rectHash = 0;
        int tagHash = this.tag != null ? this.tag.hashCode() : 0;
        int result3 = (((result2 + tagHash) * 31 + (this.mutable ? 1 : 0)) * 31 + (this.forceDecode ? 1 : 0)) * 31;
        if (this.cropRect != null) {
            rectHash = this.cropRect.hashCode();
        }
        int result4 = result3 + rectHash;
        if (!this.cropEnabled) {
            cropBit = 0;
        }
        // cropEnabled is the last term: true adds 1 after the final multiply by 31.
        return (result4 * 31) + cropBit;
    }

    @Override
    public final String toString() {
        Object[] args = new Object[14];
        args[0] = this.quality;
        args[1] = this.useExif;
        args[2] = this.allowBitmapReuse;
        args[3] = this.enableDither;
        args[4] = this.preferQuality;
        args[5] = this.progressiveRender;
        args[6] = this.bitmapConfig.name();
        args[7] = this.transformation;
        args[8] = null;
        args[9] = this.tag;
        args[10] = this.mutable;
        args[11] = this.forceDecode;
        args[12] = this.cropRect;
        args[13] = this.cropEnabled;
        // Formats the fields as dash-separated values, and the null Locale means no localization
        // is applied. Example: DEFAULT prints as
        // 100-false-false-false-false-false-ARGB_8888-null-null-null-false-false-null-false.
        return String.format(null, "%d-%b-%b-%b-%b-%b-%s-%s-%s-%s-%b-%b-%s-%b", args);
    }
}
