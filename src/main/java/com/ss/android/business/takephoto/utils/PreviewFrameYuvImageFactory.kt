/*
 * Wraps the preview byte array in a YuvImage of the given format and size. The null strides let
 * YuvImage derive them from the width.
 */
package com.ss.android.business.takephoto.utils

import android.graphics.YuvImage

internal class PreviewFrameYuvImageFactory(
  private val currentPreviewData: ByteArray,
  private val previewFormat: Int,
  private val previewWidth: Int,
  private val previewHeight: Int
) : () -> YuvImage {
  override fun invoke(): YuvImage {
    return YuvImage(
      currentPreviewData,
      previewFormat,
      previewWidth,
      previewHeight,
      null
    )
  }
}
