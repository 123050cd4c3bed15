/*
 * A blur step run on a given bitmap, identified by a key and a name.
 */
package image.blur;

import android.graphics.Bitmap;

public interface BlurProcessor {
    String getKey();
    void blur(Bitmap bitmap);
    String getName();
}
