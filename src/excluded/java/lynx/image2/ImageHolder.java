package lynx.image2;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import image.result.BitmapImage;
import image.result.ImageResult;
import lynx.image.ImageRef;

public final class ImageHolder implements ImageRef {

    /** Convenient access to the bitmap underlying {@code reference}. */
    public Bitmap bitmap;
    public final Drawable drawable;

    public final vv.a_2<ImageResult> reference;

    public ImageHolder(Drawable drawable, vv.a_2<ImageResult> reference) {
        this.reference = reference;
        this.drawable = drawable;
    }

    /**
     * Only a BitmapImage result fills bitmap; a null reference or any other result leaves it null.
     * This constructor always leaves drawable null.
     */
    public ImageHolder(vv.a_2<ImageResult> reference) {
        this.reference = reference;

        ImageResult image = null;
        if (reference != null) {
            image = reference.C();
        }
        if (image instanceof BitmapImage) {
            bitmap = ((BitmapImage) image).getBitmap();
        }
        drawable = null;
    }
}
