/*
 * Drives the live tutor guide overlay in binding.guideContainer. On bind it fills the stem with
 * text or an image and wires the container's dismiss, show and complete callbacks to the view
 * model. It then applies the current business state and collects two flows on the main dispatcher.
 * State changes come back through StateFlowCollector into changeUIByBusinessStatus: the guide
 * states show the container and play the fixed loading Lottie, and other states tear the
 * animations down. ModelLoadingStartCollector calls back into playFixedLoadingLottie, and unbind
 * and destroy both cancel the guide animations, with unbind also releasing the container's media
 * player.
 */
package com.pribelor.business.ppl.glivetutor.bizui.module

import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.bytedance.common.utility.DimenUtils
import com.renvenia.android.h.intelligence.R
import com.facebook.imagepipeline.request.ImageRequest
import com.pribelor.business.ppl.glivetutor.basecore.state.LiveTutorBizState
import com.pribelor.common.business.utility.tosimage.toImageModel
import com.pribelor.common.business.utility.tosimage.toTosImage
import com.ss.android.common.imageloader.image.FrescoUtils
import com.ss.android.common.imageloader.image.ImageLoadScene
import com.ss.android.common.imageloader.image.ImageLoader
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.gone
import com.ss.android.common.utility.extension.hide
import com.ss.android.common.utility.extension.isNotNullOrEmpty
import com.ss.android.common.utility.extension.visibleOrGone
import com.ss.android.ui_standard.animate.SafeLottieView
import com.ss.commonbusiness.context.track.TrackContext
import ev.r_2
import java.io.File
import kotlinx.coroutines.Dispatchers
import monitor.ErrorReporter
import my.LoadingViewBinding
import state.BizStateHolder
import tutorlog.TutorLog

class ElsaZoTutorGuideModule(context: FragmentActivity, val binding: LoadingViewBinding) : ElsaZoTutorBaseModule(context) {

    /**
     * Path of the last background loaded by showStemImageBackground, kept so the same path is not
     * loaded again.
     */
    var currentImagePath: String = ""

    /**
     * Starting calls the container's onComplete first, then shows and plays the fixed loading and
     * left-top icon Lotties and shows the stem image container. Stopping only hides and cancels
     * the fixed loading Lottie and leaves the left-top icon as it was. Any view that is not found
     * is skipped through the safe calls.
     */
    fun playFixedLoadingLottie(isPlay: Boolean) {
        TutorLog.logI("tutor guide module play fixed loading lottie, isPlay: $isPlay, isPlayLoadingLeftIcon= true")

        binding.guideContainer.run {
            if (isPlay) {
                onComplete?.invoke()
                findViewById<SafeLottieView>(R.id.fixedLoadingLottie)?.run {
                    useHardwareAcceleration()
                    visibleOrGone()
                    playAnimation()
                    stemImageContainer.visibleOrGone()
                }
                findViewById<SafeLottieView>(R.id.loadingLeftTopIconLottie)?.run {
                    useHardwareAcceleration()
                    visibleOrGone()
                    playAnimation()
                }
            } else {
                findViewById<SafeLottieView>(R.id.fixedLoadingLottie)?.run {
                    gone()
                    cancelAnimation()
                }
            }
        }
    }

