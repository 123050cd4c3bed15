/*
 * Puts a decoded bitmap into a zoom view and is posted to the main handler.
 */
package com.pribelor.common.business.utility.imagepreview

import android.graphics.Bitmap
import zoomview.ZoomableImageView

class PhotoBitmapRunnable(
  private val photoView: ZoomableImageView,
  private val bitmap: Bitmap
) : Runnable {
  override fun run() {
    photoView.setImageBitmap(bitmap)
  }
}
