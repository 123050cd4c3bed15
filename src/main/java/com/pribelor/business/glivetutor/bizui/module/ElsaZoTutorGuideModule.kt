/*
 * Drives the guide overlay of the live tutor screen: it shows the question stem as text or as an
 * image over a blurred copy of itself, plays loading Lottie animations, and hides the overlay as
 * the business state moves on. renderContent fills the stem, installs the guide view's callbacks,
 * applies the current state and then collects two flows on the main dispatcher. When a call-start
 * user action arrives, the stem is drawn into a bitmap kept on the guide view, the fixed loading
 * animation stops, and the model loading animation starts and is handed that bitmap through a
 * composition listener. cancelGuideLottie is the shared teardown used on detach, on web view
 * release and for loading states; it also removes the guide view's pending stateHolder callback.
 */
package com.pribelor.business.glivetutor.bizui.module

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.viewbinding.LiveTutorBinding
import com.bytedance.common.utility.UIUtils
import com.facebook.imagepipeline.request.ImageRequest
import com.pribelor.business.glivetutor.basecore.state.LiveTutorBizState
import com.pribelor.business.glivetutor.bizui.view.ElsaZoTutorGuideView
import com.pribelor.business.glivetutor.bizui.view.GuideLottieListener
import com.pribelor.business.glivetutor.bizui.view.LoadingImagesListener
import com.pribelor.business.glivetutor.bizui.view.PlayAnimationOnLoadListener
import com.pribelor.common.business.utility.tosimage.TosImage
import com.pribelor.common.business.utility.tosimage.convertTosImage
import com.pribelor.common.business.utility.tosimage.toTosImage
import com.ss.android.common.imageloader.image.FrescoUtils
import com.ss.android.common.imageloader.image.ImageLoadHelper
import com.ss.android.common.imageloader.image.ImageLoadScene
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.gone
import com.ss.android.common.utility.extension.invisible
import com.ss.android.common.utility.extension.isNotEmptyString
import com.ss.android.common.utility.extension.safeGet
import com.ss.android.common.utility.extension.visible
import com.ss.commonbusiness.context.track.PageTrackable
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.drawable.ScalingUtils
import kotlinx.coroutines.Dispatchers
import com.airbnb.lottie.RenderMode
import monitor.ErrorReporter
import logging.AppLogger
import bizstate.BizState
import java.io.File

/**
 * Guide-page module over the guide container of the live tutor binding; all view access goes
 * through binding.guideContainer.
 */
internal class ElsaZoTutorGuideModule(context: FragmentActivity, binding: LiveTutorBinding) : ElsaZoTutorBaseModule(context) {
    val binding: LiveTutorBinding
    /**
     * Last URL sent to loadStemImageBackground, so a repeated URL is not loaded and blurred a
     * second time.
     */
    var stemImageUrl = ""

    /**
     * 有多处需要统一隐藏引导页面所有 lottie 播放中状态，放到这里统一处理
     */
    fun cancelGuideLottie() {
        AppLogger.info("tutor guide module cancel all guide lottie")
        val modelLoadingLottie = binding.guideContainer.binding.modelLoadingLottie
        modelLoadingLottie.cancelAnimation()
        modelLoadingLottie.invisible()
        val normalLoadingLottie = binding.guideContainer.binding.normalLoadingLottie
        normalLoadingLottie.cancelAnimation()
        normalLoadingLottie.invisible()
        // stateHolder is a Runnable posted on the guide view's main handler; removing it and
        // clearing the field keeps it from running after the animations are cancelled.
        val stateHolder = binding.guideContainer.stateHolder
        if (stateHolder != null) {
            binding.guideContainer.mainHandler.removeCallbacks(stateHolder)
            binding.guideContainer.stateHolder = null
        }
        binding.guideContainer.binding.loadingLeftTopIconLottie.gone()
    }

