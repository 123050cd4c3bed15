package com.pribelor.business.concurrent_solving.requester

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import java.io.ByteArrayOutputStream

// Image helpers for the SSE solve requests: base64 image data in, a JPEG scaled to fit the
// given box out.

/** Decodes base64 image data, sampled down by powers of two toward the box; null when it is not an image. */
internal fun decodeSampledBitmapFromBase64ForSse(imageBase64: String, maxWidth: Int, maxHeight: Int): Bitmap? {
    val bytes = runCatching { Base64.decode(imageBase64, Base64.DEFAULT) }.getOrNull() ?: return null
    val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    BitmapFactory.decodeByteArray(bytes, 0, bytes.size, bounds)
    if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null
    var sampleSize = 1
    while (bounds.outWidth / (sampleSize * 2) >= maxWidth && bounds.outHeight / (sampleSize * 2) >= maxHeight) {
        sampleSize *= 2
    }
    val options = BitmapFactory.Options().apply { inSampleSize = sampleSize }
    return BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)
}

/** Decodes base64 image data at full size; null when it is not an image. */
internal fun decodeBitmapFromBase64ForSse(imageBase64: String): Bitmap? {
    val bytes = runCatching { Base64.decode(imageBase64, Base64.DEFAULT) }.getOrNull() ?: return null
    return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
}

/** Scales the bitmap down to fit the box (never up) and encodes it as base64 JPEG of the given quality. */
internal fun renderedBitmapToBase64ForSse(bitmap: Bitmap, maxWidth: Int, maxHeight: Int, quality: Int): String {
    val scale = minOf(1f, maxWidth.toFloat() / bitmap.width, maxHeight.toFloat() / bitmap.height)
    val scaled = if (scale < 1f) {
        Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt().coerceAtLeast(1), (bitmap.height * scale).toInt().coerceAtLeast(1), true)
    } else {
        bitmap
    }
    val output = ByteArrayOutputStream()
    scaled.compress(Bitmap.CompressFormat.JPEG, quality, output)
    if (scaled !== bitmap) scaled.recycle()
    return Base64.encodeToString(output.toByteArray(), Base64.NO_WRAP)
}
