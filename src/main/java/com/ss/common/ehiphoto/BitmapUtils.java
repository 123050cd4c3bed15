/*
 * Loads an image from a content Uri as a downsampled Bitmap. loadScaledBitmap first reads only the
 * image bounds. It then picks a power-of-two sample size from the caller's limits and from the
 * largest EGL pbuffer width the device reports. decodeWithRetry does the real decode and doubles
 * the sample size after each OutOfMemoryError. The probed limit is cached in the static
 * maxTextureSize, and one static Rect, outPadding, is passed to every decode.
 */
package com.ss.common.ehiphoto;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;

public final class BitmapUtils {
    /**
     * One Rect shared by every decode call; BitmapFactory writes padding into it.
     */
    public static final Rect outPadding = new Rect();
    /**
     * Zero means the EGL limit has not been probed yet; computeSampleSize fills it on first use.
     */
    public static int maxTextureSize = 0;

    public static final class ScaledBitmap {
        public final Bitmap bitmap;

        public ScaledBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
        }
    }

    /**
     * Returns the smallest power of two s for which both sides, divided by s with integer
     * division, fit within maxTextureSize. Example: with a limit of 4096 and sides 3000 and 9000,
     * 9000/1 and 9000/2 = 4500 are too big, and 9000/4 = 2250 fits, so it returns 4.
     */
    public static int computeSampleSize(int minSide, int maxSide) {
        int sampleSize = 1;
        if (maxTextureSize == 0) {
            // Used as is if any EGL call throws.
            int textureSize = 2048;
            try {
                EGL10 egl10 = (EGL10) EGLContext.getEGL();
                EGLDisplay display = egl10.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
                egl10.eglInitialize(display, new int[2]);
                int[] configCount = new int[1];
                // The first call passes a null array only to learn the config count; the second
                // call fills an array of that size.
                egl10.eglGetConfigs(display, null, 0, configCount);
                EGLConfig[] configs = new EGLConfig[configCount[0]];
                egl10.eglGetConfigs(display, configs, configs.length, configCount);
                int[] value = new int[1];
                int largest = 0;
                for (int index = 0; index < configCount[0]; index++) {
                    // 12332 is EGL_MAX_PBUFFER_WIDTH
                    egl10.eglGetConfigAttrib(display, configs[index], 12332, value);
                    if (largest < value[0]) {
                        largest = value[0];
                    }
                }
                egl10.eglTerminate(display);
                // Keeps at least 2048, so a probe that finds 0 still gives a limit of 2048.
                textureSize = Math.max(largest, 2048);
            } catch (Exception ignored) {
            }
            maxTextureSize = textureSize;
        }
        int limit = maxTextureSize;
        if (limit > 0) {
            while (true) {
                if (maxSide / sampleSize <= limit && minSide / sampleSize <= limit) {
                    return sampleSize;
                }
                sampleSize *= 2;
            }
        }
        return sampleSize;
    }

    /**
     * Opens a fresh stream on each attempt, because the failed attempt has already read from the
     * previous one. Each OutOfMemoryError doubles inSampleSize and tries again while it stays at
     * or below 512. Starting from 1, that means attempts at 1, 2, 4, up to 512; reaching 1024
     * throws RuntimeException. A null result from decodeStream is returned as is.
     */
    public static Bitmap decodeWithRetry(ContentResolver contentResolver, Uri uri, BitmapFactory.Options options) throws FileNotFoundException {
        do {
            InputStream inputStream = null;
            try {
                inputStream = contentResolver.openInputStream(uri);
                return BitmapFactory.decodeStream(inputStream, outPadding, options);
            } catch (OutOfMemoryError ignored) {
                options.inSampleSize *= 2;
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        } while (options.inSampleSize <= 512);
        throw new RuntimeException("Failed to decode image: " + uri);
    }

    /**
     * Returns null when the bounds can't be read or when any Exception occurs. That includes the
     * RuntimeException decodeWithRetry throws after its last retry.
     */
    public static ScaledBitmap loadScaledBitmap(Context context, Uri uri, int minSize, int maxSize) {
        try {
            ContentResolver contentResolver = context.getContentResolver();
            InputStream inputStream = null;
            BitmapFactory.Options options;
            int sampleSize;
            try {
                inputStream = contentResolver.openInputStream(uri);
                options = new BitmapFactory.Options();
                sampleSize = 1;
                // The bounds-only pass fills outWidth and outHeight without allocating any pixels.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeStream(inputStream, outPadding, options);
                options.inJustDecodeBounds = false;
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException ignored) {
                    }
                }
            }
            // Both values at -1 mean BitmapFactory could not read the image header.
            if (options.outWidth == -1 && options.outHeight == -1) {
                return null;
            }
            int minSide = Math.min(options.outWidth, options.outHeight);
            int maxSide = Math.max(options.outWidth, options.outHeight);
            if (maxSide > maxSize || minSide > minSize) {
                // Doubles the sample size only while one more halving still leaves both sides
                // above their limits. Example: a 4000x3000 image with maxSize 1500 and minSize
                // 1000 moves to 2 (2000 > 1500 and 1500 > 1000), then stops, because 1000 is not
                // greater than 1500.
                while (maxSide / 2 / sampleSize > maxSize && minSide / 2 / sampleSize > minSize) {
                    sampleSize *= 2;
                }
            }
            // The larger of the two values wins, so the EGL texture limit can force more
            // downsampling than the caller asked for.
            options.inSampleSize = Math.max(sampleSize, computeSampleSize(minSide, maxSide));
            return new ScaledBitmap(decodeWithRetry(contentResolver, uri, options));
        } catch (Exception ignored) {
            return null;
        }
    }
}