    /**
     * @param isPlay 控制播放/停止渲染
     */
    fun playFixedLoadingLottie(isPlay: Boolean) {
        // Fixed to true, so the left-top icon animation plays whenever isPlay is true.
        val isPlayLoadingLeftIcon = true
        AppLogger.info("tutor guide module play fixed loading lottie, isPlay: $isPlay, isPlayLoadingLeftIcon= $isPlayLoadingLeftIcon")
        val view = binding.guideContainer
        if (isPlay) {
            // Once renderContent has set this callback, it stores the current time in
            // viewModel.lottieStartTime, which marks when the fixed animation started.
            view.onGuideClicked?.invoke()
            val fixedLoadingLottie = view.binding.fixedLoadingLottie
            fixedLoadingLottie.renderMode = RenderMode.HARDWARE
            fixedLoadingLottie.visible()
            fixedLoadingLottie.playAnimation()
            if (isPlayLoadingLeftIcon) {
                view.stemImageContainer.visible()
                val loadingLeftTopIconLottie = view.binding.loadingLeftTopIconLottie
                loadingLeftTopIconLottie.renderMode = RenderMode.HARDWARE
                loadingLeftTopIconLottie.visible()
                loadingLeftTopIconLottie.playAnimation()
            }
        } else {
            // Only the fixed animation is hidden here; the left-top icon keeps showing until
            // cancelGuideLottie hides it.
            val fixedLoadingLottie = view.binding.fixedLoadingLottie
            fixedLoadingLottie.invisible()
            fixedLoadingLottie.cancelAnimation()
        }
    }

    /**
     * Guide animations and the pending state callback are cleared before the base class releases
     * the web view.
     */
    override fun releaseWebView() {
        cancelGuideLottie()
        super.releaseWebView()
    }

    override fun onDetach() {
        cancelGuideLottie()
    }

