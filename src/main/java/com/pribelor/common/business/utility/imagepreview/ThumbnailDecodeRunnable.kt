/*
 * Decodes the local file named by tosKey, scaled to the given width and height, on whatever thread
 * runs it. It then posts the bitmap to the main handler, which places it in the page view.
 */
package com.pribelor.common.business.utility.imagepreview

import android.net.Uri
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.utils.BitmapLoadUtils
import com.pribelor.common.business.utility.tosimage.TosImage
import java.io.File
import zoomview.ZoomableImageView

class ThumbnailDecodeRunnable(
  private val tosImage: TosImage,
  private val width: Int,
  private val height: Int,
  private val photoView: ZoomableImageView
) : Runnable {
  override fun run() {
    val application = BaseApplication.getAppContext()
    val uri = Uri.fromFile(File(tosImage.tosKey))
    val image = BitmapLoadUtils.loadScaledBitmap(
      application,
      uri,
      width,
      height
    )
    val bitmap = image?.bitmap
    // A failed decode leaves the view unchanged, because only a non-null bitmap is posted.
    if (null != bitmap) {
      BaseApplication
        .mainHandler
        .post(PhotoBitmapRunnable(photoView, bitmap))
    }
  }
}
