/*
 * Binds one two-image tip to its row. It fills the step number and title, loads the left and right
 * example images, then calls PhotoTipsConfig.createRoundingParams for each side. That call builds
 * the image's rounding and border and also sets the visibility of that side's corner and center
 * sign views. The params are then applied to each image; its height comes from the example's
 * imgHeight in dp, and its width is the shared PhotoTipsConfig.imageWidth. Child views are looked
 * up once per id and kept in viewCache for later binds of the same holder.
 */
package com.ss.android.business.phototips

import android.view.View
import android.widget.ImageView
import com.bytedance.android.ehi.ui.view.GTextView
import com.bytedance.common.utility.UIUtils
import com.renvenia.android.h.intelligence.R
import com.facebook.drawee.view.SimpleDraweeView
import com.ss.android.common.imageloader.image.ImageLoadHelper
import com.ss.android.common.utility.context.BaseApplication
import feed.holder.BaseViewHolder
import java.util.LinkedHashMap

class DoubleImgTipsViewHolder(val view: View) : BaseViewHolder<TipsDoubleImgViewItem>(view) {
  /**
   * Maps a view id to the view found under itemView. An entry is added on the first lookup, so
   * rebinding a recycled holder skips repeated findViewById calls.
   */
  val viewCache: MutableMap<Int, View> = LinkedHashMap()

  fun findCachedView(id: Int): View? {
    var cachedView = viewCache[id]
    if (cachedView == null) {
      // If itemView or the view is missing, this returns null without caching, so the next call
      // searches again. bind casts the result as non-null, so the layout must contain every id it
      // asks for.
      cachedView = itemView?.findViewById<View>(id) ?: return null
      viewCache[id] = cachedView
    }
    return cachedView
  }

  override fun bind(item: TipsDoubleImgViewItem?) {
    // A null item changes nothing, so the row keeps whatever an earlier bind set.
    item?.let {
      val text = findCachedView(R.id.tvNumber) as GTextView
      text.apply { this.text = it.viewType.toString() }

      val title = findCachedView(R.id.tv_tip_title) as GTextView
      title.apply { this.text = it.titleText }

      val imageLoad = ImageLoadHelper

      val leftExampleImage = findCachedView(R.id.dv_double_img_left) as SimpleDraweeView
      imageLoad.loadUrl(leftExampleImage, it.leftImgExample.imgType.ordinal, it.leftImgExample.url)

      val rightExampleImage = findCachedView(R.id.dv_double_img_right) as SimpleDraweeView
      imageLoad.loadUrl(rightExampleImage, it.rightImgExample.imgType.ordinal, it.rightImgExample.url)

      PhotoTipsConfig.appContext.let { context ->
        val leftCornerSignView = findCachedView(R.id.iv_left_corner_sign) as ImageView
        val leftCenterSignView = findCachedView(R.id.iv_left_center_sign) as ImageView
        val leftRoundingParams = PhotoTipsConfig.createRoundingParams(
          it.leftImgExample,
          leftCornerSignView,
          leftCenterSignView,
          it.overlayColor
        )

        val rightCornerSignView = findCachedView(R.id.iv_right_corner_sign) as ImageView
        val rightCenterSignView = findCachedView(R.id.iv_right_center_sign) as ImageView
        val rightRoundingParams = PhotoTipsConfig.createRoundingParams(
          it.rightImgExample,
          rightCornerSignView,
          rightCenterSignView,
          it.overlayColor
        )

        leftExampleImage.let { leftIt ->
          leftIt.hierarchy.setRoundingParams(leftRoundingParams)
          val leftDraweeLayoutParam = leftIt.layoutParams
          leftDraweeLayoutParam.height =
            UIUtils.dipToPx(BaseApplication.getAppContext(), it.leftImgExample.imgHeight.toFloat()).toInt()
          leftIt.layoutParams.width = PhotoTipsConfig.imageWidth
        }

        rightExampleImage.let { rightIt ->
          rightIt.hierarchy.setRoundingParams(rightRoundingParams)
          val rightDraweeLayoutParam = rightIt.layoutParams
          rightDraweeLayoutParam.height =
            UIUtils.dipToPx(BaseApplication.getAppContext(), it.rightImgExample.imgHeight.toFloat()).toInt()
          rightIt.layoutParams.width = PhotoTipsConfig.imageWidth
        }
      }
    }
  }
}
