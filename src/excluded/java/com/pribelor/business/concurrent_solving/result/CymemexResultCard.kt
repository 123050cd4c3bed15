/*
 * Drives a result card's views: a three-node progress tracker with a scaled active track,
 * helpful/unhelpful feedback buttons for an answer, and image slots loaded from TosImage URLs.
 * Image loads and the track width wait for pre-draw or layout callbacks, and each of these
 * callbacks checks its captured position against boundPosition (and the image loads also check the
 * type of displayState) so a card rebound in the meantime ignores stale work. lastProgressScale,
 * progressAnimator and playingNodeView keep re-renders of the same stage from restarting
 * animations. selectedFeedback links a helpful click to a one-time animation on the next
 * bindFeedback, and reset clears all of this state and hides every section.
 */
package com.pribelor.business.concurrent_solving.result

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView

import androidx.core.view.ViewCompat
import androidx.core.view.doOnPreDraw

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.android.kwdy.lgradient.GradientConstraintLayout
import com.renvenia.android.h.intelligence.R
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import com.pribelor.business.concurrent_solving.contract.CymemexDisplayStage
import com.pribelor.business.concurrent_solving.contract.CymemexFeedbackState
import com.pribelor.business.concurrent_solving.model.CyroTorCymemexExampleImageUiModel
import com.pribelor.business.concurrent_solving.model.CyroTorCymemexImageUiModel
import com.pribelor.business.concurrent_solving.model.CyroTorUiState
import com.pribelor.common.business.utility.tosimage.TosImage
import com.ss.android.common.imageloader.image.ImageLoadHelper
import com.ss.android.common.imageloader.image.ImageLoadListener

import a2.b_2
import app.cyrotor.action.CymemexAnswerTarget
import databinding.ResultCardBinding
import imageinfo.DecodedImage
import preimage.PreImage

/**
 * Holds a view binding and click callbacks; feedback clicks go to onFeedbackClick with the answer
 * target and true for helpful, false for unhelpful.
 */
