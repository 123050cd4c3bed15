/*
 * Both outcomes first dismiss the shared progress indicator. A usable bitmap then goes to
 * onImageLoaded. A null or recycled bitmap, or a load failure, goes to onLoadFailed.
 */
package app.share.media;

import android.content.Context;
import android.graphics.Bitmap;

import app.share2.ShareProgressHelper;
import app.share2.ToastHelper;
import app.share3.ImageTaskListener;
import com.renvenia.android.h.intelligence.R;
import share.callback.ImageLoadCallback;
import share.panel.BitmapCallback;

/**
 * Bridges the bitmap callback to {@link ImageTaskListener}.
 */
public final class ImageLoadCallbackImpl implements BitmapCallback {

    /**
     * Stored under its ImageLoadCallback type but cast back to ImageTaskListener on each use; a
     * null callback is simply skipped.
     */
    public final ImageLoadCallback callback;
    public final Context context;

    public ImageLoadCallbackImpl(ImageTaskListener callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onSuccess(Bitmap bitmap) {
        ShareProgressHelper.dismissProgress();
        if (bitmap == null || bitmap.isRecycled()) {
            if (callback != null) {
                ((ImageTaskListener) callback).onLoadFailed();
            }
            return;
        }
        if (callback != null) {
            ((ImageTaskListener) callback).onImageLoaded(bitmap);
        }
    }

    @Override
    public void onFailed() {
        ShareProgressHelper.dismissProgress();
        if (callback != null) {
            ((ImageTaskListener) callback).onLoadFailed();
        }
        // Only this failure path shows the save-failed toast; a null or recycled bitmap in
        // onSuccess reports failure without a toast.
        ToastHelper.showToast(context, 4, R.string.share_sdk_image_share_save_failed);
    }
}
