/*
 * Turns a decoded-image data source into BlurListener calls. A failure becomes an error code
 * mapped from its cause, or -1 when there is no cause. A result holding a CloseableBitmap with a
 * bitmap becomes a success that carries the reference wrapped in a draw state, the caller's blur
 * options and the bitmap's width and height.
 */
package lynx.image2;

import android.graphics.Bitmap;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.image.CloseableImage;

import image.blur.BlurListener;
import image.blur.BlurOptions;
import image.blur.ImageSize;
import lynx.image.ImageDrawState;
import lynx.image.NetworkErrorMapper;

public final class BitmapSubscriber extends BaseDataSubscriber<CloseableReference<CloseableImage>> {

    private final BlurListener listener;
    private final BlurOptions options;

    public BitmapSubscriber(BlurListener listener, BlurOptions options) {
        this.listener = listener;
        this.options = options;
    }

    @Override
    protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
        if (dataSource.getFailureCause() != null) {
            this.listener.onError(NetworkErrorMapper.toErrorCode(dataSource.getFailureCause()), dataSource.getFailureCause());
        } else {
            this.listener.onError(-1, new Throwable("imageLoadFailed."));
        }
    }

    @Override
    protected void onNewResultImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
        CloseableReference<CloseableImage> mResult = dataSource.getResult();
        // This first holder only extracts the bitmap; a second holder around the same reference is
        // the one passed to the listener.
        Bitmap bitmap = new ImageHolder(mResult).bitmap;
        if (bitmap != null) {
            listener.onSuccess(
                    new ImageDrawState(new ImageHolder(mResult)),
                    options,
                    new ImageSize(bitmap.getWidth(), bitmap.getHeight(), false));
        } else {
            // A null result or a non-bitmap image ends here; the reference is closed because no
            // holder is handed on, while on success it stays open inside the draw state.
            CloseableReference.closeSafely(mResult);
            listener.onError(-1, new Throwable("empty bitmap!"));
        }
    }
}