class CymemexResultCard(
    val binding: ResultCardBinding,
    val onImagePreview: (List<ImageView>, List<PreImage>, Int, CymemexAnswerTarget) -> Unit,
    val onRecoveryClick: () -> Unit,
    val onFeedbackClick: (CymemexAnswerTarget, Boolean) -> Unit,
) {
    /**
     * Target recorded by a helpful click; bindFeedback plays the rate-up animation once when the
     * bound answer is HELPFUL for this same target, then clears it.
     */
    var selectedFeedback: CymemexAnswerTarget? = null
    /**
     * Position the card is bound to; deferred callbacks compare their captured position against
     * this and drop their work when it differs.
     */
    var boundPosition: Int = 0
    /**
     * Checked by the deferred image loads: answer slots load only for CyroTorAnswerState, laid-out
     * examples only for CyroTorErrorState.
     */
    var displayState: CyroTorUiState? = null
    var answerLoadListener: ImageLoadListener? = null
    var explanationLoadListener: ImageLoadListener? = null
    var progressAnimator: ValueAnimator? = null
    /**
     * Scale last applied to the active track; null forces the next pre-draw to reapply even an
     * unchanged scale.
     */
    var lastProgressScale: Float? = null
    /**
     * The progress node whose looping animation is running, compared by identity so re-rendering
     * the same active stage does not restart it.
     */
    var playingNodeView: LottieAnimationView? = null

    init {
        val radius = binding.root.resources.getDimension(
            R.dimen.concurrent_solving_cymemex_answer_image_radius,
        )
        // Both answer images share one corner radius, applied once here instead of on every bind.
        binding.answerImage.hierarchy.setRoundingParams(RoundingParams.fromCornersRadius(radius))
        binding.explanationImage.hierarchy.setRoundingParams(RoundingParams.fromCornersRadius(radius))
        binding.helpfulButton.setOnClickListener(null)
        binding.unhelpfulButton.setOnClickListener(null)
        val feedbackColor = b_2.b(
            binding.root.context,
            R.color.concurrent_solving_cymemex_feedback_text,
        )
        binding.helpfulText.setTextColor(feedbackColor)
        binding.unhelpfulText.setTextColor(feedbackColor)
        // When the rate-up animation ends, the static helpful icon, hidden while it played, is
        // shown again.
        binding.helpfulAnimation.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                binding.helpfulAnimation.visibility = View.GONE
                binding.helpfulIcon.alpha = 1f
            }
        })
        binding.helpfulAnimation.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) = Unit

            // Leaving the window drops any pending helpful selection and the running animation, so
            // a reattached card does not replay it.
            override fun onViewDetachedFromWindow(v: View) {
                selectedFeedback = null
                clearHelpfulAnimation()
            }
        })
        binding.helpfulAnimation.setFailureListener(ProAnimationErrorListener(this))
    }

    fun reset() {
        selectedFeedback = null
        clearHelpfulAnimation()
        // The animator is cancelled before lastProgressScale is cleared so a running animation
        // cannot keep writing scaleX after the card is reset.
        progressAnimator?.cancel()
        progressAnimator = null
        lastProgressScale = null
        playingNodeView = null
        // Stops the looping stage animations; with playingNodeView cleared above, the next
        // renderProgress starts the active node's animation afresh.
        listOf(binding.invitingNode, binding.solvingNode, binding.reviewingNode).forEach {
            it.cancelAnimation()
            it.setImageDrawable(null)
        }
        binding.progressContent.visibility = View.GONE
        binding.answerContent.visibility = View.GONE
        binding.errorContent.visibility = View.GONE
        binding.queryErrorContent.visibility = View.GONE
        binding.queryRetryButton.setOnClickListener(null)
        // Each slot is hidden with its image cleared and transparent, so a later load only shows
        // the image when it completes.
        hideImageSlot(binding.answerSlot, binding.answerImage)
        hideImageSlot(binding.explanationSlot, binding.explanationImage)
        hideImageSlot(binding.singleExampleSlot, binding.singleExampleImage)
        hideImageSlot(binding.firstExampleSlot, binding.firstExampleImage)
        hideImageSlot(binding.secondExampleSlot, binding.secondExampleImage)
        binding.multiExamples.visibility = View.GONE
        binding.errorDescription.visibility = View.GONE
        binding.recoveryButton.visibility = View.GONE
        binding.recoveryButton.setOnClickListener(null)
        binding.helpfulButton.setOnClickListener(null)
        binding.unhelpfulButton.setOnClickListener(null)
        binding.helpfulButton.isSelected = false
        binding.unhelpfulButton.isSelected = false
        // Buttons are re-enabled and deselected here, and bindFeedback decides clickability for
        // the new answer.
        binding.helpfulButton.isEnabled = true
        binding.unhelpfulButton.isEnabled = true
    }

    fun renderProgress(
        state: CyroTorUiState.CyroTorProgressState,
        animated: Boolean,
    ) {
        applyCardPadding(progress = true, compactError = false)
        binding.progressContent.visibility = View.VISIBLE
        binding.progressTitle.setText(state.titleRes)
        // During SOLVING the subtitle is formatted with teacherName; a null name yields a null
        // subtitle, which the next lines hide.
        val subtitle = if (state.stage == CymemexDisplayStage.SOLVING) {
            state.teacherName?.let { binding.root.context.getString(state.subtitleRes, it) }
        } else {
            binding.root.context.getString(state.subtitleRes)
        }
        binding.progressSubtitle.text = subtitle
        binding.progressSubtitle.visibility = if (subtitle.isNullOrBlank()) View.GONE else View.VISIBLE

        // REVIEWING and RESULT both map to index 2, so in RESULT the reviewing node is shown as
        // active.
        val displayIndex = stageIndex(state.stage)
        val activeIndex = displayIndex
        binding.invitingNode.applyProgressNode(stageIndex(CymemexDisplayStage.INVITING), activeIndex, R.drawable.concurrent_solving_cymemex_search, R.raw.concurrent_solving_cymemex_inviting)
        // The solving node shows the completed edit icon only once a later stage is active; before
        // that it shows the plain edit icon.
        binding.solvingNode.applyProgressNode(stageIndex(CymemexDisplayStage.SOLVING), activeIndex, if (activeIndex > stageIndex(CymemexDisplayStage.SOLVING)) R.drawable.concurrent_solving_cymemex_edit_completed else R.drawable.concurrent_solving_cymemex_edit, R.raw.concurrent_solving_cymemex_solving)
        binding.reviewingNode.applyProgressNode(stageIndex(CymemexDisplayStage.REVIEWING), activeIndex, R.drawable.concurrent_solving_cymemex_check, R.raw.concurrent_solving_cymemex_reviewing)

        // Labels for the active stage and every stage before it use the darker text color; later
        // stages use the lighter one.
        listOf(binding.invitingLabel, binding.solvingLabel, binding.reviewingLabel).forEachIndexed { index, label ->
            val color = if (index <= activeIndex) R.color.ui_standard_color_grey_text1 else R.color.ui_standard_color_grey_text6
            label.setTextColor(b_2.d_2.a(label.context, color))
        }
        // Position captured now because the pre-draw callback may run after the card has been
        // rebound elsewhere.
        val position = boundPosition
        binding.progressContent.doOnPreDraw {
            if (position != boundPosition) return@doOnPreDraw
            val stage = state.stage
            val track = binding.progressTrackContainer
            // Also guards the division by track.width below against zero.
            if (track.width <= 0) return@doOnPreDraw
            val rtl = track.layoutDirection == View.LAYOUT_DIRECTION_RTL
            val activeTrack = binding.progressActiveTrack
            // Pivot at the start edge so scaling grows the track from the left in LTR and from the
            // right in RTL.
            activeTrack.pivotX = if (rtl) activeTrack.width.toFloat() else 0f
            // The active track ends halfway between the current node and the next one
            val nodes = when (stage) {
                CymemexDisplayStage.INVITING -> binding.invitingNode to binding.solvingNode
                CymemexDisplayStage.SOLVING -> binding.solvingNode to binding.reviewingNode
                CymemexDisplayStage.REVIEWING,
                CymemexDisplayStage.RESULT,
                -> null
            }
            // Without a next node (REVIEWING, RESULT) the track spans its full width, giving scale
            // 1. Example in LTR: startNode.right 100, endNode.left 200, track.left 20 gives (100 +
            // 200) / 2 - 20 = 130.
            val width = if (nodes == null) {
                track.width
            } else {
                val (startNode, endNode) = nodes
                if (rtl) {
                    track.right - (startNode.left + endNode.right) / 2
                } else {
                    (startNode.right + endNode.left) / 2 - track.left
                }
            }
            // Clamping keeps the scale in 0..1; with the example width 130 and a track width of
            // 400 the scale is 0.325.
            val scale = width.coerceIn(0, track.width).toFloat() / track.width
            // An unchanged scale skips all work, so re-rendering the same stage neither restarts
            // nor cancels the animation.
            if (lastProgressScale != scale) {
                progressAnimator?.cancel()
                progressAnimator = null
                lastProgressScale = scale
                // Animating from the current scaleX continues smoothly from wherever a cancelled
                // animation stopped.
                val currentScale = activeTrack.scaleX
                if (animated && currentScale != scale) {
                    val animator = ValueAnimator.ofFloat(currentScale, scale)
                    animator.duration = 350L
                    animator.interpolator = AccelerateDecelerateInterpolator()
                    animator.addUpdateListener { activeTrack.scaleX = it.animatedValue as Float }
                    animator.start()
                    progressAnimator = animator
                } else {
                    activeTrack.scaleX = scale
                }
            }
        }
    }

    fun bindFeedback(answer: CyroTorUiState.CyroTorAnswerState) {
        // Listeners are removed and clicking turned off first; setOnClickListener below makes a
        // view clickable again, so buttons stay inert unless a target exists and feedback is
        // enabled.
        binding.helpfulButton.setOnClickListener(null)
        binding.unhelpfulButton.setOnClickListener(null)
        binding.helpfulButton.isClickable = false
        binding.unhelpfulButton.isClickable = false
        binding.helpfulButton.isSelected = answer.feedbackState == CymemexFeedbackState.HELPFUL
        binding.unhelpfulButton.isSelected = answer.feedbackState == CymemexFeedbackState.UNHELPFUL
        // Any state other than HELPFUL stops a leftover rate-up animation and restores the icon.
        if (!binding.helpfulButton.isSelected) {
            clearHelpfulAnimation()
        } else if (selectedFeedback == answer.target && answer.target != null) {
            selectedFeedback = null
            binding.helpfulIcon.alpha = 0f
            binding.helpfulAnimation.visibility = View.VISIBLE
            binding.helpfulAnimation.setAnimation(R.raw.concurrent_solving_cymemex_rate_up)
            binding.helpfulAnimation.playAnimation()
        }
        val target = answer.target
        if (target != null && answer.feedbackEnabled) {
            binding.helpfulButton.setOnClickListener {
                // A tap on an answer that is already helpful records nothing, so it does not
                // replay the animation on the next bind.
                if (answer.feedbackState != CymemexFeedbackState.HELPFUL) selectedFeedback = target
                onFeedbackClick(target, true)
            }
            binding.unhelpfulButton.setOnClickListener {
                onFeedbackClick(target, false)
            }
        }
        // A button is focusable only when a listener above made it clickable.
        binding.helpfulButton.isFocusable = binding.helpfulButton.isClickable
        binding.unhelpfulButton.isFocusable = binding.unhelpfulButton.isClickable
    }

    fun bindExampleImage(
        model: CyroTorCymemexImageUiModel?,
        slot: GradientConstraintLayout,
        imageView: SimpleDraweeView,
        uiPosition: Int,
        setListener: (ImageLoadListener?) -> Unit,
    ) {
        // A null model hides the slot and clears the stored listener through setListener, so no
        // stale listener stays referenced.
        slot.visibility = if (model == null) View.GONE else View.VISIBLE
        if (model == null) {
            setListener(null)
            return
        }
        // Waits for pre-draw so slot.width is measured and can serve as the decode target size.
        slot.doOnPreDraw {
            // Skips loading when the slot was hidden, the card rebound, or the state is no longer
            // an answer by the time the frame draws.
            if (slot.visibility != View.VISIBLE || uiPosition != boundPosition || displayState !is CyroTorUiState.CyroTorAnswerState) {
                setListener(null)
                return@doOnPreDraw
            }
            val listener = object : ImageLoadListener {
                override fun onComplete() {
                    if (uiPosition == boundPosition) imageView.alpha = 1f
                }

                // On failure the slot is resized to the model's aspect ratio so it keeps a
                // sensible height while the image stays transparent.
                override fun onError(error: String?) {
                    if (uiPosition != boundPosition) return
                    setImageAspectHeight(slot, model.height, model.width, slot.width)
                    imageView.alpha = 0f
                }

                override fun onImageInfo(image: DecodedImage?) = Unit
            }
            // The listener is handed to the caller before the load starts.
            setListener(listener)
            ImageLoadHelper.loadImage(
                imageView,
                buildTosImageUrl(model.image),
                targetSize = slot.width.coerceAtLeast(1),
                needCache = true,
                imageLoadListener = listener,
            )
        }
    }

    fun loadImageWhenLaidOut(
        model: CyroTorCymemexExampleImageUiModel,
        imageView: SimpleDraweeView,
        uiPosition: Int,
    ) {
        // A view already laid out with no pending layout has a final width, so the image loads
        // immediately.
        if (ViewCompat.isLaidOut(imageView) && !imageView.isLayoutRequested) {
            // Example images load only while the bound state is an error state for the same
            // position.
            if (uiPosition != boundPosition || displayState !is CyroTorUiState.CyroTorErrorState) return
            val listener = object : ImageLoadListener {
                override fun onComplete() {
                    if (uiPosition == boundPosition) imageView.alpha = 1f
                }

                override fun onError(error: String?) {
                    if (uiPosition == boundPosition) imageView.alpha = 0f
                }

                override fun onImageInfo(image: DecodedImage?) = Unit
            }
            ImageLoadHelper.loadImage(
                imageView,
                buildTosImageUrl(model),
                targetSize = imageView.width.coerceAtLeast(1),
                needCache = true,
                imageLoadListener = listener,
            )
            return
        }
        imageView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int,
            ) {
                // Removed first so the listener runs on the first layout pass only, even if the
                // checks below return early.
                v.removeOnLayoutChangeListener(this)
                if (uiPosition != boundPosition || displayState !is CyroTorUiState.CyroTorErrorState) return
                val listener = object : ImageLoadListener {
                    override fun onComplete() {
                        if (uiPosition == boundPosition) imageView.alpha = 1f
                    }

                    override fun onError(error: String?) {
                        if (uiPosition == boundPosition) imageView.alpha = 0f
                    }

                    override fun onImageInfo(image: DecodedImage?) = Unit
                }
                ImageLoadHelper.loadImage(
                    imageView,
                    buildTosImageUrl(model),
                    targetSize = v.width.coerceAtLeast(1),
                    needCache = true,
                    imageLoadListener = listener,
                )
            }
        })
    }

    // Scales the view's height by imageHeight / imageWidth, or falls back to a fixed height
    fun setImageAspectHeight(view: View, imageHeight: Int, imageWidth: Int, viewWidth: Int) {
        val fallbackHeight = binding.root.resources.getDimensionPixelSize(
            R.dimen.concurrent_solving_cymemex_image_fallback_height,
        )
        val layoutParams = view.layoutParams as ViewGroup.LayoutParams
        // Height = imageHeight * viewWidth / imageWidth in Long to avoid overflow, e.g. 600 * 300
        // / 400 = 450; any non-positive input uses the fallback dimension.
        layoutParams.height = if (imageHeight > 0 && imageWidth > 0 && viewWidth > 0) {
            (imageHeight.toLong() * viewWidth / imageWidth).coerceIn(1L, Int.MAX_VALUE.toLong()).toInt()
        } else {
            fallbackHeight.coerceAtLeast(1)
        }
        view.layoutParams = layoutParams
    }

    fun applyCardPadding(progress: Boolean, compactError: Boolean) {
        // Only the progress layout gets a minimum height; other modes drop it to 0.
        binding.root.minimumHeight = if (progress) {
            binding.root.resources.getDimensionPixelSize(R.dimen.concurrent_solving_cymemex_progress_card_min_height)
        } else {
            0
        }
        val horizontal = binding.root.resources.getDimensionPixelSize(R.dimen.concurrent_solving_cymemex_card_horizontal_padding)
        // compactError selects the error top padding; bottom padding depends only on progress.
        val topRes = when {
            compactError -> R.dimen.concurrent_solving_cymemex_error_top_padding
            else -> R.dimen.concurrent_solving_cymemex_card_top_padding
        }
        val top = binding.root.resources.getDimensionPixelSize(topRes)
        val bottomRes = when {
            progress -> R.dimen.concurrent_solving_cymemex_progress_bottom_padding
            else -> R.dimen.concurrent_solving_cymemex_card_bottom_padding
        }
        val bottom = binding.root.resources.getDimensionPixelSize(bottomRes)
        binding.root.setPaddingRelative(horizontal, top, horizontal, bottom)
    }

    /**
     * A node before the active index counts as completed, the one at it as active; both get the
     * active background.
     */
    fun LottieAnimationView.applyProgressNode(nodeIndex: Int, activeIndex: Int, completedRes: Int, animationRes: Int) {
        val isCompleted = nodeIndex < activeIndex
        val isActive = nodeIndex == activeIndex
        setBackgroundResource(if (isCompleted || isActive) R.drawable.concurrent_solving_cymemex_progress_node_active else R.drawable.concurrent_solving_cymemex_progress_node_pending)
        val padding = resources.getDimensionPixelSize(
            when {
                isActive -> R.dimen.concurrent_solving_cymemex_progress_node_animation_padding
                // When not active, the solving and reviewing nodes use their own icon padding; any
                // other node uses the default icon padding.
                nodeIndex == stageIndex(CymemexDisplayStage.SOLVING) -> R.dimen.concurrent_solving_cymemex_solving_icon_padding
                nodeIndex == stageIndex(CymemexDisplayStage.REVIEWING) -> R.dimen.concurrent_solving_cymemex_reviewing_icon_padding
                else -> R.dimen.concurrent_solving_cymemex_progress_node_icon_padding
            },
        )
        setPadding(padding, padding, padding, padding)
        if (isActive) {
            // The tint is cleared for the active node so it does not apply while the Lottie
            // animation plays.
            imageTintList = null
            if (playingNodeView !== this) {
                playingNodeView = this
                setAnimation(animationRes)
                repeatCount = LottieDrawable.INFINITE
                playAnimation()
            }
        } else {
            // Inactive nodes stop animating and show the static icon, tinted teal only when
            // completed.
            cancelAnimation()
            setImageResource(completedRes)
            imageTintList = if (isCompleted) {
                ColorStateList.valueOf(b_2.d_2.a(context, R.color.concurrent_solving_cymemex_teal_icon))
            } else {
                null
            }
        }
    }

    /**
     * Restores the helpful button to its static look; used by reset, on detach, and by
     * bindFeedback when the answer is not HELPFUL.
     */
    fun clearHelpfulAnimation() {
        binding.helpfulAnimation.cancelAnimation()
        binding.helpfulAnimation.setImageDrawable(null)
        binding.helpfulAnimation.visibility = View.GONE
        binding.helpfulIcon.alpha = 1f
    }

    companion object {
        fun stageIndex(stage: CymemexDisplayStage): Int {
            return when (stage) {
                CymemexDisplayStage.INVITING -> 0
                CymemexDisplayStage.SOLVING -> 1
                CymemexDisplayStage.REVIEWING,
                CymemexDisplayStage.RESULT,
                -> 2
            }
        }

        fun hideImageSlot(slot: GradientConstraintLayout, imageView: SimpleDraweeView) {
            slot.visibility = View.GONE
            imageView.setOnClickListener(null)
            imageView.setImageURI(null as Uri?)
            imageView.alpha = 0f
            // The image view itself stays VISIBLE with alpha 0; hiding is done by the slot, and a
            // completed load restores alpha to 1.
            imageView.visibility = View.VISIBLE
        }

        fun buildTosImageUrl(model: CyroTorCymemexExampleImageUiModel): String {
            return TosImage(
                uri = model.uri,
                width = model.width,
                height = model.height,
                urlList = model.urlList,
                templates = model.templates + ("Webp" to model.templates["Raw"].orEmpty()),
            ).fullUrl
        }
    }
}
