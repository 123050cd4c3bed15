/*
 * loadShareImage shows progress and hands the image URL to ShareController.loadBitmap. It passes
 * an ImageSaveCallback, which writes the bitmap into the share directory and reports back through
 * the given callback. The two static helpers save a bitmap into that directory directly and return
 * its path.
 */
package app.share.media;

import android.graphics.Bitmap;
import android.text.TextUtils;

import app.share2.MediaUtils;
import app.share2.ShareProgressHelper;
import com.ss.android.share.base.api.entity.ShareContent;
import share.ShareController;
import share.callback.ShareImageLoadCallback;

import java.io.File;
import java.util.UUID;

/**
 * Helpers for loading the image of a {@link ShareContent} and saving bitmaps
 * to the share directory.
 */
public final class ShareImageHelper {

    public ShareImageHelper() {
    }

    public final void loadShareImage(ShareContent shareContent,
                                     ShareImageLoadCallback callback) {
        // Null content, an empty image URL or no top activity all return without calling the
        // callback or showing progress.
        if (shareContent == null || TextUtils.isEmpty(shareContent.getImageUrl())) {
            return;
        }
        ShareController controller = ShareController.InstanceHolder.INSTANCE;
        if (controller.getTopActivity() == null) {
            return;
        }
        String imageUrl = shareContent.getImageUrl();
        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }
        // Progress is shown before loading starts; ImageSaveCallback dismisses it on both success
        // and failure.
        ShareProgressHelper.showProgress(shareContent);
        ImageSaveCallback bitmapCallback = new ImageSaveCallback(callback, false);
        controller.loadBitmap(imageUrl, bitmapCallback);
    }

    @Deprecated
    public static String saveBitmapWithTimestamp(Bitmap bitmap) {
        String fileName = "share_image_" + System.currentTimeMillis() + ".jpeg";
        String dir = MediaUtils.getShareDir();
        boolean saved = MediaUtils.saveBitmap(bitmap, dir, fileName);
        if (saved) {
            return dir + File.separator + fileName;
        }
        // Returns an empty string, never null, when the save fails.
        return "";
    }

    public static String saveBitmapWithUuid(Bitmap bitmap) {
        // A random UUID in the name, as in share_image_<uuid>.jpeg, keeps the file names distinct
        // between saves.
        String fileName = "share_image_" + UUID.randomUUID() + ".jpeg";
        String dir = MediaUtils.getShareDir();
        boolean saved = MediaUtils.saveBitmap(bitmap, dir, fileName);
        if (saved) {
            return dir + File.separator + fileName;
        }
        return "";
    }
}
