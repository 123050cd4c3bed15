/*
 * Binds one single-image tip to its row: step number, title, the example image, and the sign views
 * and rounding from PhotoTipsConfig.createRoundingParams. The image height is chosen in bind.
 * Under a ConstraintLayout, the example's radio becomes the dimension ratio and drives the height;
 * otherwise the example's imgHeight in dp is used. Views are found once per id and kept in
 * viewCache.
 */
package com.ss.android.business.phototips

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.android.ehi.ui.view.GTextView
import com.bytedance.common.utility.UIUtils
import com.renvenia.android.h.intelligence.R
import com.facebook.drawee.view.SimpleDraweeView
import com.ss.android.common.imageloader.image.ImageLoadHelper
import com.ss.android.common.utility.context.BaseApplication
import feed.holder.BaseViewHolder
import java.util.LinkedHashMap

class SingleImgTipsViewHolder(val view: View) : BaseViewHolder<TipsSingleImgViewItem>(view) {
  val viewCache: MutableMap<Int, View> = LinkedHashMap()

  fun findCachedView(id: Int): View? {
    var cachedView = viewCache[id]
    if (cachedView == null) {
      // Misses are not cached and return null, so the casts in bind need every requested id
      // present in the layout.
      cachedView = itemView?.findViewById<View>(id) ?: return null
      viewCache[id] = cachedView
    }
    return cachedView
  }


  override fun bind(item: TipsSingleImgViewItem?) {
    item?.let {
      val text = findCachedView(R.id.tvNumber) as GTextView
      text.apply { this.text = it.viewType.toString() }

      val title = findCachedView(R.id.tv_tip_title) as GTextView
      title.apply { this.text = it.titleText }

      val imageLoad = ImageLoadHelper
      val image = findCachedView(R.id.dv_single_img) as SimpleDraweeView
      imageLoad.loadUrl(image, it.imgExample.imgType.ordinal, it.imgExample.url)

      PhotoTipsConfig.appContext.let { context ->
        val cornerSign = findCachedView(R.id.iv_corner_sign) as ImageView
        val centerSign = findCachedView(R.id.iv_center_sign) as ImageView
        // The height field is passed as the overlay color; every item in PhotoTipsConfig sets it
        // to the shared grey.
        val roundingParams = PhotoTipsConfig.createRoundingParams(
          it.imgExample,
          cornerSign,
          centerSign,
          it.height
        )

        image.let { draweeView ->
          draweeView.hierarchy.setRoundingParams(roundingParams)
          val draweeLayoutParam = draweeView.layoutParams
          // With a non-null ratio the height becomes 0, which ConstraintLayout treats as
          // match-constraint, so the ratio derives the height from the width. A null radio clears
          // the ratio, and the height falls back to imgHeight in dp.
          draweeLayoutParam.height = if (draweeLayoutParam is ConstraintLayout.LayoutParams) {
            (draweeLayoutParam as ConstraintLayout.LayoutParams).dimensionRatio =
              it.imgExample.radio
            if ((draweeLayoutParam as ConstraintLayout.LayoutParams).dimensionRatio != null) {
              0
            } else {
              UIUtils.dipToPx(BaseApplication.getAppContext(), it.imgExample.imgHeight.toFloat()).toInt()
            }
          } else {
            UIUtils.dipToPx(BaseApplication.getAppContext(), it.imgExample.imgHeight.toFloat()).toInt()
          }
          // Assigning the params back makes the view request a new layout with the changed height.
          draweeView.layoutParams = draweeLayoutParam
        }
      }
    }
  }

}
