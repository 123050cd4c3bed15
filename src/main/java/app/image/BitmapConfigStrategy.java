/*
 * Chooses the Bitmap.Config for decoding from whether the image needs an alpha channel. There are
 * two strategies. The default one, installed in the mutable static active, always picks ARGB_8888.
 * LOW_MEMORY picks RGB_565 for opaque images and ARGB_8888 for the rest.
 */
package app.image;

import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;

import java.util.Locale;

public abstract class BitmapConfigStrategy {
    /**
     * The static initializer sets this to the ARGB_8888-only strategy, and callers may replace it,
     * for example with LOW_MEMORY.
     */
    public static BitmapConfigStrategy active;
    public abstract Bitmap.Config getConfig(boolean hasAlpha);

    public static final BitmapConfigStrategy LOW_MEMORY;

    static {
        BitmapConfigStrategy strategy = new BitmapConfigStrategy() {
            @Override
            public Bitmap.Config getConfig(boolean hasAlpha) {
                return Bitmap.Config.ARGB_8888;
            }
        };
        LOW_MEMORY = new BitmapConfigStrategy() {
            @Override
            public Bitmap.Config getConfig(boolean hasAlpha) {
                if (!hasAlpha) {
                    String brand = Build.BRAND;
                    boolean isMeizuBrand = brand != null && brand.toLowerCase(Locale.ENGLISH).indexOf("meizu") > -1;
                    if (isMeizuBrand) {
                        String model = Build.DEVICE;
                        if (!TextUtils.isEmpty(model) && model.contains("15")) {
                            // the device check does not change the chosen config
                        }
                    }
                    // An image without alpha loses no transparency in RGB_565, which uses two
                    // bytes per pixel against four for ARGB_8888.
                    return Bitmap.Config.RGB_565;
                }
                return Bitmap.Config.ARGB_8888;
            }
        };
        active = strategy;
    }

}
