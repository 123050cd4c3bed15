/*
 * Wraps a Fresco CloseableReference to a Bitmap as an ImageHandle.
 */
package sytetia.loader.impl;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.facebook.common.references.CloseableReference;

public final class CloseableBitmap implements ImageHandle {
    public final CloseableReference<Bitmap> reference;

    public CloseableBitmap(@NonNull CloseableReference<Bitmap> reference) {
        // Cloning gives this holder its own reference, so the caller can close the one it passed
        // in without invalidating this holder.
        this.reference = reference.clone();
    }

    @Override
    public final void close() {
        // Closes only the clone held here; get then returns null.
        reference.close();
    }

    @Override
    public final Bitmap get() {
        if (reference.isValid()) {
            return reference.get();
        }
        return null;
    }

    @Override
    public final boolean isValid() {
        return reference.isValid();
    }
}
