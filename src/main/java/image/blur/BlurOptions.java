/*
 * Blur request settings copied once from a BlurOptionsBuilder, with equality and hashing over the
 * settings that matter for a result. The constructor copies each builder field except maxSize,
 * which stays null. writeBack and memoryCacheEnabled are first set to true and then overwritten
 * from the builder. The builder's processor list and extras map are kept by reference, not copied,
 * so changing them afterwards also changes this object. equals and hashCode read the same ten
 * fields, so equal options hash alike.
 */
package image.blur;

import android.graphics.Bitmap;

import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class BlurOptions {
    public final String cacheKey;
    public final Bitmap.Config config;
    public final boolean diskCacheEnabled;
    public final Map<String, String> extras;
    public final int height;
    /**
     * Not final, unlike most fields. equals and hashCode read it, so changing it after the object
     * is stored in a hash set or map moves it to another bucket.
     */
    public boolean memoryCacheEnabled;
    public final Integer maxSize;
    public final boolean preMultiplied;
    public final List<BlurProcessor> processors;
    public final boolean recycleInput;
    public final int radius;
    public final Object tag;
    public final boolean useDefaultBlur;
    public final int width;
    /**
     * Not final, and ignored by equals and hashCode.
     */
    public boolean writeBack;

    public BlurOptions(BlurOptionsBuilder blurOptionsBuilder) {
        this.writeBack = true;
        this.memoryCacheEnabled = true;
        this.cacheKey = blurOptionsBuilder.cacheKey;
        this.radius = blurOptionsBuilder.radius;
        this.width = blurOptionsBuilder.width;
        this.height = blurOptionsBuilder.height;
        this.config = blurOptionsBuilder.config;
        this.diskCacheEnabled = blurOptionsBuilder.diskCacheEnabled;
        this.recycleInput = blurOptionsBuilder.recycleInput;
        this.preMultiplied = blurOptionsBuilder.preMultiplied;
        this.useDefaultBlur = blurOptionsBuilder.useDefaultBlur;
        this.tag = blurOptionsBuilder.tag;
        // The builder has no size limit field, so maxSize is always null.
        this.maxSize = null;
        this.processors = blurOptionsBuilder.processors;
        this.extras = blurOptionsBuilder.extras;
        this.memoryCacheEnabled = blurOptionsBuilder.memoryCacheEnabled;
        this.writeBack = blurOptionsBuilder.writeBack;
    }

    /**
     * Only radius, width, height, cacheKey, config, processors and the four cache and blur flags
     * are compared. Extras, tag, recycleInput, writeBack and maxSize are ignored.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || BlurOptions.class != obj.getClass()) {
            return false;
        }
        BlurOptions blurOptions = (BlurOptions) obj;
        // config is compared with != because Bitmap.Config is an enum. processors compare by
        // List.equals, so both the order and each processor's own equals matter.
        if (this.radius != blurOptions.radius || this.width != blurOptions.width || this.height != blurOptions.height || this.diskCacheEnabled != blurOptions.diskCacheEnabled || this.preMultiplied != blurOptions.preMultiplied || this.memoryCacheEnabled != blurOptions.memoryCacheEnabled || this.useDefaultBlur != blurOptions.useDefaultBlur || !Objects.equals(this.cacheKey, blurOptions.cacheKey) || this.config != blurOptions.config || !Objects.equals(this.processors, blurOptions.processors)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the usual multiply-by-31 chain over the fields equals reads. Nulls count as 0 and
        // flags as 1 or 0, and int overflow simply wraps.
        int hashCode = this.cacheKey != null ? this.cacheKey.hashCode() : 0;
        int i = (((((hashCode * 31) + this.radius) * 31) + this.width) * 31) + this.height;
        Bitmap.Config config2 = this.config;
        int i2 = ((((((((((i * 31) + (config2 != null ? config2.hashCode() : 0)) * 31) + (this.diskCacheEnabled ? 1 : 0)) * 31) + (this.preMultiplied ? 1 : 0)) * 31) + (this.memoryCacheEnabled ? 1 : 0)) * 31) + (this.useDefaultBlur ? 1 : 0)) * 31;
        List<BlurProcessor> processors2 = this.processors;
        return i2 + (processors2 != null ? processors2.hashCode() : 0);
    }
}