    override fun onBind() {
        // Stem text, when present, wins over any image; the image branches run only when the text
        // is null or empty.
        if (viewModel.startPageData?.stemText.isNotNullOrEmpty()) {
            TutorLog.logI("tutor guide module init stem text")
            binding.guideContainer.stemTextView.text = viewModel.startPageData?.stemText ?: ""
        } else {
            TutorLog.logI("tutor guide module init stem image")
            // From the home tab the image comes from exampleImage (only when isExample is true) or
            // from the local imagePath; otherwise the first entry of stemImageList supplies both.
            if (viewModel.startPageData?.isFromHomeTab == true) {
                TutorLog.logI("tutor guide module init stem image from live tutor home tab")
                val imageLoadResult = if (viewModel.startPageData?.isExample == true) {
                    viewModel.startPageData?.exampleImage?.toTosImage("ScaleV1")?.toImageModel()
                } else {
                    null
                }
                val localImage = viewModel.startPageData?.imagePath
                // The remote image is preferred for the foreground, and the local file is loaded
                // only when there is no remote model.
                if (imageLoadResult != null) {
                    viewModel.startPageData?.exampleImage?.toTosImage("ScaleV1")?.let {
                        binding.guideContainer.stemImageView.run {
                            ImageLoader.loadImageUrl(
                                this, it.url, listener = ExampleImageLoadListener()
                            )
                        }
                    }
                } else {
                    if (localImage != null && localImage.isNotNullOrEmpty()) {
                        updateLocalImage(localImage)
                    }
                }

                // The background uses the opposite priority: a non-null local path, turned into a
                // file URI, wins over the remote URL.
                val imagePath: String? = if (localImage != null) {
                    Uri.fromFile(File(localImage)).toString()
                } else {
                    imageLoadResult?.url
                }
                if (imagePath != null) {
                    showStemImageBackground(imagePath)
                }
            } else {
                // Only the first stem image is used; an empty or missing list leaves both image
                // views untouched.
                viewModel.startPageData?.stemImageList?.getOrNull(0)?.let {
                    val imageLoadResult = it.tosImage?.toImageModel()
                    val localImage = it.localImageData?.localImage
                    if (imageLoadResult != null) {
                        binding.guideContainer.stemImageView.run {
                            ImageLoader.loadImageModel(this,
                                imageLoadResult = imageLoadResult,
                                sceneName = ImageLoadScene.LIVE_TUTOR.sceneName,
                                pageName = (this@ElsaZoTutorGuideModule.context as? TrackContext)?.currentPageInfo?.pageName
                                    ?: "",
                                formPage = (this@ElsaZoTutorGuideModule.context as? TrackContext)?.fromPageInfo?.pageName ?: "",
                                listener = StemImageLoadListener())
                        }
                    } else {
                        if (localImage != null && localImage.isNotNullOrEmpty()) {
                            updateLocalImage(localImage)
                        }
                    }
                    val imagePath: String? = if (localImage != null) {
                        Uri.fromFile(File(localImage)).toString()
                    } else {
                        imageLoadResult?.url
                    }
                    if (imagePath != null) {
                        showStemImageBackground(imagePath)
                    }
                }
            }
        }

        binding.guideContainer.onDismiss = {
            TutorLog.logI("tutor guide module modelLoadingLottieEnd")
            viewModel.modelLoadingLottieEndEvent(true)
        }
        binding.guideContainer.onShow = {
            viewModel.sendCallStartUserAction(true)
        }
        // Runs from playFixedLoadingLottie(true). The canRequestGetStatus flag lets
        // getWebPageLoadStatus fire once until the flag is cleared, while pageStartTime is
        // refreshed on every call.
        binding.guideContainer.onComplete = {
            val model = viewModel
            if (!model.canRequestGetStatus) {
                TutorLog.logI("canRequestGetStatus: true")
                model.canRequestGetStatus = true
                model.getWebPageLoadStatus()
            }
            viewModel.pageStartTime = System.currentTimeMillis()
        }
        // Applied after the callbacks are set, because the guide states call
        // playFixedLoadingLottie, which invokes onComplete; applying the state earlier would play
        // the loading without running that callback.
        changeUIByBusinessStatus(viewModel.bizStateRecord.current)

        // Both collectors change views, so they run on the main dispatcher.
        launchCollect(Dispatchers.Main) {
            viewModel.bizStateFlow.collect(StateFlowCollector(this@ElsaZoTutorGuideModule))
        }
        launchCollect(Dispatchers.Main) {
            viewModel.modelLoadingStartFlow.collect(ModelLoadingStartCollector(this@ElsaZoTutorGuideModule))
        }
    }

    override fun onUnbind() {
        cancelAllGuideLottie()
        binding.guideContainer.run {
            // Released and then nulled so that a later unbind does not release the same player
            // twice.
            mediaPlayer?.release()
            mediaPlayer = null
        }
        super.onUnbind()
    }

    fun cancelAllGuideLottie() {
        TutorLog.logI("tutor guide module cancel all guide lottie")
        binding.guideContainer.run {
            findViewById<SafeLottieView>(R.id.normalModelLoadingLottie)?.run {
                cancelAnimation()
                gone()
            }
            findViewById<SafeLottieView>(R.id.guideBottomLottie)?.run {
                cancelAnimation()
                gone()
            }
            resetLoadingState(true)
        }
    }


    /**
     * Same animation teardown as unbind, but without releasing the media player.
     */
    override fun onDestroy() {
        cancelAllGuideLottie()
    }

    fun changeUIByBusinessStatus(state: BizStateHolder) {
        TutorLog.logI("tutor guide module changeUIByBusinessStatus $state")
        when (state) {
            is LiveTutorBizState.IDLE, is LiveTutorBizState.BusinessGuide -> {
                binding.guideContainer.visibleOrGone()
                // 引导阶段播放固定loading动画
                playFixedLoadingLottie(true)
            }

            else -> {
                // 非Loading状态，或Loading状态下isModelLoading为true时，移除所有guide Lottie动画
                if (state !is LiveTutorBizState.Loading || viewModel.isModelLoading) {
                    cancelAllGuideLottie()
                    binding.guideContainer.hide()
                }
            }
        }
    }

    fun showStemImageBackground(path: String) {
        // Returns early when the path is already shown, so binding the same image again does not
        // reload the background.
        if (path == currentImagePath) return
        currentImagePath = path
        FrescoUtils.loadBackgroundImage(
            binding.guideContainer.stemImageBgView,
            path,
            DimenUtils.dpToPx(BaseApplication.getApp(), 15).toInt(),
            3
        )
    }

    fun updateLocalImage(localImage: String) {
        val imagePath = Uri.fromFile(File(localImage)).toString()
        val draweeView = binding.guideContainer.stemImageView

        // Only NullPointerException is caught and reported; any other exception from the drawee or
        // the image pipeline goes on to the caller.
        try {
            draweeView.hierarchy?.r(
                Drawable.createFromPath(localImage), r_2.b_2.g
            )
            draweeView.setImageURI(imagePath)

            val imageRequest = ImageRequest.fromUri(imagePath)
            xu.c_2.a().f(imageRequest, null)
        } catch (ex: NullPointerException) {
            ErrorReporter.report(ex, "updateLocalImage")
        }
    }
}
