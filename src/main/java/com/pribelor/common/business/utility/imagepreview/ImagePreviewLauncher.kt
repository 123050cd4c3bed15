/*
 * Entry points for full-screen image preview. Every method builds a page event adapter and a new
 * XPopImageLoaderImpl. A null PreviewViewCallback is replaced by the shared NO_OP_LISTENER. The
 * methods then either hand both objects to ImagePreViewCompat or configure a CustomImagePreView
 * directly. showSinglePreview first passes the image through resolvePreviewUrl so that the view's
 * displayed uri can be reused. No state is kept between calls apart from NO_OP_LISTENER.
 */
package com.pribelor.common.business.utility.imagepreview

import android.content.Context
import android.graphics.Rect
import android.widget.FrameLayout
import android.widget.ImageView
import com.facebook.drawee.view.SimpleDraweeView
import com.lxj.xpopup.core.BasePopupView
import com.ss.android.common.utility.utils.ChannelUtils
import com.ss.android.ui_standard.preview.CustomImagePreView
import com.ss.android.ui_standard.preview.ImagePreViewCompat
import com.ss.android.ui_standard.preview.PreviewViewCallback
import com.ss.android.ui_standard.preview.WebSiteData
import com.ss.android.ui_standard.preview.loadingmanager.ImagePreviewLoadingExt
import com.ss.android.ui_standard.preview.longpressaction.LongPressActionData
import logging.Logger
import com.lxj.xpopup.XPopup
import preimage.PreImage
import photo.PhotoListenerWrapper

object ImagePreviewLauncher {

  /**
   * 预览多张图片。
   *
   * @param views 图片View列表
   * @param urls 图片地址列表
   * @param initIndex 初始预览下标
   * @param showCount 是否显示图片数量
   * @param needShowLoading 是否使用自定义的loading框
   * @param autoLaunch 是否自动弹出
   */
  @JvmStatic
  @JvmOverloads
  fun showImageList(
    views: List<ImageView>,
    urls: List<PreImage>,
    initIndex: Int = 0,
    showCount: Boolean = true,
    needShowLoading: Boolean = false,
    autoLaunch: Boolean = true
  ) {
    ChannelUtils.isAppTestMode()
    // No caller listener is taken here, so page events always go to NO_OP_LISTENER.
    val eventAdapter = createPageEventAdapter(null)
    val iLoader = XPopImageLoaderImpl()
    // The caller's flags are positional in the order showCount, needShowLoading, autoLaunch, with
    // a fixed false between the first two and a null last argument.
    ImagePreViewCompat.showMultiPreview(
      views,
      urls,
      initIndex,
      iLoader,
      eventAdapter,
      showCount,
      false,
      needShowLoading,
      autoLaunch,
      null
    )
  }

  /**
   * 预览单张图片
   */
  @JvmStatic
  fun showSinglePreview(view: ImageView, uri: PreImage) {
    Logger.d("FrescoImagePreViewCompat", "showSinglePreview $uri")
    // t keeps uri.highUri and takes the view's displayed uri, or uri.lowUri when there is none, as
    // its second value.
    val t = resolvePreviewUrl(view, uri)
    // The rewritten uri is only logged in test mode.
    if (ChannelUtils.isAppTestMode()) {
      Logger.d("FrescoImagePreViewCompat", "fix url $uri to $t")
    }
    val eventAdapter = createPageEventAdapter(null)
    val iLoader = XPopImageLoaderImpl()
    val views = listOf(view)
    val uris = listOf(t)
    // initIndex 永远是 0
    if (t.lowUri.isNotEmpty() || t.highUri.isNotEmpty()) {
      // For a single image, no count is shown, the custom loading box is off and the preview
      // always opens at once.
      ImagePreViewCompat.showMultiPreview(
        views, uris, 0, iLoader, eventAdapter, false, false, false, true, null
      )
    }
  }

