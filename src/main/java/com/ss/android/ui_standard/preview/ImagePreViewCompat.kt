/*
 * Opens full-screen, swipeable image previews as XPopup popups built on CustomImagePreView, either
 * from on-screen image views or from web image URLs. Both paths set up the popup the same way:
 * listener wrapper, URL binding, source view or rectangle, image loader, indicator and logo
 * visibility, then a popup config, and show() comes last. The view-based path returns the popup or
 * null on any failure, while the web path returns nothing and lets exceptions propagate.
 */
package com.ss.android.ui_standard.preview

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.widget.ImageView
import photo.PhotoListenerWrapper
import com.pribelor.common.business.utility.imagepreview.ImagePreViewActivityPageEventAdapter
import com.pribelor.common.business.utility.imagepreview.XPopImageLoaderImpl
import com.lxj.xpopup.core.BasePopupView
import com.ss.android.common.utility.utils.ChannelUtils
import com.ss.android.ui_standard.preview.longpressaction.LongPressActionData
import com.ss.android.ui_standard.preview.loadingmanager.ImagePreviewLoadingExt
import logging.Logger
import ranges.RangeUtils
import com.lxj.xpopup.XPopup
import com.ss.android.common.utility.utils.ScreenUtils

object ImagePreViewCompat {
    const val TAG = "ImagePreViewCompat"

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> showMultiPreview(
        srcView: List<T>,
        srcUrls: List<T>,
        srcPos: Int,
        loader: XPopImageLoaderImpl,
        adapter: PreviewViewCallback? = null,
        showLogo: Boolean = false,
        allowReuse: Boolean = true,
        isGesturePreview: Boolean = false,
        loadLowImageBeforeHigh: Boolean = false,
        placeholder: Drawable? = null
    ): BasePopupView? {
        // runCatching turns any exception here, such as a bad srcPos, a null source view or the
        // test-mode size check, into a null result.
        return kotlin.runCatching {
            if (srcView.isEmpty()) {
                // runCatching is inline, so this returns null from showMultiPreview itself without
                // showing anything.
                return null
            }
            // 数量一致性
            if (ChannelUtils.isAppTestMode() && (srcUrls.size != srcView.size)) {
                throw java.lang.IllegalStateException("views size must equals urls size ")
            }
            // srcPos is not clamped, so an out-of-range index throws and the call returns null.
            val finalView = srcView[srcPos] as ImageView?

            val ctx = finalView?.context!!
            val display = CustomImagePreView(ctx, isGesturePreview, allowReuse)

            display.listener = PhotoListenerWrapper(adapter)

            display.setSourceView(srcView[srcPos] as ImageView?, srcPos)
            display.setIsAnimateFromSource(false)
            display.setUrls(srcUrls as List<Any>)
            // 绑定图片加载器
            display.setImageLoader(loader)
            display.setPopupView(display)
            display.bindUrls(srcPos, srcUrls)
            display.previewData = PreviewDataHolder(loadLowImageBeforeHigh, srcView)
            if (!showLogo || isGesturePreview) {
                display.hideLogo()
            }
            // Only non-null URLs count, e.g. [a, null, b] gives 2, so the indicator shows unless
            // this is a gesture preview.
            val actualSingleCnt = srcUrls.asSequence().filter { it != null }.count()
            display.showIndicator = actualSingleCnt > 1 && !isGesturePreview
            display.placeholder = placeholder
            val config = XPopup.Builder().config
            config.dismissOnTouchOutside = true
            // Back press does not close this popup, but a touch outside does.
            config.dismissOnBackPressed = false
            config.enableAnimation = true
            display.popupConfig = config
            display.show()
            display
        }.getOrNull()
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> showWebMultiPreview(
        ctx: Context,
        srcUrls: List<T>,
        srcPos: Int,
        loader: XPopImageLoaderImpl,
        adapter: ImagePreViewActivityPageEventAdapter? = null,
        longPressActions: List<LongPressActionData>,
        showLoading: Boolean = false,
        allowReuse: Boolean = true,
        webSiteData: WebSiteData? = null,
        sourceRect: Rect? = null
    ) {
        // With no URLs, no popup is created.
        if (srcUrls.isEmpty()) return

        // Keeps the start page valid, e.g. srcPos 5 with 3 URLs becomes 2, and -1 becomes 0.
        val safePos = RangeUtils.clamp(srcPos, 0, srcUrls.size - 1)

        // Gesture mode needs both reuse allowed and at least two URLs.
        val isGesturePreview = allowReuse && srcUrls.size > 1
        val display = CustomImagePreView(
            ctx,
            isGesturePreview,
            websiteInfo = webSiteData,
            longPressActionList = longPressActions
        )

        display.listener = PhotoListenerWrapper(adapter)
        display.bindUrls(safePos, srcUrls)

        if (sourceRect != null) {
            // Clears any earlier source before deriving one from the rectangle; a zero-width or
            // zero-height rect leaves sourceRect null.
            display.sourceView = null
            display.position = safePos
            display.sourceRect = null
            display.scaleType = ImageView.ScaleType.FIT_CENTER
            if (sourceRect.width() > 0 && sourceRect.height() > 0) {
                // Shifts the rect's left edge into the activity content's coordinates.
                var newLeft = sourceRect.left - display.activityContentLeft
                if (ScreenUtils.hasNavigationBar(display.context)) {
                    // With a navigation bar, left comes from the screen width, e.g. screen width
                    // 2000, left 100, rect width 300 gives -1600.
                    newLeft = -(ScreenUtils.getScreenWidth(display.context) - sourceRect.left - sourceRect.width())
                }
                display.sourceRect =
                    Rect(newLeft, sourceRect.top, newLeft + sourceRect.width(), sourceRect.top + sourceRect.height())
            }
            display.setIsAnimateFromSource(false)
        } else {
            display.setSourceView(null, safePos)
        }

        display.setUrls(srcUrls as List<Any>)
        // 绑定图片加载器
        display.setPopupView(display)
        display.setImageLoader(loader)

        if (showLoading) {
            Logger.appLogger.d(TAG, "showWebMultiPreview [needShowLoadingWhenLoadImage]")
            display.setLoadingExt(ImagePreviewLoadingExt())
        }

        val actualSingleCnt = srcUrls.asSequence().filter { it != null }.count()
        // Gesture mode is on whenever reuse is allowed with several URLs, so the indicator appears
        // only when allowReuse is false, e.g. 3 URLs with allowReuse false.
        display.showIndicator = actualSingleCnt > 1 && !isGesturePreview
        if (isGesturePreview || webSiteData != null) {
            display.hideLogo()
        }
        // dismissOnBackPressed is left at the builder's default here.
        val config = XPopup.Builder().config
        config.dismissOnTouchOutside = true
        config.enableAnimation = true
        display.popupConfig = config
        display.show()
    }
}