    /**
     * Picks exactly one stem source: nothing for preset content, text when stemText is not empty,
     * otherwise an image. Example: home entrance with isExample true, an example image and
     * imagePath "/a.jpg" shows the example's screen URL in the foreground, but the background uses
     * the file URI of "/a.jpg".
     */
    override fun renderContent() {
        if (viewModel.isPresetContentScenario()) {
            AppLogger.info("tutor guide module init stem return for preset content scenario: ${viewModel.tutorFromType}")
        } else if (viewModel.startPageData?.stemText.isNotEmptyString()) {
            AppLogger.info("tutor guide module init stem text")
            val startPageData = viewModel.startPageData
            binding.guideContainer.stemTextView.text = startPageData?.stemText ?: ""
        } else {
            AppLogger.info("tutor guide module init stem image")
            if (viewModel.isHomeEntrance() || viewModel.isTutorTabEntrance()) {
                AppLogger.info("tutor guide module init stem image from live tutor home tab")
                // The example image counts only when startPageData marks the page as an example;
                // otherwise the local imagePath is used.
                val exampleImage = if (viewModel.startPageData?.isExample == true) {
                    viewModel.startPageData?.exampleImage?.toTosImage()?.convertTosImage()
                } else {
                    null
                }
                val imagePath = viewModel.startPageData?.imagePath
                if (exampleImage != null) {
                    val exampleTosImage = viewModel.startPageData?.exampleImage?.toTosImage()
                    if (exampleTosImage != null) {
                        ImageLoadHelper.loadImage(
                            binding.guideContainer.stemImageView,
                            TosImage.getScreenImageUrl(exampleTosImage),
                            listener = StemImageLoadCallback()
                        )
                    }
                } else if (imagePath != null && imagePath.isNotEmptyString()) {
                    updateLocalImage(imagePath)
                }
                // The background prefers the local file and falls back to the example's high URI,
                // which is the reverse of the foreground order.
                val backgroundUrl = imagePath?.takeIf { it.isNotEmptyString() }?.let { Uri.fromFile(File(it)).toString() } ?: exampleImage?.highUri
                if (backgroundUrl != null) {
                    loadStemImageBackground(backgroundUrl)
                }
            } else {
                val stemImageList = viewModel.startPageData?.stemImageList
                // Takes entry 0 through safeGet; when that gives null, neither the foreground nor
                // the background is loaded.
                val initImageData = if (stemImageList != null) safeGet(0, stemImageList) else null
                if (initImageData != null) {
                    val serverImage = initImageData.serverImage?.convertTosImage()
                    val localImage = initImageData.localImageData?.localImage
                    if (serverImage != null) {
                        ImageLoadHelper.loadPreImage(
                            binding.guideContainer.stemImageView,
                            serverImage,
                            ImageLoadScene.LIVE_TUTOR.sceneName,
                            (context as? PageTrackable)?.getCurrentPageInfo()?.getPageName() ?: "",
                            (context as? PageTrackable)?.getFromPageInfo()?.getPageName() ?: "",
                            EmptyImageLoadCallback()
                        )
                    } else if (localImage != null && localImage.isNotEmptyString()) {
                        updateLocalImage(localImage)
                    }
                    // As above, the background prefers the local file over the server image's high
                    // URI, while the foreground prefers the server image.
                    val backgroundUrl = localImage?.let { Uri.fromFile(File(it)).toString() } ?: serverImage?.highUri
                    if (backgroundUrl != null) {
                        loadStemImageBackground(backgroundUrl)
                    }
                }
            }
        }
        val guideView = binding.guideContainer
        // Setting modelLoadingLottieEnd makes later Loading states hide the guide in
        // changeUIByBusinessStatus.
        guideView.onGuideShown = {
            AppLogger.info("tutor guide module modelLoadingLottieEnd")
            viewModel.modelLoadingLottieEnd = true
        }
        guideView.onGuideDismissed = {
            viewModel.sendCallStartUserAction(true)
        }
        guideView.onGuideClicked = {
            viewModel.lottieStartTime = System.currentTimeMillis()
        }
        // The current state is applied at once, after the callbacks are set, so the guide matches
        // it without waiting for a flow emission.
        changeUIByBusinessStatus(viewModel.wsPlatform.bizState)
        // Collected on the main dispatcher because each branch changes views.
        subscribeEvent(Dispatchers.Main) {
            viewModel.bizStateFlow.collect { pair ->
                if (!isLoadingState(pair)) {
                    changeUIByBusinessStatus(pair.second)
                } else {
                    cancelGuideLottie()
                }
            }
        }
        subscribeEvent(Dispatchers.Main) {
            viewModel.userActionCallStartFlow.collect { event ->
                AppLogger.info("tutor guide module received modelLoadingLottieStartEvent: $event, start play model loading lottie")
                // Preset content skips every animation, so the call start is sent directly and the
                // end flag is set here instead of by onGuideShown.
                if (viewModel.isPresetContentScenario()) {
                    AppLogger.info("tutor guide module skip guide/model loading lottie for current tutorFrom, continue call start flow directly")
                    viewModel.sendCallStartUserAction(true)
                    viewModel.modelLoadingLottieEnd = true
                } else {
                    val view = binding.guideContainer
                    val isStemText = viewModel.startPageData?.stemText.isNotEmptyString()
                    // The stem is captured before its container is hidden; a null capture only
                    // means no stem bitmap listener is added later.
                    view.stemBitmap = captureStemView(view, isStemText)
                    view.stemImageContainer.invisible()
                    playFixedLoadingLottie(false)
                    playNormalModelLoadingLottie()
                }
            }
        }
    }

