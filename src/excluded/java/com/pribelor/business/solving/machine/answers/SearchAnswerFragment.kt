/*
 * Shows one search-matched answer. bindAnswer reveals the content at once when the answer is
 * unlocked; otherwise it mounts a block fragment whose unlock callback leads to unLockedAction.
 * onAnswerVisible then removes the block, shows the content, loads the images and attaches the
 * feedback area. loadImage builds three lists in the same stem, answer, explanation order (preview
 * results, image-source tags and on-screen views), and click handlers index into them to open the
 * preview. ImageLoadTracker counts the answer and explanation loads and reports once they have all
 * settled, while explanationIndex and previewEventObserver let PreviewEventObserver tell when the
 * explanation was viewed.
 */
package com.pribelor.business.solving.machine.answers

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.commit
import com.bytedance.common.utility.DimenUtils
import com.renvenia.android.h.intelligence.R
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.request.ImageRequest
import com.pribelor.business.solving.machine.MachineSolvingTracker
import com.pribelor.business.solving.machine.SolvingScene
import com.pribelor.business.solving.machine.answers.blockFragment.AnswerBlockFragment
import com.pribelor.business.solving.machine.answers.blockFragment.BlockParam
import com.pribelor.business.solving.machine.answers.blockFragment.LockedBlockFragment
import com.pribelor.business.solving.machine.viewmodel.SolutionTextHelper
import com.pribelor.business.solving.machine.widgets.MethodNameView
import com.pribelor.business.solving.machine.widgets.SimpleDraweeViewWithViewMore
import com.pribelor.common.business.utility.tosimage.ImageLoadHelper
import com.pribelor.common.business.utility.tosimage.ImageUrlBuilder
import com.welsato.common.track.LogParams
import com.welsato.h.question.proto.PB_QUESTION
import com.ss.android.common.imageloader.image.ImageLoadListener
import com.ss.android.common.imageloader.image.ImageLoadScene
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.FragmentExtensions
import com.ss.android.common.utility.extension.ViewExtensions
import com.ss.android.common.utility.extension.ViewExtensionsKt
import com.ss.android.common.utility.utils.ScreenUtils
import com.ss.android.common.utility.utils.ViewExposureHelper
import com.ss.android.ui_standard.animate.SafeLottieView
import com.ss.android.ui_standard.card.ShadowCardView
import com.ss.android.ui_standard.getStyleHelper
import com.ss.android.ui_standard.imageview.AutoSizeDraweeView
import com.ss.android.ui_standard.widgets.StereoView
import com.ss.commonbusiness.context.track.EventTracker
import imageconfig.DraweeConfig
import imageevent.ImageLoadInfo
import imageloader.TosImageLoadRunnable
import imagepreview.ImageLoadResult
import logging.AppLogger
import safeclick.setSafeOnClickListener
import kotlin.math.min

@Keep
class SearchAnswerFragment : BaseAnswerFragment() {
    companion object

    /**
     * This is the position of the explanation image in the preview list built by loadImage. It
     * stays -1 until one is added, and PreviewEventObserver compares preview page positions
     * against it.
     */
    var explanationIndex = -1

