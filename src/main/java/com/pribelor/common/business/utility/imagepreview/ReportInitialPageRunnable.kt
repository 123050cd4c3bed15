/*
 * Reports the first shown image. It resets the duration clock and makes initialIndex current.
 * Unless previewType is "asset", it also logs result_detail for that image.
 */
package com.pribelor.common.business.utility.imagepreview

class ReportInitialPageRunnable(private val activity: ImagePreviewActivity) : Runnable {
  override fun run() {
    activity.lastTrackTimeMillis = System.currentTimeMillis()
    activity.currentIndex = activity.initialIndex
    if (activity.previewType != "asset") {
      activity.reportImageEvent(
        "result_detail",
        activity.imageItems[activity.initialIndex].tosKey,
        false
      )
    }
  }
}
