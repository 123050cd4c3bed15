package sytetia.loader.impl;

import android.graphics.Bitmap;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.CloseableStaticBitmap;

/**
 * Hands the outcome of one Fresco decode to the dispatcher: the decoded bitmap as a handle of its
 * own, or the reason there is none. The pipeline's reference is closed once handed on.
 */
public final class ImageDataSubscriber extends BaseDataSubscriber<CloseableReference<CloseableImage>> {
    public final ResultDispatcher resultHandler;
    public final DataSource<CloseableReference<CloseableImage>> dataSource;

    public ImageDataSubscriber(ResultDispatcher resultHandler, DataSource<CloseableReference<CloseableImage>> dataSource) {
        this.resultHandler = resultHandler;
        this.dataSource = dataSource;
    }

    @Override
    protected void onNewResultImpl(DataSource<CloseableReference<CloseableImage>> source) {
        if (!source.isFinished()) {
            return;
        }
        CloseableReference<CloseableImage> result = source.getResult();
        try {
            CloseableImage image = result != null ? result.get() : null;
            CloseableReference<Bitmap> bitmap = image instanceof CloseableStaticBitmap
                    ? ((CloseableStaticBitmap) image).cloneUnderlyingBitmapReference()
                    : null;
            if (bitmap == null) {
                resultHandler.onResult(null, "the decoded image holds no bitmap");
                return;
            }
            try {
                resultHandler.onResult(new CloseableBitmap(bitmap), "");
            } finally {
                bitmap.close();
            }
        } finally {
            CloseableReference.closeSafely(result);
        }
    }

    @Override
    protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> source) {
        Throwable cause = source.getFailureCause();
        resultHandler.onResult(null, cause != null && cause.getMessage() != null ? cause.getMessage() : "image request failed");
    }
}
