/*
 * Mutable settings that callers fill in before passing the builder to the BlurOptions constructor;
 * unset fields keep Java defaults, except the two flags that start true.
 */
package image.blur;

import android.graphics.Bitmap;

import java.util.List;
import java.util.Map;

public final class BlurOptionsBuilder {
    public String cacheKey;
    public int radius;
    public int width;
    public int height;
    public Bitmap.Config config;
    public boolean preMultiplied;
    public Map<String, String> extras;
    public List<BlurProcessor> processors;
    public boolean useDefaultBlur;
    public boolean recycleInput;
    public boolean diskCacheEnabled;
    public Object tag;
    public boolean memoryCacheEnabled = true;
    /**
     * Final and always true, so every BlurOptions built from a builder starts with writeBack true.
     */
    public final boolean writeBack;

    public BlurOptionsBuilder() {
        this.writeBack = true;
    }
}
