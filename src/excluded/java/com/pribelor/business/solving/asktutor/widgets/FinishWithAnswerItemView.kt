/*
 * Renders the finished-with-answer card of the tutor flow: the answer image, the explanation image
 * and a rating bar. bindAnswerState is the entry point. It either swaps both images for the
 * reviewed-wrong notice or calls setImage, and it calls setRateStatus whenever an answer is given.
 * setImage builds three parallel lists in answer-then-explanation order: preview results, image
 * views and source types. Its click handlers hand those lists to previewImages. Rating state comes
 * from the answer's feedbackType at bind time and from the feedback helper's observed status, and
 * showRateStatus turns either one into the visible bar.
 */
package com.pribelor.business.solving.asktutor.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.FragmentActivity

import com.bytedance.android.ehi.ui.view.GTextView
import com.bytedance.common.utility.DimenUtils
import com.renvenia.android.h.intelligence.R
import com.facebook.drawee.view.SimpleDraweeView
import com.pribelor.business.solving.asktutor.AskTutorTracker
import com.pribelor.business.solving.machine.MachineSolvingTracker
import com.pribelor.business.solving.machine.widgets.SimpleDraweeViewWithViewMore
import com.pribelor.common.business.utility.imagepreview.ImagePreviewHelper
import com.pribelor.common.business.utility.imagepreview.ImagePreviewParams
import com.pribelor.common.business.utility.tosimage.ImageLoadHelper
import com.pribelor.common.business.utility.tosimage.ImageUrlBuilder
import com.welsato.h.question.proto.PB_QUESTION
import com.ss.android.common.imageloader.image.ImageLoadScene
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.ViewExtensions
import com.ss.android.common.utility.extension.gone
import com.ss.android.common.utility.extension.visible
import com.ss.android.common.utility.keyboard.KeyboardHelper
import com.ss.android.common.utility.ui.TouchAreaHelper
import com.ss.android.common.utility.utils.VibratorUtils
import com.ss.android.common.utility.utils.findLifecycleOwner
import com.ss.android.ui_standard.card.ShadowCardView
import com.ss.commonbusiness.feedback.rate.feedback.answer.feedback.FeedbackHelper
import com.ss.commonbusiness.feedback.rate.feedback.answer.feedback.FeedbackStatus
import com.ss.commonbusiness.feedback.rate.feedback.answer.feedback.RateDialog
import com.ss.commonbusiness.feedback.rate.feedback.answer.rate.FeedbackHelperProvider

import activitystack.ActivityStack
import clicks.onSingleClick
import imageload.ImageLoadResult
import logging.AppLogger

/**
 * The constructor passes 0 as the default style attribute to BaseItemView, which supplies the
 * inflated content through getContentView.
 */
class FinishWithAnswerItemView(context: Context, attrs: AttributeSet?) : BaseItemView(context, attrs, 0) {

    @SuppressLint("InflateParams")
    override fun getContentView(): View {
        // Inflating with a null root means the layout's own root layout params are not applied
        // here; the lint suppression above covers that.
        return LayoutInflater.from(context).inflate(R.layout.item_tutor_process_finish_with_answer, null, false)
    }

