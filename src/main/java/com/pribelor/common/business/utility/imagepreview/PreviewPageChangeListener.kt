/*
 * Keeps the activity's title, current index and tracking in step with the ViewPager. Each
 * selection shows a 1-based "n/total" counter and reports the image being left. Unless previewType
 * is "asset", it also reports the newly shown image.
 */
package com.pribelor.common.business.utility.imagepreview

import android.annotation.SuppressLint
import com.bytedance.android.ehi.ui.view.GTextView
import com.renvenia.android.h.intelligence.R
import androidx.viewpager.widget.ViewPager

class PreviewPageChangeListener(private val activity: ImagePreviewActivity) : ViewPager.OnPageChangeListener {
  override fun onPageScrollStateChanged(state: Int) { }

  override fun onPageScrolled(
    position: Int,
    positionOffset: Float,
    positionOffsetPixels: Int
  ) { }

  @SuppressLint("SetTextI18n")
  override fun onPageSelected(position: Int) {
    (activity.findCachedView(R.id.titleView) as GTextView)
      .text = "${position + 1}/${activity.imageItems.size}"
    val count = activity.imageItems.size
    val index = position % count
    if (index < activity.imageItems.size) {
      // currentIndex still holds the old page here. For example, moving from page 0 to page 1
      // reports item 0 as left.
      activity.reportImageEvent(
        "result_detail_left",
        activity.imageItems[
          activity.currentIndex
          ].tosKey,
        true
      )

      if (activity.previewType != "asset") {
        activity.reportImageEvent(
          "result_detail",
          activity.imageItems[index].tosKey,
          false
        )
      }
    }
    // This index becomes the "left" image for the next selection.
    activity.currentIndex = index
  }
}