  /**
   * 预览多张图片，支持长按操作。
   *
   * @param urls 图片地址列表
   * @param initIndex 初始预览下标
   * @param previewEventListener 预览事件监听
   * @param longPressActions 长按操作列表
   * @param showCount 是否显示图片数量 true 显示，false 不显示
   * @param needShowLoading 是否使用自定义的loading框
   * @param webSite 网站来源
   * @param targetRect 目标图片矩形框
   */
  @JvmStatic
  @JvmOverloads
  fun showMultiPreviewWithActions(
    context: Context,
    urls: List<PreImage?>,
    initIndex: Int = 0,
    previewEventListener: PreviewViewCallback? = null,
    longPressActions: List<LongPressActionData> = emptyList(),
    showCount: Boolean = false,
    needShowLoading: Boolean = false,
    webSite: WebSiteData? = null,
    targetRect: Rect? = null
  ) {
    // A null previewEventListener falls back to NO_OP_LISTENER inside createPageEventAdapter.
    val eventAdapter = createPageEventAdapter(previewEventListener)

    val iLoader = XPopImageLoaderImpl()

    // Unlike showImageList, no source views are passed. Instead the context, the long-press
    // actions, the website data and the optional targetRect are forwarded.
    ImagePreViewCompat.showWebMultiPreview(
      context,
      urls,
      initIndex,
      iLoader,
      eventAdapter,
      longPressActions,
      showCount,
      needShowLoading,
      webSite,
      targetRect
    )
  }

  /**
   * 预览多张网络图片。
   *
   * @param urls 图片地址列表
   * @param initIndex 初始预览下标
   * @param previewEventListener 预览事件监听
   * @param showIndicator 是否显示位置指示器
   * @param needShowLoading 是否使用自定义的loading框
   * @param autoLaunch 是否自动弹出
   */
  @JvmStatic
  @JvmOverloads
  fun showWebMultiPreview(
    context: Context,
    urls: List<PreImage?>,
    initIndex: Int = 0,
    previewEventListener: PreviewViewCallback? = null,
    showIndicator: Boolean = false,
    needShowLoading: Boolean = false,
    autoLaunch: Boolean = true
  ) {
    val eventAdapter = createPageEventAdapter(previewEventListener)

    val iLoader = XPopImageLoaderImpl()

    CustomImagePreView(context).apply preview@{
      this@preview.showIndicator = showIndicator
      // The photo listener wraps the same event adapter, so the caller's callback, or the no-op,
      // receives these events as well.
      listener = PhotoListenerWrapper(eventAdapter)
      bindUrls(initIndex, urls)
      // No source view is given, only the start index.
      setSourceView(null, initIndex)
      setUrls(urls)
      // The preview registers itself as its own popup view.
      setPopupView(this@preview)
      setImageLoader(iLoader)
      if (needShowLoading) {
        Logger.d(
          ImagePreViewCompat.TAG,
          "showWebMultiPreview [needShowLoadingWhenLoadImage]"
        )
        // The custom loading extension is attached only when needShowLoading is true.
        setLoadingExt(ImagePreviewLoadingExt())
      }
      hideLogo()
      // Starts from the config of a new XPopup.Builder and turns on center-move and transparent
      // modes before assigning it.
      val config = XPopup.Builder().config
      config.moveCenterMode = true
      config.transParentMode = true
      popupConfig = config
      // Without auto launch the popup is built but not shown.
      if (autoLaunch) show()
    }
  }

  /**
   * Prefer the uri currently shown by the view, falling back to the low uri
   */
  @JvmStatic
  fun resolvePreviewUrl(sourceView: ImageView, uri: PreImage): PreImage {
    // Only a SimpleDraweeView with a non-null imageUri supplies its own uri. Any other ImageView,
    // or a null uri, falls back to uri.lowUri. highUri and aspectRatio pass through unchanged.
    val newHighQualityUrl =
      (sourceView as? SimpleDraweeView)?.imageUri?.toString() ?: uri.lowUri
    return PreImage(uri.highUri, newHighQualityUrl, uri.aspectRatio)
  }

  @JvmStatic
  fun createPageEventAdapter(listener: PreviewViewCallback?): ImagePreViewActivityPageEventAdapter {
    // Callers can pass null, and the shared NO_OP_LISTENER is used instead, so the adapter always
    // receives a non-null listener.
    return ImagePreViewActivityPageEventAdapter(listener ?: NO_OP_LISTENER)
  }

  @JvmField
  val NO_OP_LISTENER = NoOpPreviewListener()

  /**
   * Every callback has an empty body. It serves wherever a caller supplies no PreviewViewCallback.
   */
  class NoOpPreviewListener : PreviewViewCallback {
    override fun onContainerReady(rootView: FrameLayout) {
    }

    override fun onItemClicked(type: Int) {
    }

    override fun onImageSaved(url: String) {
    }

    override fun onPageSelected(position: Int) {
    }

    override fun onPopupShown(popView: BasePopupView) {
    }

    override fun onPageChanged(position: Int) {
    }

    override fun onDestroy() {
    }

    override fun onDismiss() {
    }
  }
}
