package app.push.image;

import android.graphics.Bitmap;

/** Loads the picture of a push notification; null when it cannot. */
public interface BitmapLoader {
    Bitmap loadBitmap(BitmapRequest request);
}