    /**
     * Reads images from answer.answer. The same index must mean the same image in
     * imgLoadResultList, imgSourceList and simpleViews, because previewImages passes all three
     * together.
     */
    private fun setImage(answer: PB_QUESTION.AnswerExt) {
        val imgSourceList = ArrayList<MachineSolvingTracker.ImageSource>()
        // When answer.answer is null this whole block yields null, so previewImages later sees a
        // total of 0 and only logs a warning.
        val imgLoadResultList = answer.answer?.run {
            val resList = ArrayList<ImageLoadResult>()
            this.answerImg?.let { img ->
                findViewById<SimpleDraweeView>(R.id.imgAnswer)?.let { view ->
                    val stepResImage = ImageLoadHelper.buildPreviewImage(
                        img,
                        findViewById<SimpleDraweeView>(R.id.imgAnswer).width,
                        view,
                        "RawWm",
                    )
                    // The preview result and its source tag are added together, so the two lists
                    // never drift apart in length.
                    if (stepResImage != null) {
                        resList.add(stepResImage)
                        imgSourceList.add(MachineSolvingTracker.ImageSource.ANSWER)
                    }
                }
            }
            // The explanation's preview is always appended after the answer's, so it sits at index
            // 1 when both exist and at index 0 when it is alone.
            this.explanationImg?.let { img ->
                findViewById<SimpleDraweeViewWithViewMore>(R.id.imgStep)?.let { more ->
                    val explanationRes = ImageLoadHelper.buildPreviewImage(
                        img,
                        findViewById<SimpleDraweeViewWithViewMore>(R.id.imgStep).width,
                        more.simapleDraweeView,
                        "RawWm",
                    )
                    if (explanationRes != null) {
                        resList.add(explanationRes)
                        imgSourceList.add(MachineSolvingTracker.ImageSource.EXPLANATION)
                    }
                }
            }
            resList
        }
        // The click lambdas below capture this list and read it at tap time, so by then it holds
        // every view added further down, not just the ones present when the listener was set.
        val simpleViews = ArrayList<ImageView>()
        val imgAnswer = answer.answer?.run {
           // A missing image and an image with a null or empty uri are treated the same way: the
           // view is hidden instead of loaded.
           if (this.answerImg?.uri.isNullOrEmpty()) {
               null
           } else {
               this.answerImg
           }
        }
        if (imgAnswer != null) {
            val view = findViewById<SimpleDraweeView>(R.id.imgAnswer)
            view?.let {
                // A maxWidth of -1 is passed together with autoRatioWhenNoWidth and
                // forceRatioScale, leaving the sizing to ImageUrlBuilder.
                ImageUrlBuilder.loadImage(
                    it,
                    imgAnswer,
                    null,
                    autoRatioWhenNoWidth = true,
                    forceRatioScale = true,
                    maxWidth = -1,
                    loadScene = ImageLoadScene.SOLVING_TUTOR.sceneName,
                    suffixName = "ScaleWmV1"
                )
                simpleViews.add(it)
                it.onSingleClick {
                    AskTutorTracker.trackButtonClick("answer_detail", finishType = "finish")
                    // The answer image is always first in the lists when present, so the preview
                    // starts at 0.
                    previewImages(
                        imgLoadResultList,
                        0,
                        previewTotalSimpleView = simpleViews,
                        imgSourceTypeList = imgSourceList,
                    )
                }
            }
        } else {
            // Hides the view so an earlier bind does not leave a stale image showing.
            findViewById<SimpleDraweeView>(R.id.imgAnswer)?.gone()
        }

        val imgStep = answer.answer?.run {
            if (this.explanationImg?.uri.isNullOrEmpty()) {
                null
            } else {
                this.explanationImg
            }
        }
        if (imgStep != null) {
            val view = findViewById<SimpleDraweeViewWithViewMore>(R.id.imgStep)
            view?.let {
                it.bindImage(imgStep, loadScene = ImageLoadScene.SOLVING_TUTOR.sceneName)
                // Only the inner drawee view is added, because that is the view the preview is
                // built from in the first block.
                it.simapleDraweeView?.let { simpleView -> simpleViews.add(simpleView) }
                // indexOf returns -1 when no explanation preview was built; coerceAtLeast turns
                // that into 0. For example, with answer and explanation it is 1, and with the
                // explanation alone it is 0.
                val explanationIndex = imgSourceList.indexOf(MachineSolvingTracker.ImageSource.EXPLANATION).coerceAtLeast(DEFAULT_INDEX)
                it.setOnImageClickListener(object : SimpleDraweeViewWithViewMore.OnImageClickListener {
                    override fun onMoreClick(finderRes: SimpleDraweeViewWithViewMore.FinderRes?) {
                        AskTutorTracker.trackButtonClick("step_detail", finishType = "finish")
                        previewImages(
                            imgLoadResultList,
                            explanationIndex,
                            previewTotalSimpleView = simpleViews,
                            imgSourceTypeList = imgSourceList,
                        )
                    }

                    // Unlike onMoreClick, a tap on the image itself opens the same preview without
                    // sending a tracking event.
                    override fun onImgClick(finderRes: SimpleDraweeViewWithViewMore.FinderRes?) {
                        previewImages(
                            imgLoadResultList,
                            explanationIndex,
                            previewTotalSimpleView = simpleViews,
                            imgSourceTypeList = imgSourceList,
                        )
                    }
                })
            }
        } else {
            // Hidden for the same reason as the answer view when no explanation uri exists.
            findViewById<SimpleDraweeViewWithViewMore>(R.id.imgStep)?.gone()
        }
    }

