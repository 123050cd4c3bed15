/*
 * Common interface over bitmaps whose lifetime is released through close.
 */
package sytetia.loader.impl;

import android.graphics.Bitmap;

public interface ImageHandle {
    void close();

    Bitmap get();

    boolean isValid();
}
