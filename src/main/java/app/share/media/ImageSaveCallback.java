/*
 * Both outcomes first dismiss the share progress indicator. A null or recycled bitmap, or a save
 * that returns false, ends in onFail. A saved file ends in onSuccess with directory, separator and
 * name joined; when saveToAlbum is set, the gallery is notified first.
 */
package app.share.media;

import android.graphics.Bitmap;

import app.share2.MediaUtils;
import app.share2.ShareProgressHelper;
import com.ss.android.share.base.impl.manager.ShareSdkManager;
import share.callback.ShareImageLoadCallback;
import share.panel.BitmapCallback;

import java.io.File;

/**
 * BitmapCallback that writes the loaded Bitmap either to the album directory
 * or to the share directory and then notifies the caller with the file path.
 */
public final class ImageSaveCallback implements BitmapCallback {

    public final ShareImageLoadCallback callback;
    public final boolean saveToAlbum;

    public ImageSaveCallback(ShareImageLoadCallback callback, boolean saveToAlbum) {
        this.callback = callback;
        this.saveToAlbum = saveToAlbum;
    }

    @Override
    public void onSuccess(Bitmap bitmap) {
        ShareProgressHelper.dismissProgress();
        if (bitmap == null || bitmap.isRecycled()) {
            if (callback != null) {
                callback.onFail();
            }
            return;
        }
        // The name embeds the current time in milliseconds; for example, a time of 1234 gives
        // share_image_1234.jpeg.
        String fileName = "share_image_" + System.currentTimeMillis() + ".jpeg";
        String savePath = saveToAlbum ? MediaUtils.getAlbumDir() : MediaUtils.getShareDir();
        boolean saved = MediaUtils.saveBitmap(bitmap, savePath, fileName);
        if (saved) {
            if (saveToAlbum) {
                // Only album saves are announced to the gallery, using the context held by the
                // ShareSdkManager singleton.
                MediaUtils.notifyGallery(ShareSdkManager.InstanceHolder.INSTANCE.context, savePath + "/" + fileName);
            }
            if (callback != null) {
                String absolute = savePath + File.separator + fileName;
                callback.onSuccess(absolute);
            }
        } else if (callback != null) {
            callback.onFail();
        }
    }

    @Override
    public void onFailed() {
        ShareProgressHelper.dismissProgress();
        if (callback != null) {
            callback.onFail();
        }
    }
}
