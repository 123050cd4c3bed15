/*
 * Compresses the whole preview frame held by a YuvImage to JPEG at quality 100, then returns
 * everything in the supplied stream as bytes.
 */
package com.ss.android.business.takephoto.utils

import android.graphics.Rect
import android.graphics.YuvImage
import java.io.ByteArrayOutputStream

internal class PreviewFrameJpegCompressor(
  private val yuvImage: YuvImage,
  private val previewWidth: Int,
  private val previewHeight: Int,
  private val stream: ByteArrayOutputStream
) : () -> ByteArray {
  override fun invoke(): ByteArray {
    yuvImage.compressToJpeg(
      Rect(0, 0, previewWidth, previewHeight),
      100,
      stream
    )
    return stream.toByteArray()
  }
}
