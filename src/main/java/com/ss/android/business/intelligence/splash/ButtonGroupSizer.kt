/*
 * Sizes the splash button group so its background image keeps the image's aspect ratio. It takes
 * the card's measured width, derives a height from the image's size, then sets that width and
 * height on the background image view and the same height on the card.
 */
package com.ss.android.business.intelligence.splash

import androidx.cardview.widget.CardView
import com.renvenia.android.h.intelligence.R
import com.facebook.drawee.view.SimpleDraweeView
import com.ss.android.common.utility.utils.ScreenUtils
import com.facebook.imagepipeline.image.ImageInfo

class ButtonGroupSizer(
    val activity: TianGongTemplateActivity,
    val imageInfo: ImageInfo?
) : Runnable {
    override fun run() {
        val btnGroup = activity.findCachedViewById(R.id.btnGroup) as CardView
        val measuredWidth = btnGroup.measuredWidth
        // If the card has not been measured yet (width 0), the width falls back to the screen
        // width minus the horizontal padding on both sides.
        val screenWidth = if (measuredWidth > 0) measuredWidth else (ScreenUtils.getScreenWidth(activity) -
            activity.resources.getDimension(R.dimen.flutter_tiangong_button_padding_h) * 2).toInt()
        val imageWidth = imageInfo?.getWidth() ?: 0
        val imageHeight = imageInfo?.getHeight() ?: 0
        // Integer scaling by aspect ratio: a 1000x250 image at width 800 gives 250*800/1000 = 200.
        // A missing image or a zero image width gives height 0.
        val buttonImageHeight = if (imageWidth > 0) imageHeight * screenWidth / imageWidth else 0

        run state@{
            val imageView = activity.findCachedViewById(R.id.btnImageBackground) as SimpleDraweeView?
            if (imageView == null) return@state

            val layoutParams = imageView.layoutParams
            if (layoutParams == null) return@state

            layoutParams.width = screenWidth
            layoutParams.height = buttonImageHeight
            (activity.findCachedViewById(R.id.btnImageBackground) as SimpleDraweeView?)?.layoutParams = layoutParams
        }

        run state@{
            val cardView = activity.findCachedViewById(R.id.btnGroup) as CardView?
            if (cardView == null) return@state

            val layoutParams = cardView.layoutParams
            if (layoutParams == null) return@state

            // The card keeps its own width; only its height is made to match the image.
            layoutParams.height = buttonImageHeight
            (activity.findCachedViewById(R.id.btnGroup) as CardView?)?.layoutParams = layoutParams
        }
    }
}
