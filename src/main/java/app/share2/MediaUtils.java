package app.share2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import com.ss.android.share.base.impl.manager.ShareSdkManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

/** The files a share hands to other apps: where they are saved and the Uris they go out under. */
public final class MediaUtils {
    private MediaUtils() {
    }

    /** The share folder in the app's cache, made on first use. */
    public static String getShareDir() {
        Context context = ShareSdkManager.InstanceHolder.INSTANCE.context;
        if (context == null) {
            return "";
        }
        File dir = new File(context.getCacheDir(), "share");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /** The public pictures folder, where images saved for the user go. */
    public static String getAlbumDir() {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /** Writes the bitmap as JPEG; false when it cannot be written. */
    public static boolean saveBitmap(Bitmap bitmap, String dir, String fileName) {
        if (bitmap == null || TextUtils.isEmpty(dir) || TextUtils.isEmpty(fileName)) {
            return false;
        }
        File folder = new File(dir);
        folder.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(folder, fileName))) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            ShareLogger.logError(e.toString());
            return false;
        }
    }

    public static Bitmap decodeBitmap(String path) {
        return TextUtils.isEmpty(path) ? null : BitmapFactory.decodeFile(path);
    }

    /** Lets the gallery see a saved image. */
    public static void notifyGallery(Context context, String path) {
        if (context != null && !TextUtils.isEmpty(path)) {
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
        }
    }

    /** A key for a download's temporary file. */
    public static String createTempKey() {
        return UUID.randomUUID().toString();
    }

    /**
     * The Uri another app can read a local image or video through: content and file Uris as they
     * are, a path through the app's file provider; null for an empty path or a missing file.
     */
    public static Uri getShareUri(Context context, String path, boolean isVideo) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        if (path.startsWith("content://") || path.startsWith("file://")) {
            return Uri.parse(path);
        }
        if (!new File(path).exists()) {
            return null;
        }
        return ShareHelper.getFileUri(path);
    }
}
