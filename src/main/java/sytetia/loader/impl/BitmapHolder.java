/*
 * Wraps a plain Bitmap as an ImageHandle whose lifetime ends when the bitmap is recycled.
 */
package sytetia.loader.impl;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

public final class BitmapHolder implements ImageHandle {
    public final Bitmap bitmap;

    public BitmapHolder(@NonNull Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public final void close() {
        // Recycling makes isValid false, so get returns null from then on.
        this.bitmap.recycle();
    }

    @Override
    public final Bitmap get() {
        if (isValid()) {
            return this.bitmap;
        }
        return null;
    }

    @Override
    public final boolean isValid() {
        return !this.bitmap.isRecycled();
    }
}
