package com.ss.android.common.utility.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri

/**
 * Decodes images from a content or file URI, sampled down so that they fit the size asked for.
 */
object BitmapLoadUtils {

    class LoadedBitmap(val bitmap: Bitmap)

    /**
     * Decodes the image at [uri] with the largest power-of-two sample size that still keeps both
     * sides at least [maxWidth] x [maxHeight] (a 4000x3000 image for 1080x1920 is sampled by 2);
     * null when the URI cannot be read or decoded.
     */
    @JvmStatic
    fun loadScaledBitmap(context: Context, uri: Uri, maxWidth: Int, maxHeight: Int): LoadedBitmap? = try {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
        var sampleSize = 1
        while (bounds.outWidth / (sampleSize * 2) >= maxWidth && bounds.outHeight / (sampleSize * 2) >= maxHeight) {
            sampleSize *= 2
        }
        val options = BitmapFactory.Options().apply { inSampleSize = sampleSize }
        context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }?.let { LoadedBitmap(it) }
    } catch (e: Exception) {
        null
    }
}
