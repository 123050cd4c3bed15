/*
 * Forwards each scale change of one page view, together with that view, to the adapter's
 * scaleCallback, if one is set.
 */
package com.pribelor.common.business.utility.imagepreview

import zoomview.ScaleChangeListener
import zoomview.ZoomableImageView

class PhotoScaleChangeListener(
  private val owner: ImagePreviewPagerAdapter,
  private val photoView: ZoomableImageView
) : ScaleChangeListener {
  override fun onScaleChanged(scaleFactor: Float) {
    owner.scaleCallback?.invoke(photoView, scaleFactor)
  }
}