    /**
     * 按固定尺寸把题干（文本或图片）绘制成位图，失败时返回 null
     */
    private fun captureStemView(view: ElsaZoTutorGuideView, isStemText: Boolean): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            // The capture always uses this fixed pixel size; with ARGB_8888 at 4 bytes per pixel
            // it takes 975 × 315 × 4 = 1,228,500 bytes.
            val width = 975
            val height = 315
            val stemView: View = if (isStemText) view.stemTextView else view.stemImageContainer
            val visibility = stemView.visibility
            val layoutParams = stemView.layoutParams
            val originWidth = layoutParams?.width ?: 0
            val originHeight = layoutParams?.height ?: 0
            stemView.visibility = View.VISIBLE
            if (stemView.layoutParams != null) {
                // The existing params object is changed in place, which is why its width and
                // height were copied into ints first.
                stemView.layoutParams.width = width
                stemView.layoutParams.height = height
            } else {
                stemView.layoutParams = ViewGroup.LayoutParams(width, height)
            }
            // EXACTLY specs make the view measure at the fixed size whatever its parent allows,
            // and the layout call places it at the bitmap's origin.
            stemView.measure(
                View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
            )
            stemView.layout(0, 0, width, height)
            val captured = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            stemView.draw(Canvas(captured))
            // The visibility and layout params saved above, with their size, are put back so the
            // capture does not change how the stem shows on screen.
            stemView.visibility = visibility
            layoutParams?.width = originWidth
            layoutParams?.height = originHeight
            stemView.layoutParams = layoutParams
            bitmap = captured
        } catch (e: Exception) {
            AppLogger.e("[LiveTutor]", "guide module getCaptureViewForStem err : ${e.message}")
        }
        return bitmap
    }

    /**
     * playAnimation is never called on modelLoadingLottie here; its start is left to the listeners
     * added below, and the stem bitmap listener is registered before the play listener.
     */
    private fun playNormalModelLoadingLottie() {
        AppLogger.info("tutor guide module play normal model loading lottie")
        val view = binding.guideContainer
        val modelLoadingLottie = view.binding.modelLoadingLottie
        val stemBitmap = view.stemBitmap
        if (stemBitmap != null) {
            modelLoadingLottie.addLottieOnCompositionLoadedListener(LoadingImagesListener(stemBitmap, modelLoadingLottie))
        }
        modelLoadingLottie.renderMode = RenderMode.HARDWARE
        modelLoadingLottie.addLottieOnCompositionLoadedListener(PlayAnimationOnLoadListener(modelLoadingLottie))
        modelLoadingLottie.addAnimatorListener(GuideLottieListener(view, modelLoadingLottie))
        val normalLoadingLottie = view.binding.normalLoadingLottie
        // Unlike the model animation, the normal loading animation gets its asset and starts
        // playing right away.
        normalLoadingLottie.setAnimation("g_live_tutor/putong_AiShuoHua.json")
        normalLoadingLottie.visible()
        normalLoadingLottie.playAnimation()
    }

    /**
     * IDLE and BusinessGuide always call tryRequestStatus; preset content then hides the guide,
     * and any other scenario shows it with the fixed animation. Any state that is not Loading
     * hides it. Loading with modelLoadingLottieEnd false changes nothing, while Loading after the
     * end flag is set hides it.
     */
    fun changeUIByBusinessStatus(bizState: BizState) {
        AppLogger.info("tutor guide module changeUIByBusinessStatus $bizState")
        if (bizState is LiveTutorBizState.IDLE || bizState is LiveTutorBizState.BusinessGuide) {
            if (viewModel.isPresetContentScenario()) {
                binding.guideContainer.gone()
                viewModel.tryRequestStatus()
                return
            }
            viewModel.tryRequestStatus()
            binding.guideContainer.visible()
            playFixedLoadingLottie(true)
            return
        }
        if (bizState !is LiveTutorBizState.Loading || viewModel.modelLoadingLottieEnd) {
            cancelGuideLottie()
            binding.guideContainer.gone()
            return
        }
    }

    fun loadStemImageBackground(imageUrl: String) {
        // Example: two calls with the same file URI load the blurred image once; a different URL
        // replaces the stored one and loads again.
        if (imageUrl == stemImageUrl) {
            return
        }
        stemImageUrl = imageUrl
        val stemImageBgView = binding.guideContainer.stemImageBgView
        // The blur radius is 15dp in pixels, e.g. 45 px on a screen whose density is 3.
        FrescoUtils.loadBlurImage(stemImageBgView, imageUrl, UIUtils.dp2px(BaseApplication.Companion.getAppContext(), 15f).toInt(), 3)
    }

    fun updateLocalImage(localImagePath: String) {
        val uri = Uri.fromFile(File(localImagePath)).toString()
        val stemImageView = binding.guideContainer.stemImageView
        try {
            // The file is also decoded straight into a drawable shown centered as the placeholder,
            // so the stem appears while Fresco loads the URI; the prefetch then puts the decoded
            // image into the bitmap cache.
            stemImageView.hierarchy?.setPlaceholderImage(Drawable.createFromPath(localImagePath), ScalingUtils.ScaleType.CENTER)
            stemImageView.setImageURI(uri)
            Fresco.getImagePipeline().prefetchToBitmapCache(ImageRequest.fromUri(uri), null)
        } catch (e: NullPointerException) {
            ErrorReporter.report(e, "updateLocalImage")
        }
    }

    /**
     * The binding property has no initializer, so it is assigned here from the constructor
     * argument.
     */
    init {
        this.binding = binding
    }
}
