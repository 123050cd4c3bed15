package com.ss.android.ui_standard.preview

import android.graphics.Color
import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import com.lxj.xpopup.core.ImageViewerPopupView
import preimage.PreImage
import ui.imageviewer.ImageLoader
import com.lxj.xpopup.photoview.PhotoView

/**
 * Builds ZoomImageViews for the popup; subclasses supply only the actual image loading.
 */
abstract class AbstractImageLoader : ImageLoader {

    override fun loadImage(index: Int, url: Any, popupView: ImageViewerPopupView, previousView: PhotoView?, progressBar: ProgressBar, listener: ((success: Boolean, message: String) -> Unit)?): PhotoView {
        // The supplied progress bar is always hidden; progress is not shown through it.
        progressBar.visibility = View.GONE
        val imageView = PhotoView(popupView.context, 0)

        imageView.setZoomable(true)
        // DST_OVER paints white behind the image, so transparent areas show as white.
        imageView.setColorFilter(Color.WHITE, PorterDuff.Mode.DST_OVER)
        imageView.setOnMatrixChangeListener(PreviewCallbackPair(previousView, imageView))
        // 设置 单击和长按事件
        popupView.A0?.let { imageView.setOnClickListener(PopupDismissClickListener(popupView)) }
        popupView.longPressListener?.let { imageView.setOnLongClickListener(ImageLongPressListener(popupView, index)) }

        // Requires the previous view's tag to hold an Int page index; this cast is outside the
        // try.
        if (previousView != null && previousView.drawable != null) {

            // 检查正在加载的索引 和 之前的view 记录的索引一致 则复用
            val sIndex: Int = (previousView.tag as Int)
            if (sIndex == index) {

                try {
                    // 复制 ZoomImageView的视图内容
                    imageView.setImageDrawable(previousView.drawable.constantState!!.newDrawable())
                } catch (_: Exception) {
                }
            }
        }

        // Loading always runs, even after reuse, so the copied drawable only stands in until this
        // load replaces it.
        loadImage(imageView, url as PreImage, false, listener)
        return imageView
    }

    /**
     * A null view is ignored; otherwise this preloads the image with no listener.
     */
    override fun bindImageView(url: Any, imageView: PhotoView?) {
        if (imageView != null) {
            loadImage(imageView, url as PreImage, true, null)
        }
    }

    abstract fun loadImage(view: ImageView, url: PreImage, isPreloadOnly: Boolean, listener: ((success: Boolean, message: String) -> Unit)?)
}
