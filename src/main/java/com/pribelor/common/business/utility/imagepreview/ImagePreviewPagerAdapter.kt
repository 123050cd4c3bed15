/*
 * Pager adapter that creates one zoomable image page per TosImage. A key that starts with "http",
 * or a local file that does not exist, is loaded through ImageLoadHelper at screen width. An
 * existing local file is decoded off the main thread by ThumbnailDecodeRunnable. Tap, outside-tap
 * and scale listeners hold this adapter and the page view, which is how scaleCallback gets the
 * view and its new scale. Each page view is its own pager key.
 */
package com.pribelor.common.business.utility.imagepreview

import android.app.Activity
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import bridge.BooleanStringCallback
import com.ss.android.common.imageloader.image.ImageLoadHelper
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.utils.ThreadManager
import com.bytedance.common.utility.UIUtils
import com.pribelor.common.business.utility.tosimage.TosImage
import java.io.File
import java.lang.ref.WeakReference
import androidx.viewpager.widget.PagerAdapter
import zoomview.ZoomableImageView

class ImagePreviewPagerAdapter(
  val context: Activity,
  val tosImageList: List<TosImage>
) : PagerAdapter() {
  var loadingCallback: BooleanStringCallback<ZoomableImageView, Float, Float, Boolean>? =
    null
  /**
   * Set by the owner to hear zoom changes. While it is null, scale changes are ignored.
   */
  var scaleCallback: ((ZoomableImageView, Float) -> Unit)? = null

  override fun instantiateItem(container: ViewGroup, position: Int): Any {
    val photoView = ZoomableImageView(context, 0)
    photoView.scaleType = ImageView.ScaleType.FIT_XY
    photoView.setAdjustViewBounds(true)
    // DST_OVER draws the white color behind the existing content, so transparent parts of the
    // image show as white.
    photoView.setColorFilter(Color.WHITE, PorterDuff.Mode.DST_OVER)
    photoView.setOnPhotoTapListener(
      ImagePreviewFirstListener(this, photoView)
    )
    photoView.setOnOutsidePhotoTapListener(
      ImagePreviewSecondListener(this, photoView)
    )
    photoView.setOnScaleChangeListener(
      PhotoScaleChangeListener(this, photoView)
    )
    // The view must be added first, because the container assigns the layoutParams that are read
    // and resized below.
    container.addView(photoView)
    val tosImage = tosImageList[position]
    // 加载图片
    val screenWidth =
      UIUtils.getScreenWidth(BaseApplication.getAppContext())
    val screenHeight =
      UIUtils.getScreenHeight(BaseApplication.getAppContext())
    // The "http" check is case-sensitive.
    if (tosImage.tosKey.startsWith("http", false) ||
      !File(tosImage.tosKey).exists()
    ) {
      val layoutParams = photoView.layoutParams
      layoutParams.width = screenWidth
      // Height follows the image's aspect ratio with integer division. For example, width 1080 and
      // an 800x600 image give 1080*600/800 = 810. When imageWidth is 0, the container's height is
      // kept.
      if (tosImage.imageWidth != 0) {
        layoutParams.height =
          layoutParams.width * tosImage.imageHeight / tosImage.imageWidth
      }
      photoView.layoutParams = layoutParams
      // A WeakReference is passed so the loader does not keep a removed page view alive.
      ImageLoadHelper
        .loadIntoImageView(
          tosImage.getImageUrl(layoutParams.width),
          WeakReference(photoView),
          layoutParams.width,
          layoutParams.height,
          "",
          "",
          "",
          null
        )
    } else {
      // Decoding runs on the shared executor. The bitmap is set later from the main thread.
      ThreadManager.getExecutor().execute(
        ThumbnailDecodeRunnable(
          tosImage,
          screenWidth,
          screenHeight,
          photoView
        )
      )
    }
    // The view is returned as the page key, matching the identity check in isViewFromObject.
    return photoView
  }


  override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
    container.removeView(any as View)
  }

  override fun getCount(): Int {
    return tosImageList.size
  }

  // 判断 instantiateItem 返回的 Object 是否与当前 View 对应
  override fun isViewFromObject(view: View, any: Any): Boolean {
    return view === any
  }
}
