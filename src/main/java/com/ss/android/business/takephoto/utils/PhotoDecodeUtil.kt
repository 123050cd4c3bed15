/*
 * Turns raw preview frame bytes into JPEG bytes. It wraps them in a YuvImage with the given format
 * and size, then compresses the full frame at quality 100.
 */
package com.ss.android.business.takephoto.utils

import android.graphics.Rect
import android.graphics.YuvImage
import com.ss.android.common.utility.extension.ExtensionUtils
import java.io.ByteArrayOutputStream

fun previewFrameData2ImageByteArray(
    photoFrame: Int,
    photoWidth: Int,
    currentPreviewData: ByteArray,
    photoHeight: Int
): ByteArray? {
    // If the YuvImage constructor throws, for example on an unsupported format, the function
    // returns null instead of throwing.
    return ExtensionUtils.runCatchingOrNull({
        YuvImage(currentPreviewData, photoFrame, photoWidth, photoHeight, null)
    }, null)?.let { yuvImage ->
        val outputStream = ByteArrayOutputStream()
        try {
            yuvImage.compressToJpeg(Rect(0, 0, photoWidth, photoHeight), 100, outputStream)
            outputStream.toByteArray()
        } finally {
            // Closing in finally runs even when compression throws, and that exception still
            // reaches the caller.
            outputStream.close()
        }
    }
}