    /**
     * Rate status is set for every state as long as answer is non-null; only the image area
     * depends on answerState.
     */
    fun bindAnswerState(answer: PB_QUESTION.AnswerExt?, answerState: Int) {
        // State 12 replaces both images with the reviewed-wrong layout and its text, and setImage
        // is skipped.
        if (answerState == 12) {
            findViewById<SimpleDraweeView>(R.id.imgAnswer).gone()
            findViewById<SimpleDraweeViewWithViewMore>(R.id.imgStep).gone()
            findViewById<View>(R.id.layoutReviewedWrong).visible()
            findViewById<GTextView>(R.id.tvReviewedWrong).text = ViewExtensions.getString(R.string.reupload_answer_incorrect_app)
        } else {
            // The views are made visible again so that a card rebound from state 12 shows its
            // images.
            findViewById<SimpleDraweeView>(R.id.imgAnswer).visible()
            findViewById<SimpleDraweeViewWithViewMore>(R.id.imgStep).visible()
            findViewById<View>(R.id.layoutReviewedWrong).gone()
            if (answer != null) {
                setImage(answer)
            }
        }
        if (answer != null) {
            setRateStatus(answer)
        }
    }

    private fun setRateStatus(answer: PB_QUESTION.AnswerExt) {
        // Observes the helper's status with the lifecycle owner found from the context, so later
        // status changes redraw the bar. Nothing is observed when there is no owner or no helper.
        this.context?.findLifecycleOwner()?.let { owner ->
            getFeedbackHelper()?.feedbackStatus?.observe(owner) {
                showRateStatus(it)
            }
        }
        findViewById<ImageView>(R.id.tutorProcessRatingAwesome)?.run {
            // Enlarges the tap area of the small rating icon by 16 on every side.
            TouchAreaHelper.of(this).expand(16F, 16F, 16F, 16F)
        }
        // intelligence awesome
        findViewById<ImageView>(R.id.tutorProcessRatingAwesome)?.onSingleClick {
            VibratorUtils.vibrate()
            AskTutorTracker.trackButtonClick("good", finishType = "finish")
            KeyboardHelper.hideKeyboard(it)
            (ActivityStack.getTopActivity() as? FragmentActivity)?.run {
                // The boolean marks which button opened the dialog: true here, false for the
                // terrible button. The dialog is shown only when the top activity is a
                // FragmentActivity.
                RateDialog.newInstance(answer.answerType, true, getFeedbackHelper())
                    .show(this.supportFragmentManager, "rate")
            }
        }

        // intelligence terrible
        findViewById<ImageView>(R.id.tutorProcessRatingTerrible)?.run {
            TouchAreaHelper.of(this).expand(16F, 16F, 16F, 16F)
        }
        findViewById<ImageView>(R.id.tutorProcessRatingTerrible)?.onSingleClick {
            VibratorUtils.vibrate()
            AskTutorTracker.trackButtonClick("bad", finishType = "finish")
            KeyboardHelper.hideKeyboard(it)
            // 打开对话框
            (ActivityStack.getTopActivity() as? FragmentActivity)?.run {
                RateDialog.newInstance(answer.answerType, false, getFeedbackHelper())
                    .show(this.supportFragmentManager, "rate")
            }
        }
        // Maps the stored feedbackType to a status: 0 is Waiting, 1 is Positive, 2 is Negative and
        // any other value is Hidden. The result is shown at once, before any observed update
        // arrives.
        when (answer.feedbackType) {
            0 -> {
                FeedbackStatus.Waiting
            }

            1 -> {
                FeedbackStatus.Positive
            }

            2 -> {
                FeedbackStatus.Negative
            }

            else -> {
                FeedbackStatus.Hidden
            }
        }.apply {
            (this).run {
                showRateStatus(this)
            }
        }
    }

