/*
 * Stretches the splash image view to the root layout's width while keeping the loaded image's
 * aspect ratio. It logs the root width before sizing and the computed size after.
 */
package com.ss.android.business.intelligence.splash

import androidx.constraintlayout.widget.ConstraintLayout
import com.renvenia.android.h.intelligence.R
import com.facebook.drawee.view.SimpleDraweeView
import com.ss.android.common.utility.utils.ScreenUtils
import com.facebook.imagepipeline.image.ImageInfo
import logging.Logger

class SplashImageSizer(
    val activity: TianGongTemplateActivity,
    val imageInfo: ImageInfo?,
    val imageView: SimpleDraweeView
) : Runnable {
    override fun run() {
        Logger.d(
            "SplashTianGongLog",
            "onLoadImageInfo parentRoot.measuredWidth ${
                (activity.findCachedViewById(R.id.parentRoot) as ConstraintLayout).measuredWidth
            }"
        )
        // An unmeasured root (width 0) falls back to the screen width.
        val parentWidth = (activity.findCachedViewById(R.id.parentRoot) as ConstraintLayout).measuredWidth.let {
            if (it > 0) it else ScreenUtils.getScreenWidth(activity)
        }
        val imageHeight: Int = (imageInfo?.getHeight() ?: 0) * parentWidth
        // The divisor is the image width, or 1 when that width is zero or the info is absent, so
        // the division never divides by zero. With no info the height becomes 0.
        val imageWidth = (if (imageInfo?.getWidth() != 0) imageInfo?.getWidth() else 1) ?: 1
        // Example: a 720x1280 image with a parent width of 1080 gives 1280*1080/720 = 1920.
        val adapterHeight = imageHeight / imageWidth
        val layoutParams = imageView.layoutParams
        layoutParams.width = parentWidth
        layoutParams.height = adapterHeight
        imageView.layoutParams = layoutParams
        Logger.d(
            "SplashTianGongLog",
            "onLoadImageInfo width ${imageInfo?.getWidth()} height ${imageInfo?.getHeight()} parentWidth $parentWidth adapterHeight $adapterHeight"
        )
    }
}
