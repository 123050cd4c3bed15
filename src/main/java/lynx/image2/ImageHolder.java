/*
 * Pairs a closeable image reference with either a drawable or the bitmap taken from it, exposed as
 * an ImageRef. The one-argument constructor sets bitmap only when the reference is non-null and
 * holds a CloseableBitmap, and it leaves drawable null. The two-argument constructor sets drawable
 * and leaves bitmap null.
 */
package lynx.image2;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.image.CloseableBitmap;
import com.facebook.imagepipeline.image.CloseableImage;

import lynx.image.ImageRef;

public final class ImageHolder implements ImageRef {

    /** Convenient access to the bitmap underlying {@code reference}. */
    public Bitmap bitmap;
    public final Drawable drawable;

    public final CloseableReference<CloseableImage> reference;

    public ImageHolder(Drawable drawable, CloseableReference<CloseableImage> reference) {
        this.reference = reference;
        this.drawable = drawable;
    }

    public ImageHolder(CloseableReference<CloseableImage> reference) {
        this.reference = reference;

        CloseableImage image = null;
        // A null reference leaves image null, which fails the instanceof check below, so bitmap
        // stays null.
        if (reference != null) {
            image = reference.get();
        }
        if (image instanceof CloseableBitmap) {
            bitmap = ((CloseableBitmap) image).getUnderlyingBitmap();
        }
        drawable = null;
    }
}