    /**
     * Only Positive and Negative reach showRatingResult, as true and false. The Waiting branch and
     * the else branch return early, so the trailing run never sees them.
     */
    fun showRateStatus(status: FeedbackStatus) {
        AppLogger.d("FinishWithAnswerItemView", "show status $status")
        when (status) {
            FeedbackStatus.Positive -> {
                true
            }

            FeedbackStatus.Negative -> {
                false
            }

            // Restores the unrated bar with both icons visible and clickable, undoing what
            // showRatingResult does.
            FeedbackStatus.Waiting -> {
                findViewById<ConstraintLayout>(R.id.rateStatusView)?.visibility = View.VISIBLE
                findViewById<ImageView>(R.id.splite)?.visibility = View.VISIBLE
                findViewById<GTextView>(R.id.des)?.text = ViewExtensions.getString(R.string.gauth_tutor_rate_service)
                findViewById<ImageView>(R.id.tutorProcessRatingAwesome)?.visibility = View.VISIBLE
                findViewById<ImageView>(R.id.tutorProcessRatingTerrible)?.visibility = View.VISIBLE
                findViewById<ImageView>(R.id.tutorProcessRatingAwesome)?.setClickable(true)
                findViewById<ImageView>(R.id.tutorProcessRatingTerrible)?.setClickable(true)
                return
            }

            else -> {
                // Any other status hides the whole rating bar.
                val rateStatusView = findViewById<ConstraintLayout>(R.id.rateStatusView)
                rateStatusView?.visibility = View.GONE
                findViewById<SimpleDraweeViewWithViewMore>(R.id.imgStep)?.let { imgStep ->
                    // pin the step image to the bottom of the answer card once the rating bar is hidden
                    val constraintSet = ConstraintSet()
                    // Cloning copies the container's current constraints, so applying the set
                    // changes only the step image's bottom link, with a 20dp margin.
                    constraintSet.clone(findViewById<ShadowCardView>(R.id.answerContainer))
                    constraintSet.connect(
                        imgStep.id,
                        ConstraintSet.BOTTOM,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.BOTTOM,
                        DimenUtils.dipToPx(BaseApplication.getApp(), 20).toInt()
                    )
                    constraintSet.applyTo(findViewById<ShadowCardView>(R.id.answerContainer))
                }
                return
            }
        }.run {
            showRatingResult(this)
        }
    }

    /**
     * Marks the chosen icon as activated and makes it unclickable so it cannot be rated twice. It
     * hides the other icon and the divider view named splite.
     */
    fun showRatingResult(rate: Boolean) {
        findViewById<ConstraintLayout>(R.id.rateStatusView)?.visibility = View.VISIBLE
        findViewById<ImageView>(R.id.splite)?.gone()
        if (rate) {
            findViewById<GTextView>(R.id.des)?.run {
                text = ViewExtensions.getString(R.string.tutor_answer_is_helpful)
            }
            findViewById<ImageView>(R.id.tutorProcessRatingAwesome)?.run {
                isActivated = true
                setClickable(false)
                visibility = View.VISIBLE
            }
        } else {
            findViewById<GTextView>(R.id.des)?.run {
                text = ViewExtensions.getString(R.string.tutor_answer_is_unhelpful)
            }
            findViewById<ImageView>(R.id.tutorProcessRatingTerrible)?.run {
                isActivated = true
                setClickable(false)
                visibility = View.VISIBLE
            }
        }
        // The icon for the opposite choice is the one hidden; for example, when rate is true the
        // terrible icon disappears.
        val hideView = if (rate) {
            findViewById<ImageView>(R.id.tutorProcessRatingTerrible)
        } else {
            findViewById<ImageView>(R.id.tutorProcessRatingAwesome)
        }
        hideView?.let {
            it.visibility = View.GONE
        }
    }

    /**
     * Returns null when the context does not implement FeedbackHelperProvider. In that case no
     * status is observed and the dialog receives a null helper.
     */
    fun getFeedbackHelper(): FeedbackHelper? {
        return (this.context as? FeedbackHelperProvider)?.getFeedbackHelper()
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Shared by both image clicks: startIndex is the position of the tapped image, matching the
         * order in which setImage fills the three lists.
         */
        fun previewImages(
            previewTotalList: List<ImageLoadResult>?,
            startIndex: Int,
            previewTotalSimpleView: List<ImageView>,
            imgSourceTypeList: List<MachineSolvingTracker.ImageSource>,
        ) {
            val total = previewTotalList?.size ?: 0

            // Preview opens only when the lists are non-empty and equal in length. For example, if
            // the answer image loads but its preview result is null, there is 1 result and 2
            // views, so the code logs a warning instead.
            if (total > 0 && total == previewTotalSimpleView.size && total == imgSourceTypeList.size) {
                previewTotalList?.apply {
                    ImagePreviewHelper.showPreview(
                        previewTotalSimpleView,
                        this,
                        startIndex,
                        ImagePreviewParams(
                            imageUrls = this.map { it.url },
                            imageSourceTypes = imgSourceTypeList.map { it.value },
                        ),
                        isFullScreenMode = true,
                        needBackBtn = true,
                    )
                }
                return
            }

            AppLogger.w("FinishWithAnswerItemView", "preview size not match")
        }
    }
}
