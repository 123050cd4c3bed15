/*
 * Holds the shared data and drawing rules for the photo tips screens: two fixed lists of tip
 * items, the border colors and sizes, and the rounded-corner styling builder that both tip view
 * holders call. As a Kotlin object it is set up on first access. At that point it reads the
 * application context and resolves the colors, strings and image width once, so later changes to
 * resources or screen size are not picked up. createRoundingParams returns the Fresco params and
 * also sets the visibility of the two sign views passed to it.
 */
package com.ss.android.business.phototips

import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bytedance.common.utility.UIUtils
import com.renvenia.android.h.intelligence.R
import com.facebook.drawee.generic.RoundingParams
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.utils.ScreenUtils
import feed.list.FeedItem

object PhotoTipsConfig {
  val appContext = BaseApplication.getAppContext()

  // Overlay color shared by every tip item
  private val greyBgColor = ContextCompat.getColor(appContext, R.color.ui_standard_color_grey_bg)

  /**
   * These are the take-photo guide items. Each viewType is shown by the holders as the step number
   * and here matches the item's position, 1 to 5. Single-image items carry the grey color in
   * height, which SingleImgTipsViewHolder passes on as the overlay color.
   */
  val takePhotoTips: List<FeedItem> =
    listOf(
      TipsSingleImgViewItem(
        viewType = 1,
        titleText = appContext.resources.getString(R.string.photosearch_take_photo_tips_focus_title),
        imgExample = ImgExample.focusExample,
        height = greyBgColor,
      ),
      TipsSingleImgViewItem(
        viewType = 2,
        titleText = appContext.resources.getString(R.string.photosearch_take_photo_tips_one_title),
        imgExample = ImgExample.takePhotoExample,
        height = greyBgColor,
      ),
      TipsDoubleImgViewItem(
        viewType = 3,
        titleText = appContext.resources.getString(R.string.photosearch_take_photo_tips_dark_title),
        leftImgExample = ImgExample.darkPositiveExample,
        rightImgExample = ImgExample.darkNegativeExample,
        overlayColor = greyBgColor,
      ),
      TipsDoubleImgViewItem(
        viewType = 4,
        titleText = appContext.resources.getString(R.string.photosearch_take_photo_tips_handwritten_title),
        leftImgExample = ImgExample.handwrittenPositiveExample,
        rightImgExample = ImgExample.handwrittenNegativeExample,
        overlayColor = greyBgColor,
      ),
      TipsDoubleImgViewItem(
        viewType = 5,
        titleText = appContext.resources.getString(R.string.photosearch_take_photo_tips_blur_title),
        leftImgExample = ImgExample.blurPositiveExample,
        rightImgExample = ImgExample.blurNegativeExample,
        overlayColor = greyBgColor,
      ),
    )

  /**
   * These are the hold-phone guide items, numbered 1 to 4 in list order, reusing several examples
   * and titles from takePhotoTips.
   */
  val holdPhoneTips: List<FeedItem> = listOf(
    TipsSingleImgViewItem(
      viewType = 1,
      titleText = appContext.resources.getString(R.string.full_page_guide_text_hold_phone_parallel),
      imgExample = ImgExample.ratioExample,
      height = greyBgColor,
    ),
    TipsDoubleImgViewItem(
      viewType = 2,
      titleText = appContext.resources.getString(R.string.photosearch_take_photo_tips_dark_title),
      leftImgExample = ImgExample.darkPositiveExample,
      rightImgExample = ImgExample.darkNegativeExample,
      overlayColor = greyBgColor,
    ),
    TipsDoubleImgViewItem(
      viewType = 3,
      titleText = appContext.resources.getString(R.string.photosearch_take_photo_tips_handwritten_title),
      leftImgExample = ImgExample.handwrittenPositiveExample,
      rightImgExample = ImgExample.handwrittenNegativeExample,
      overlayColor = greyBgColor,
    ),
    TipsSingleImgViewItem(
      viewType = 4,
      titleText = appContext.resources.getString(R.string.photosearch_take_photo_tips_focus_title),
      imgExample = ImgExample.focusExample,
      height = greyBgColor,
    ),
  )


  val positiveBorderColor = ContextCompat.getColor(
    appContext,
    R.color.ui_standard_color_functional1_line1
  )

  val negativeBorderColor = ContextCompat.getColor(
    appContext,
    R.color.ui_standard_color_primary_line1
  )

  val borderWidth = UIUtils.dipToPx(BaseApplication.getAppContext(), 2f)

  /**
   * This is the width of each image in a two-image row: screen width minus 102 dp, halved and
   * truncated. For example, if 102 dp converts to 306 px on a 1080 px screen, each image is (1080
   * - 306) / 2 = 387 px wide.
   */
  val imageWidth = ((ScreenUtils.getScreenWidth(
    appContext
  ) - UIUtils.dipToPx(BaseApplication.getAppContext(), 102f)) / 2.toFloat()).toInt()

  fun createRoundingParams(
    imgExample: ImgExample,
    cornerSign: ImageView,
    centerSign: ImageView,
    overlayColor: Int
  ): RoundingParams {
    // Fresco takes this radius in pixels, so the curve looks smaller on denser screens.
    val roundingParams = RoundingParams.fromCornersRadius(30f)
    // A border is drawn only when the corner sign shows. INVISIBLE rather than GONE keeps the
    // sign's space in the layout.
    if (imgExample.showCornerSign) {
      cornerSign.visibility = View.VISIBLE
      if (imgExample.exampleType == ExampleType.Positive) {
        roundingParams.setBorder(positiveBorderColor, borderWidth)
        cornerSign.setBackgroundResource(R.drawable.flutter_tips_positive_sign)
      } else {
        roundingParams.setBorder(negativeBorderColor, borderWidth)
        cornerSign.setBackgroundResource(R.drawable.flutter_tips_negative_sign)
      }
    } else {
      cornerSign.visibility = View.INVISIBLE
    }

    // WebP images are rounded by painting overlayColor over the corners instead of clipping the
    // bitmap, so the corners blend in only when the background behind the image has that same
    // color.
    if (imgExample.imgType == ImageType.Webp) {
      roundingParams.setOverlayColor(overlayColor)
      roundingParams.setRoundingMethod(RoundingParams.RoundingMethod.OVERLAY_COLOR)
    }

    if (imgExample.showCenterSign) {
      centerSign.visibility = View.VISIBLE
    } else {
      centerSign.visibility = View.INVISIBLE
    }
    return roundingParams
  }
}
