/*
 * shareVideo checks the content, the URL and the top activity in that order, and reports onFail
 * through the callback at the first that is missing. A non-HTTP URL goes straight back through
 * onSuccess. An HTTP URL needs a progress dialog and a target file name in the share directory.
 * Once both are settled, the dialog gets a VideoDownloadCancelListener and a VideoDownloadTask
 * runs through ShareController's background runner.
 */
package app.share.media;

import android.app.Activity;
import android.text.TextUtils;

import app.share2.HexUtils;
import app.share2.MediaUtils;
import app.share2.ShareUrlUtils;
import com.ss.android.share.base.api.entity.ShareContent;
import com.ss.android.share.base.impl.manager.ShareManager;
import share.ShareController;
import share.callback.VideoLoadCallback;
import share.dialog.CancellableDialog;
import share.config.DownloadDialogFactory;

import java.lang.ref.WeakReference;
import java.security.MessageDigest;
import java.util.Locale;

/**
 * Prepares a video for sharing: local videos are handed back directly,
 * remote ones get a download progress dialog and a background download task.
 */
public final class VideoShareHelper {

    public VideoShareHelper() {
    }

    public static void shareVideo(
            ShareContent shareContent,
            VideoLoadCallback callback) {
        // callback is called without a null check, so it must be non-null.
        if (shareContent == null) {
            callback.onFail();
            return;
        }
        String videoUrl = shareContent.getVideoUrl();
        if (TextUtils.isEmpty(videoUrl)) {
            callback.onFail();
            return;
        }
        ShareController controller = ShareController.InstanceHolder.INSTANCE;
        if (controller.getTopActivity() == null) {
            callback.onFail();
            return;
        }
        if (!ShareUrlUtils.isHttpUrl(videoUrl)) {
            // not an http url: hand it back as it is
            if (!TextUtils.isEmpty(shareContent.getVideoUrl())) {
                callback.onSuccess(shareContent.getVideoUrl());
            } else {
                callback.onFail();
            }
            return;
        }
        Activity activity = controller.getTopActivity();
        if (TextUtils.isEmpty(shareContent.getVideoUrl()) || activity == null) {
            callback.onFail();
            return;
        }
        String srcUrl = shareContent.getVideoUrl();
        CancellableDialog dialog = shareContent.getDownloadProgressDialog();
        // Dialog sources, in order: the content's own dialog, then the controller's
        // downloadDialogFactory, then ShareManager's global factory.
        if (dialog == null) {
            DownloadDialogFactory provider = controller.downloadDialogFactory;
            if (provider != null) {
                dialog = provider.getDownloadProgressDialog(activity);
            }
            if (dialog == null) {
                DownloadDialogFactory factory = ShareManager.getDownloadDialogFactory();
                if (factory != null) {
                    dialog = factory.getDownloadProgressDialog(activity);
                }
            }
            if (dialog == null) {
                // When no source yields a dialog, the method returns without calling the callback
                // or starting a download.
                return;
            }
        }
        WeakReference<CancellableDialog> dialogRef = new WeakReference<>(dialog);
        String dirPath = MediaUtils.getShareDir();
        String fileName;
        if (!TextUtils.isEmpty(shareContent.getVideoName())) {
            fileName = shareContent.getVideoName();
        } else {
            // Without a video name, the file name comes from the URL and the share directory
            // joined by an underscore; for example, URL U and directory D give key U_D, so equal
            // pairs give equal names.
            String key = !TextUtils.isEmpty(srcUrl) && !TextUtils.isEmpty(dirPath)
                    ? String.format("%s_%s", srcUrl, dirPath)
                    : null;
            String hash = null;
            if (!TextUtils.isEmpty(key) && key != null) {
                try {
                    MessageDigest digest =
                            MessageDigest.getInstance("MD5");
                    // An MD5 digest is 16 bytes, so the hex string built below has 32 characters;
                    // any exception leaves hash null.
                    digest.update(key.getBytes("UTF-8"));
                    byte[] bytes = digest.digest();
                    if (bytes != null) {
                        // lower-level hex encoding of the digest
                        char[] hexChars = new char[bytes.length * 2];
                        int pos = 0;
                        for (byte value : bytes) {
                            // Masking with 0xff turns a negative byte into 0 to 255, and the high
                            // nibble is written before the low one; byte -1 gives table indices 15
                            // then 15.
                            int octet = value & 0xff;
                            hexChars[pos++] = HexUtils.HEX_DIGITS[octet >> 4];
                            hexChars[pos++] = HexUtils.HEX_DIGITS[octet & 0xf];
                        }
                        hash = new String(hexChars, 0, hexChars.length);
                    }
                } catch (Exception ignore) {
                }
            }
            int fnameHash = 0;
            if (!TextUtils.isEmpty(hash)) {
                // String.hashCode folds the hex string into an int, which may be negative; an
                // empty hash leaves 0.
                fnameHash = hash.hashCode();
            }
            fileName = String.format(Locale.getDefault(), "%d.mp4", fnameHash);
        }
        // The cancel listener and the task get the same content, name, directory and URL, so both
        // refer to the same target file.
        dialog.setOnCancelListener(
                new VideoDownloadCancelListener(
                        shareContent, fileName, dirPath, srcUrl));
        ShareController.runInBackground(
                new VideoDownloadTask(
                        shareContent, fileName, dirPath, srcUrl));
    }
}