    override fun fragmentLayoutId() = R.layout.solving_answer_search_layout

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initGauthAIProEnter()
    }

    /**
     * The view lookup uses !!, so this must only be called while the fragment's view exists and
     * contains gptProEnter; otherwise it throws.
     */
    override fun getGauthAIProEnter(): View = view?.findViewById<SafeLottieView>(R.id.gptProEnter)!!

    override fun getMethodEnterWrapper(): StereoView =
        view?.findViewById<StereoView>(R.id.methodNameViewWrapper)!!

    override fun bindAnswer(solution: PB_QUESTION.Solution, answerExt: PB_QUESTION.AnswerExt) {
        super.bindAnswer(solution, answerExt)

        AppLogger.d(
            "solving.search",
            "call bindAnswer, solutionId:${solution.solutionID}, answerId: ${answerExt.answerID}"
        )
        // Unlocked answers skip the block entirely. The locked branch picks AnswerBlockFragment
        // when the answer can still be unlocked and LockedBlockFragment otherwise, and both route
        // their unlock callback to unLockedAction with this same solution and answer.
        if (SolutionTextHelper.isUnlocked(answerExt)) {
            AppLogger.d("solving.search", "has unlock, show answer")
            onAnswerVisible(solution, answerExt)
        } else {
            AppLogger.d("solving.search", "lock，add block view")
            blockFragment = if (SolutionTextHelper.canUnlock(answerExt)) {
                // preloadImage runs only for answers that can be unlocked; fully locked answers
                // fetch nothing here.
                preloadImage(answerExt)
                AnswerBlockFragment().also {
                    FragmentExtensions.setParam(it, BlockParam(answerExt.speedUpType))
                    it.unlockCallback = { unLockedAction(solution, answerExt) }
                }
            } else {
                LockedBlockFragment().also {
                    it.unlockCallback = { unLockedAction(solution, answerExt) }
                }
            }
            // This uses replace rather than add, so rebinding swaps out any block fragment already
            // in block_view instead of stacking another.
            blockFragment?.let {
                childFragmentManager.commit {
                    replace(R.id.block_view, it)
                }
            }
            // The view model is told the answer is still locked; onAnswerVisible later sends true
            // for the same solutionID.
            machineSolvingViewModel.updateAnswerUnlockState(solution.solutionID, false)
        }

        // This runs for both locked and unlocked answers. It passes the activity's fragment
        // manager when one is attached and falls back to this fragment's child manager. The
        // subject falls back to an empty string when the question or its stem is not loaded.
        view?.findViewById<MethodNameView>(R.id.methodNameView)?.apply {
            MethodNameView.bindNormal(
                this,
                ViewExtensions.getString(R.string.GPT_answer_page_solving_method),
                activity?.supportFragmentManager ?: childFragmentManager,
                machineSolvingViewModel.questionLiveData,
                machineSolvingViewModel.solutionsLiveData,
                machineSolvingViewModel.loadingState.status,
                solution.solutionID,
                machineSolvingViewModel.pageFlow,
                SolutionTextHelper.getMethodName(solution, false),
                machineSolvingViewModel.questionLiveData.value?.stemDesc?.subject ?: ""
            )
        }
        view?.findViewById<MethodNameView>(R.id.methodNameView)?.let {
            getStyleHelper(it, 2)?.applySizes(16.0f, 18.0f, 10.0f, 14.0f)
        }
    }

    override fun onAnswerVisible(solution: PB_QUESTION.Solution, answerExt: PB_QUESTION.AnswerExt?) {
        // This is reached directly from bindAnswer for unlocked answers and otherwise after an
        // unlock. The block view is removed before the content is made visible, so the block is
        // gone by the time the answer appears.
        hasAnswerContentShown = true
        removeBlockView(view?.findViewById<FrameLayout>(R.id.block_view))
        view?.findViewById<ConstraintLayout>(R.id.answer_content)?.visibility =
            View.VISIBLE
        loadImage(answerExt)
        machineSolvingViewModel.updateAnswerUnlockState(solution.solutionID, true)

        // Outside the bookmark scene the feedback area is attached with true and its exposure is
        // tracked. In the bookmark scene it is attached with false and no exposure tracking is set
        // up.
        if (machineSolvingViewModel.solvingScene != SolvingScene.BOOKMARK) {
            FeedbackFragment.attach(
                view?.findViewById<FragmentContainerView>(R.id.feedback),
                true,
                view?.findViewById<ShadowCardView>(R.id.answer_container)
            )
            // post moves the exposure helper setup to a later main-thread message, after the
            // current binding has finished. The tracked solution id is read from answerViewModel
            // when the exposure fires, falling back to 0 when none is set.
            view?.findViewById<FragmentContainerView>(R.id.feedback)?.let { feedbackView ->
                feedbackView.post {
                    // report the rating exposure once half of the feedback view is visible
                    val exposureHelper = ViewExposureHelper(lifecycle, true)
                    exposureHelper.checkVisibleRatio = true
                    exposureHelper.visibleRatio = 0.5f
                    exposureHelper.observe(feedbackView) {
                        machineSolvingViewModel.getTracker().trackSolvingRatingOnce(
                            answerViewModel.solutionLiveData.value?.solutionID ?: 0L,
                            "matching"
                        )
                    }
                }
            }
        } else {
            FeedbackFragment.attach(
                view?.findViewById<FragmentContainerView>(R.id.feedback),
                false,
                view?.findViewById<ShadowCardView>(R.id.answer_container)
            )
        }

        tryToReportShow()
    }

    private fun loadImage(answerExt: PB_QUESTION.AnswerExt?) {
        // imageInfoList and imagePreviewInfoList always grow together, one tag for each preview
        // entry, so their indexes line up.
        val imageInfoList = arrayListOf<MachineSolvingTracker.ImageSource>()
        val imageLoadTracker = ImageLoadTracker()

        // The list is null when there is no answer. Otherwise the stem, answer and explanation
        // images are each added only when their view exists and buildPreviewImage returns a
        // result, so it holds zero to three entries in that order.
        val imagePreviewInfoList: ArrayList<ImageLoadResult>? =
            if (answerExt != null && answerExt.answer != null) {
                ArrayList<ImageLoadResult>().let {
                    val answer = answerExt.answer
                    answer?.stemImg?.let { stemImage ->
                        view?.findViewById<AutoSizeDraweeView>(R.id.similar_img)?.let { imageView ->
                            ImageLoadHelper.buildPreviewImage(stemImage, imageView.width, imageView, "RawWm")
                                ?.let { img ->
                                    it.add(
                                        img
                                    )
                                    imageInfoList.add(MachineSolvingTracker.ImageSource.ANSWER)
                                }
                        }
                    }
                    answer?.answerImg?.let { answerImg ->
                        view?.findViewById<SimpleDraweeView>(R.id.img_answer)?.let { imageView ->
                            ImageLoadHelper.buildPreviewImage(answerImg, imageView.width, imageView, "RawWm")
                                ?.let { img ->
                                    it.add(
                                        img
                                    )
                                    imageInfoList.add(MachineSolvingTracker.ImageSource.ANSWER)
                                }
                        }
                    }
                    answer?.explanationImg?.let { explantionImage ->
                        view?.findViewById<SimpleDraweeViewWithViewMore>(R.id.img_explanation)
                            ?.let { imageView ->
                                ImageLoadHelper.buildPreviewImage(
                                    explantionImage,
                                    imageView.width,
                                    imageView.simapleDraweeView,
                                    "RawWm"
                                )?.let { img ->
                                    it.add(
                                        img
                                    )
                                    // This records the explanation's index in the preview list.
                                    // For example, with stem and answer previews before it the
                                    // index is 2, and with only the answer preview before it the
                                    // index is 1.
                                    explanationIndex = it.size - 1
                                    imageInfoList.add(MachineSolvingTracker.ImageSource.EXPLANATION)
                                }
                            }
                    }
                    it
                }
            } else {
                null
            }

        // Views are added in the same stem, answer, explanation order. Click handlers read the
        // list when tapped, by which time every view this method adds is already in it.
        val tosImageList = arrayListOf<ImageView>()

        // stem image
        answerExt?.answer?.stemImg?.let { stemImage ->
            val tosImage = ImageUrlBuilder.buildTosImage(stemImage, "ScaleWmV1")
            // The stem view is shown and made clickable only when buildTosImage returns a value.
            // Otherwise it keeps whatever visibility it had and stays out of tosImageList.
            if (tosImage != null) {
                view?.findViewById<AutoSizeDraweeView>(R.id.similar_img)?.let {
                    val sceneName = ImageLoadScene.SOLVING_CACHE_STEM.getSceneName()
                    val pageName = currentPageInfo?.pageName ?: ""
                    val fromPageName = fromPageInfo?.pageName ?: ""
                    // The stem load is posted to the view's queue through TosImageLoadRunnable,
                    // and imageLoadTracker does not count it.
                    it.post(
                        TosImageLoadRunnable(
                            tosImage,
                            it,
                            sceneName,
                            pageName,
                            fromPageName
                        )
                    )
                    ViewExtensionsKt.show(it)
                    tosImageList.add(it)
                    // The stem is always first in tosImageList when present, so its preview opens
                    // at index 0.
                    it.setSafeOnClickListener {
                        tosImageList.let { list ->
                            openImagePreViewPage(imagePreviewInfoList, 0, list, imageInfoList, previewEventObserver)
                        }
                    }
                }
            }
        }

        // answer image
        run loadImg@{
            // The loadImg label lets a successful bind leave only this run block, which skips the
            // hide at its end while the explanation section below still runs.
            answerExt?.answer?.answerImg?.let { answerImage ->
                imageLoadTracker.apply {
                    // The image is counted before its load starts, so pendingCount already
                    // includes it when any callback decrements it.
                    totalCount++
                    pendingCount++
                }
                view?.findViewById<SimpleDraweeView>(R.id.img_answer)?.let {
                    // This scales the view height to the display width while keeping the aspect
                    // ratio. For example, a 600 x 300 image at display width 1080 gives 300 * 1080
                    // / 600 = 540. A zero width skips the step so nothing divides by zero, and a
                    // non-positive result leaves the height unchanged.
                    if (answerImage.width != 0) {
                        val height = answerImage.height *
                                ImageUrlBuilder.getDisplayWidth(BaseApplication.getApp()) / answerImage.width
                        if (height > 0) {
                            ViewExtensions.setViewHeight(it, height)
                        }
                    }
                    val sceneName = ImageLoadScene.SOLVING_CACHE_RESULT.getSceneName()
                    val pageName = currentPageInfo?.pageName ?: ""
                    val fromPageName = fromPageInfo?.pageName ?: ""
                    ImageUrlBuilder.loadImage(
                        it,
                        answerImage,
                        imageLoadTracker,
                        true,
                        true,
                        -1,
                        null,
                        sceneName,
                        pageName,
                        fromPageName,
                        "ScaleWmV1"
                    )
                    tosImageList.add(it)
                    it.setSafeOnClickListener {
                        // the answer image follows the stem image when that one is shown
                        val imageIndex = when (tosImageList.size) {
                            // The index is worked out at tap time from the final list. [stem,
                            // answer] gives 1. [answer, explanation] gives 0 because the stem view
                            // is absent. [stem, answer, explanation] gives 1, and a lone [answer]
                            // gives size - 1 = 0.
                            2 -> {
                                val similarImage: ImageView? = view?.findViewById<AutoSizeDraweeView>(R.id.similar_img)
                                if (tosImageList.contains(similarImage)) 1 else 0
                            }
                            3 -> {
                                1
                            }
                            else -> {
                                tosImageList.size - 1
                            }
                        }
                        tosImageList.let { list ->
                            openImagePreViewPage(imagePreviewInfoList, imageIndex, list, imageInfoList, previewEventObserver)
                        }
                    }
                    return@loadImg
                }
            }
            // This line is reached only when there is no answer image or no img_answer view.
            view?.findViewById<SimpleDraweeView>(R.id.img_answer)?.let {
                ViewExtensionsKt.hide(it)
            }
        }

        // explain image
        answerExt?.answer?.explanationImg?.let { explanationImage ->
            if (!TextUtils.isEmpty(explanationImage.uri)) {
                imageLoadTracker.apply {
                    totalCount++
                    pendingCount++
                }
                view?.findViewById<SimpleDraweeViewWithViewMore>(R.id.img_explanation)?.let {
                    val screenHeight = ScreenUtils.getScreenHeight()
                    if (explanationImage.width != 0) {
                        // The explanation uses the same aspect-ratio height as the answer image
                        // but is capped at 60% of screen height. For example, a 1000 x 2000 image
                        // at display width 1080 gives 2160, and on a 2400-pixel screen the cap of
                        // 1440 wins.
                        val preHeight = explanationImage.height *
                                ImageUrlBuilder.getDisplayWidth(BaseApplication.getApp()) / explanationImage.width
                        val tempHeight = min(
                            preHeight,
                            (screenHeight * 0.6).toInt()
                        )
                        if (tempHeight > 0) {
                            it.simapleDraweeView?.let { simpleImage ->
                                ViewExtensions.setViewHeight(simpleImage, tempHeight)
                            }
                        }
                    }
                    val sceneName = ImageLoadScene.SOLVING_CACHE_SOLUTION.getSceneName()
                    val pageName = currentPageInfo?.pageName ?: ""
                    val fromPageName = fromPageInfo?.pageName ?: ""
                    // bindImage receives the shared tracker, so the explanation load's outcome
                    // counts toward the same summary as the answer image.
                    it.bindImage(
                        explanationImage,
                        imageLoadTracker,
                        sceneName,
                        pageName,
                        fromPageName,
                        "ScaleWmV1"
                    )
                    it.simapleDraweeView?.let { simpleDraweeView ->
                        tosImageList.add(
                            simpleDraweeView
                        )
                    }
                    // The explanation view is added last, so size - 1 at tap time is its index.
                    it.setOnImageClickListener {
                        openImagePreViewPage(
                            imagePreviewInfoList,
                            tosImageList.size - 1,
                            tosImageList,
                            imageInfoList,
                            previewEventObserver
                        )
                    }
                    // This returns from loadImage itself. The hide below therefore runs only when
                    // there is no explanation image, its uri is empty, or the img_explanation view
                    // is missing.
                    return
                }
            }
        }
        view?.findViewById<SimpleDraweeViewWithViewMore>(R.id.img_explanation)
            ?.let { ViewExtensionsKt.hide(it) }
    }

    /**
     * This class counts the answer and explanation loads. loadImage raises totalCount and
     * pendingCount before each load, each success or failure lowers pendingCount, and the summary
     * is sent when pendingCount reaches 0.
     */
    inner class ImageLoadTracker : ImageLoadListener {
        var pendingCount = 0
        var failCount = 0
        var totalCount = 0

        override fun onSuccess() {
            onImageFinished()
        }

        /**
         * Each failure is reported on its own with its message and then counted, so the final
         * summary can flag it.
         */
        override fun onFailure(message: String?) {
            val params = LogParams().apply {
                put("type", "search_image_load_err")
                put("error_message", message)
            }
            EventTracker.onEvent("dev_feature_stability", params, false)
            failCount++
            onImageFinished()
        }

        override fun onImageInfo(info: ImageLoadInfo?) {

        }

        override fun onStart() {

        }

        fun onImageFinished() {
            // Only the step down to 0 reports. With two images, the first callback leaves 1 and
            // the second sends total_count 2 with status 0 when both succeeded or 1 when either
            // failed. trackAnswerRender receives true only when failCount is 0.
            pendingCount--
            if (pendingCount == 0) {
                val params = LogParams().apply {
                    put("type", "search_image_load")
                    put("total_count", totalCount)
                    put("fail_count", failCount)
                    put("status", if (failCount == 0) 0 else 1)
                }
                EventTracker.onEvent("dev_feature_stability", params, false)

                machineSolvingViewModel.getTracker()
                    .trackAnswerRender(
                        answerViewModel.solutionLiveData.value,
                        answerViewModel.answerExtLiveData.value,
                        failCount == 0,
                        false
                    )
            }
        }
    }

    private fun preloadImage(answerExt: PB_QUESTION.AnswerExt) {
        // The target size is screen width minus twice the common padding and 40dp. For example, a
        // 1080-pixel screen with 48-pixel padding and 40dp at 3x density (120 px) gives 1080 - 96
        // - 120 = 864.
        val maxSize = ScreenUtils.getScreenWidth(BaseApplication.getApp()) -
                ViewExtensions.getDimensionPixelSize(R.dimen.ui_standard_common_padding) * 2 -
                DimenUtils.dip2Px(BaseApplication.getApp(), 40).toInt()
        // The answer image URL and then the explanation image URL are built with the same
        // ScaleWmV1 style used when loading, sized to maxSize, and passed with this fragment to
        // the pipeline's g. When either image is absent, the uri handed to ImageRequest.fromUri is
        // null.
        DraweeConfig.getImagePipeline().g(
            ImageRequest.fromUri(
                answerExt.answer?.answerImg?.let {
                    ImageUrlBuilder.buildTosImage(
                        it,
                        "ScaleWmV1"
                    )
                }?.getUrl(maxSize)
            ),
            this
        )
        DraweeConfig.getImagePipeline().g(
            ImageRequest.fromUri(
                answerExt.answer?.explanationImg?.let {
                    ImageUrlBuilder.buildTosImage(
                        it,
                        "ScaleWmV1"
                    )
                }?.getUrl(
                    maxSize
                )
            ),
            this
        )
    }

    /**
     * There is one observer per fragment, created with the fragment itself and passed to every
     * preview opened from loadImage. Its explanationShown flag therefore carries across previews
     * for the fragment's lifetime.
     */
    val previewEventObserver = PreviewEventObserver(this)
}
