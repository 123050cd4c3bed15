/*
 * Renders one solving model's card in a feed through its pending, loading, success and failed
 * states. It animates the switch from loading to result by fading a bitmap snapshot of the old
 * card, drawn in the parent's overlay, into the re-rendered card. bind compares each incoming
 * state with the last rendered one and picks either that transition or a direct render.
 * renderState sets size, shadow, visibility, click handlers and loading-step texts, and
 * renderPreview feeds the answer preview with a snapshot image or processed markdown. The
 * transition holder, loading-step controller and preview view keep state across binds, and
 * onRelease resets all three before the holder is reused.
 */
package com.pribelor.business.concurrent_solving.result

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import app.animation.AnimationCurves
import bindingutil.ViewFinder
import app.cyrotor.action.ProAnswerPreview
import app.cyrotor.action.ProModelCardUiState
import com.bytedance.android.ehi.ui.view.GTextView
import com.bytedance.android.ehi.ui.view.button.GButton
import com.bytedance.common.utility.UIUtils
import com.renvenia.android.h.intelligence.R
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import com.pribelor.business.concurrent_solving.contract.CyroTorProCardStatus
import com.pribelor.business.concurrent_solving.contract.CyroTorProLoadingStep
import com.pribelor.business.concurrent_solving.interaction.CyroTorProSnapshotReporter
import com.pribelor.business.concurrent_solving.model.CyroTorProPreviewTextProcessor
import com.pribelor.business.concurrent_solving.model.CyroTorProTextRenderPolicy
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.ViewExtensions
import com.ss.android.infrastructure.settings.SettingManagerDelegator
import com.ss.android.ui_standard.animate.SafeLottieView
import com.ss.android.ui_standard.card.ShadowCardView
import databinding.CyroTorProModelBinding
import feed.holder.BaseViewHolder
import feed.list.FeedItem
import util.MathUtils

/**
 * isCollapsed reports true exactly while transitionHelper.running is set, so a loading-to-result
 * transition in progress counts as collapsed.
 */
class CyroTorProModelViewHolder(itemView: View) : BaseViewHolder(itemView), Collapsible {
    private val binding: CyroTorProModelBinding

    /**
     * Each child is looked up by ID, and a missing one throws with its resource name. This block
     * must stay above the fields below, because Kotlin runs initializers in declaration order and
     * loadingStepAnimator is built from binding.
     */
    init {
        val answerPreview = requireChildView<CyroTorProAnswerPreviewView>(itemView, R.id.answer_preview)
        val cardArrow = requireChildView<ImageView>(itemView, R.id.card_arrow)
        val cardBackground = requireChildView<View>(itemView, R.id.card_background)
        val cardBorderAnimation = requireChildView<CyroTorProFlowBorderView>(itemView, R.id.card_border_animation)
        val cardLoadingLottie = requireChildView<SafeLottieView>(itemView, R.id.card_loading_lottie)
        val errorContainer = requireChildView<LinearLayout>(itemView, R.id.error_container)
        val loadingContainer = requireChildView<ConstraintLayout>(itemView, R.id.loading_container)
        val loadingDetail = requireChildView<GTextView>(itemView, R.id.loading_detail)
        val loadingDetailContainer = requireChildView<FrameLayout>(itemView, R.id.loading_detail_container)
        val loadingNextDetail = requireChildView<GTextView>(itemView, R.id.loading_next_detail)
        val loadingNextTitle = requireChildView<GTextView>(itemView, R.id.loading_next_title)
        val loadingTitle = requireChildView<GTextView>(itemView, R.id.loading_title)
        val loadingTitleContainer = requireChildView<FrameLayout>(itemView, R.id.loading_title_container)
        // the badge is only required to exist in the layout
        requireChildView<LinearLayout>(itemView, R.id.model_badge)
        val modelIcon = requireChildView<SimpleDraweeView>(itemView, R.id.model_icon)
        val modelName = requireChildView<GTextView>(itemView, R.id.model_name)
        val retryButton = requireChildView<GButton>(itemView, R.id.retry_button)
        // itemView must itself be a ShadowCardView, or this cast throws ClassCastException;
        // renderState later reads its shadow fields through binding.root.
        binding = CyroTorProModelBinding(
            itemView as ShadowCardView,
            answerPreview,
            cardArrow,
            cardBackground,
            cardBorderAnimation,
            cardLoadingLottie,
            errorContainer,
            loadingContainer,
            loadingDetail,
            loadingDetailContainer,
            loadingNextDetail,
            loadingNextTitle,
            loadingTitle,
            loadingTitleContainer,
            modelIcon,
            modelName,
            retryButton,
        )
    }

    /**
     * Last item given to bind. completeAnimation reads it to redraw the newest state,
     * reportImpressionIfVisible reads it for selection and ids, and onRelease clears it.
     */
    private var latestModel: CyroTorProModelFeedItem? = null
    /**
     * State from the latest bind. The next bind uses it as previousState to spot a model-key
     * change or the loading-to-result switch, and renderPreview's callback checks it to confirm
     * the card still shows the same successful model.
     */
    private var renderedState: ProModelCardUiState? = null
    /**
     * State already drawn under a running transition. completeAnimation redraws only if the latest
     * item's state differs from this one.
     */
    private var pendingRenderState: ProModelCardUiState? = null

    /**
     * Owns the snapshot, overlay host, animator set, running flag and generation counter of the
     * loading-to-result transition.
     */
    private val transitionHelper = AnswerAnimationHolder(itemView)
    /**
     * Tracks the shown and the animating loading step, plus the animator that slides one step's
     * texts into the next.
     */
    private val loadingStepAnimator = CyroTorProLoadingStepController(binding)

    /**
     * The parent is recorded here so that, if the target has no parent when a transition starts,
     * the transition can still use this view group as its overlay host.
     */
    override fun onShow() {
        transitionHelper.originalParent = itemView.parent as? ViewGroup
        reportImpressionIfVisible()
    }

    override fun bind(data: FeedItem?) {
        // Null data or a null state returns without touching any view. Data of another type throws
        // ClassCastException from the cast.
        val model = data as CyroTorProModelFeedItem? ?: return
        val state = model.state ?: return
        val previousState = renderedState
        renderedState = state
        latestModel = model

        // During a transition, a rebind for the same model key returns early. The new state still
        // lands in renderedState and latestModel, so completeAnimation(applyPending = true) can
        // draw it at the end. A different key stops the transition without drawing the pending
        // state, and the new model then renders normally below.
        if (transitionHelper.running) {
            val currentKey = previousState?.model?.modelKey
            if (currentKey == state.model.modelKey) return
            completeAnimation(applyPending = false)
        }

        when {
            CardAnimationUtils.isLoadingToResultTransition(previousState, state) -> {
                // latestModel was set to model just above, so this block always runs with the item
                // being bound.
                latestModel?.let { latest ->
                    pendingRenderState = latest.state
                    // Cross-fades a snapshot of the loading card into the finished card.
                    val helper = transitionHelper
                    // The terminal state is drawn without an impression, because onFinished
                    // reports one once the animation has ended.
                    val renderTerminalState: () -> Unit = {
                        renderState(latest.state, latest, reportImpression = false)
                    }
                    val onFinished: () -> Unit = {
                        completeAnimation(applyPending = true)
                        reportImpressionIfVisible()
                    }
                    val target = helper.target
                    val host = target.parent as? ViewGroup ?: helper.originalParent
                    var started = false
                    // A snapshot and its pivots need a measured size, so a zero-width or
                    // zero-height target, or one with no host, skips the animation and falls
                    // through to the direct render below.
                    if (host != null && target.width > 0 && target.height > 0) {
                        // Any earlier transition and its view animation are cleared before the new
                        // snapshot is taken, so two overlays never coexist.
                        helper.generation += 1
                        helper.clearTransition(true)
                        target.animate().cancel()
                        // Translation is added so a card caught mid-move is captured where it is
                        // drawn. For example, left 0 with translationX 12.4 gives startLeft 12.
                        val startLeft = MathUtils.roundToInt(target.left + target.translationX)
                        val startTop = MathUtils.roundToInt(target.top + target.translationY)
                        // Start centres combine position and half size. For example, startLeft 12
                        // and width 300 give startCenterX 162.
                        val startCenterX = startLeft + target.width / 2f
                        val startCenterY = startTop + target.height / 2f
                        // This run's generation number is compared before the animator starts and
                        // is handed to both completion listeners.
                        val generation = helper.generation + 1
                        helper.generation = generation
                        // A null snapshot leaves started false, so the card is rendered directly
                        // with an impression.
                        val snapshot = ViewSnapshot.capture(target)
                        if (snapshot != null) {
                            val snapshotView = ImageView(target.context)
                            snapshotView.setImageBitmap(snapshot.bitmap)
                            snapshotView.scaleType = ImageView.ScaleType.FIT_XY
                            snapshotView.pivotX = target.width / 2f
                            snapshotView.pivotY = target.height / 2f
                            // Views added to an overlay are not measured or laid out by the host,
                            // so the snapshot is sized to the target and placed at its start
                            // position by hand.
                            snapshotView.measure(
                                View.MeasureSpec.makeMeasureSpec(target.width, View.MeasureSpec.EXACTLY),
                                View.MeasureSpec.makeMeasureSpec(target.height, View.MeasureSpec.EXACTLY),
                            )
                            snapshotView.layout(startLeft, startTop, target.width + startLeft, target.height + startTop)
                            helper.snapshot = snapshot
                            helper.snapshotView = snapshotView
                            helper.overlayHost = host
                            // In the overlay, the snapshot draws above the host's children without
                            // taking part in their layout.
                            host.overlay.add(snapshotView)
                            // The running flag is set before the terminal state is drawn, so
                            // isCollapsed and reportImpressionIfVisible treat the card as in
                            // transition from this point.
                            helper.running = true
                            // The finished state is rendered underneath the snapshot, which can
                            // change the card height from the fixed 110 dp loading size to wrap
                            // content and so move the target.
                            renderTerminalState()
                            // The real card starts invisible at half size and grows back while the
                            // snapshot shrinks away.
                            target.alpha = 0f
                            target.scaleX = 0.5f
                            target.scaleY = 0.5f
                            // If the target is laid out with no layout pending, its final position
                            // is known and the animation starts now. Otherwise a layout listener
                            // waits for the next pass, using the same start centres.
                            if (ViewCompat.isLaidOut(target) && !target.isLayoutRequested) {
                                // The generation and snapshot view are checked once more, so a
                                // transition that has been replaced does not start.
                                if (generation == helper.generation && helper.snapshotView == snapshotView) {
                                    val endCenterX = target.left + target.width / 2f
                                    val endCenterY = target.top + target.height / 2f
                                    // Delta is the end centre minus the start centre. With a start
                                    // centre Y of 80 and an end centre Y of 40, deltaY is -40. The
                                    // target is shifted by +40 so it first appears where the
                                    // snapshot is, and both then slide to the new position.
                                    val deltaX = endCenterX - startCenterX
                                    val deltaY = endCenterY - startCenterY
                                    target.pivotX = target.width / 2f
                                    target.pivotY = target.height / 2f
                                    target.translationX = -deltaX
                                    target.translationY = -deltaY
                                    // The snapshot fades, shrinks and moves over 250 ms. The new
                                    // card fades in over 130 ms and scales back over 500 ms, so
                                    // the set, and with it onFinished, ends after the longest
                                    // scale animation.
                                    val set = AnimatorSet()
                                    set.playTogether(
                                        ObjectAnimator.ofFloat(snapshotView, View.ALPHA, 1f, 0f).apply {
                                            setDuration(250L)
                                            interpolator = AnimationCurves.easeOut()
                                        },
                                        ObjectAnimator.ofFloat(snapshotView, View.SCALE_X, 1f, 0.5f).apply {
                                            setDuration(250L)
                                            interpolator = AnimationCurves.standard()
                                        },
                                        ObjectAnimator.ofFloat(snapshotView, View.SCALE_Y, 1f, 0.5f).apply {
                                            setDuration(250L)
                                            interpolator = AnimationCurves.standard()
                                        },
                                        ObjectAnimator.ofFloat(snapshotView, View.TRANSLATION_X, 0f, deltaX).apply {
                                            setDuration(250L)
                                            interpolator = AnimationCurves.easeOut()
                                        },
                                        ObjectAnimator.ofFloat(snapshotView, View.TRANSLATION_Y, 0f, deltaY).apply {
                                            setDuration(250L)
                                            interpolator = AnimationCurves.easeOut()
                                        },
                                        ObjectAnimator.ofFloat(target, View.ALPHA, 0f, 1f).apply {
                                            setDuration(130L)
                                            interpolator = AnimationCurves.easeOut()
                                        },
                                        ObjectAnimator.ofFloat(target, View.SCALE_X, 0.5f, 1f).apply {
                                            setDuration(500L)
                                            interpolator = AnimationCurves.emphasized()
                                        },
                                        ObjectAnimator.ofFloat(target, View.SCALE_Y, 0.5f, 1f).apply {
                                            setDuration(500L)
                                            interpolator = AnimationCurves.emphasized()
                                        },
                                        ObjectAnimator.ofFloat(target, View.TRANSLATION_X, -deltaX, 0f).apply {
                                            setDuration(250L)
                                            interpolator = AnimationCurves.easeOut()
                                        },
                                        ObjectAnimator.ofFloat(target, View.TRANSLATION_Y, -deltaY, 0f).apply {
                                            setDuration(250L)
                                            interpolator = AnimationCurves.easeOut()
                                        },
                                    )
                                    set.addListener(CompletionAnimatorListener(generation, helper, onFinished))
                                    helper.animatorSet = set
                                    set.start()
                                }
                            } else {
                                target.addOnLayoutChangeListener(
                                    CompletionLayoutListener(generation, helper, snapshotView, startCenterX, startCenterY, onFinished)
                                )
                            }
                            // The transition counts as started even when it is still waiting on
                            // the layout listener, so the fallback render is skipped.
                            started = true
                        }
                    }
                    // Without an animation, no state is left pending and the final state is drawn
                    // at once with its impression.
                    if (!started) {
                        pendingRenderState = null
                        renderState(latest.state, latest, reportImpression = true)
                    }
                }
            }

            else -> {
                val meta = model.meta
                // The entry scale-in plays only when tryConsume returns true. In that case the
                // impression waits for the animation's callback instead of being reported during
                // the render.
                val pendingEntry = if (meta?.tryConsume() == true) meta else null

                val currentKey = previousState?.model?.modelKey
                // When a recycled view receives another model, leftover view animation and
                // transform state from the previous model is cleared before drawing.
                if (currentKey != state.model.modelKey) {
                    itemView.animate().cancel()
                    CardAnimationUtils.resetViewState(itemView)
                }
                renderState(state, model, reportImpression = pendingEntry == null)
                if (pendingEntry != null) {
                    CardAnimationUtils.animateScaleIn(
                        itemView,
                        pendingEntry.rangeEnd,
                        { reportImpressionIfVisible() },
                    )
                }
            }
        }
    }

    /**
     * Called from bind, from the transition's terminal-state lambda and from completeAnimation.
     * Each call rewrites size, shadow, visibility, listeners and loading texts, so repeating it
     * with the same state redraws the same card.
     */
    fun renderState(
        state: ProModelCardUiState,
        item: CyroTorProModelFeedItem,
        reportImpression: Boolean,
    ) {
        val model = state.model
        binding.modelName.text = model.modelName
        // arrow visible only on success
        ViewExtensions.setVisible(binding.cardArrow, state.status == CyroTorProCardStatus.SUCCESS)
        // PENDING, WAITING_NORMAL and LOADING all use the loading layout. SUCCESS alone shows the
        // arrow and fills the preview, and FAILED alone shows the error container and the retry
        // button.
        val isFailed = state.status == CyroTorProCardStatus.FAILED
        val isLoading = state.status == CyroTorProCardStatus.PENDING ||
            state.status == CyroTorProCardStatus.WAITING_NORMAL ||
            state.status == CyroTorProCardStatus.LOADING

        // loading card height fixed
        val cardParams = itemView.layoutParams as ViewGroup.LayoutParams
        // Loading cards are pinned to 110 dp and all other states wrap their content. Reassigning
        // layoutParams requests a new layout.
        cardParams.height = if (isLoading) {
            UIUtils.dpToPx(BaseApplication.getAppContext(), 110f).toInt()
        } else {
            ViewGroup.LayoutParams.WRAP_CONTENT
        }
        itemView.layoutParams = cardParams

        binding.cardBackground.setBackgroundResource(
            if (isLoading) R.drawable.concurrent_solving_pro_loading_card_bg else R.drawable.concurrent_solving_pro_card_bg
        )

        // loading card without shadow
        val cardColor = ContextCompat.getColor(
            itemView.context,
            if (isLoading) android.R.color.transparent else R.color.ui_standard_color_0D000000
        )
        // The dp result is cut to whole pixels before it is used as a float. For example, 18 dp at
        // density 2.75 is 49.5, which becomes 49. Loading cards get radius 0 and a transparent
        // colour, so no shadow shows.
        val shadowRadius = UIUtils.dpToPx(
            BaseApplication.getAppContext(),
            (if (isLoading) 0 else 18).toFloat()
        ).toInt().toFloat()
        val card = binding.root
        card.shadowColor = cardColor
        card.shadowRadius = shadowRadius
        // The paint's shadow layer is updated with the same radius and colour, and the card is
        // invalidated so the new shadow is drawn on the next frame.
        card.shadowPaint.setShadowLayer(shadowRadius, 0f, 0f, cardColor)
        card.invalidate()

        // visibility
        ViewExtensions.setVisible(binding.answerPreview, !isFailed && !isLoading)
        ViewExtensions.setVisible(binding.loadingContainer, isLoading)
        ViewExtensions.setVisible(binding.errorContainer, isFailed)
        // The icon is 20 dp square while loading and 18 dp otherwise. Both margins are zeroed on
        // every render.
        binding.modelIcon.layoutParams = (binding.modelIcon.layoutParams as ViewGroup.MarginLayoutParams).apply {
            width = UIUtils.dpToPx(BaseApplication.getAppContext(), (if (isLoading) 20 else 18).toFloat()).toInt()
            height = UIUtils.dpToPx(BaseApplication.getAppContext(), (if (isLoading) 20 else 18).toFloat()).toInt()
            marginStart = 0
            marginEnd = 0
        }
        val params = RoundingParams()
        params.setRoundAsCircle(true)
        binding.modelIcon.hierarchy.roundingParams = params

        // Any non-failed card, including a loading one, is clickable as a whole. A failed card
        // responds only through its retry button.
        if (!isFailed) {
            itemView.setOnClickListener(ModelHolderClickListener(this, item, state))
        } else {
            itemView.setOnClickListener(null)
        }
        binding.retryButton.setOnClickListener(if (isFailed) ModelClickListener(item, state) else null)

        // Each loading step maps to a fixed title and subtitle pair. The when covers the three
        // steps with no else branch.
        if (isLoading) {
            val step = state.loadingStep
            val (titleRes, detailRes) = when (step) {
                CyroTorProLoadingStep.PROBLEM_ANALYSIS ->
                    R.string.concurrent_solve_loading_title_1 to R.string.concurrent_solve_loading_subtitle_1
                CyroTorProLoadingStep.METHOD_SELECTION ->
                    R.string.concurrent_solve_loading_title_2 to R.string.concurrent_solve_loading_subtitle_2
                CyroTorProLoadingStep.RESULT_VALIDATION ->
                    R.string.concurrent_solve_loading_title_3 to R.string.concurrent_solve_loading_subtitle_3
            }
            val title = binding.root.context.getString(titleRes)
            val detail = binding.root.context.getString(detailRes)
            val controller = loadingStepAnimator
            val currentStep = controller.currentStep
            // The first loading render sets the texts directly without animating. Later renders
            // animate only when the step differs from both the shown step and the step already
            // animating, so a repeated bind does not restart the slide.
            if (currentStep == null) {
                controller.currentStep = step
                binding.loadingTitle.text = title
                binding.loadingDetail.text = detail
                controller.resetAnimatedViews()
            } else if (currentStep != step && controller.animatingStep != step) {
                // slide the next step's texts in while the current ones fade out
                controller.animatorSet?.cancel()
                // The previous step animation is cancelled and the views are reset before the next
                // texts are loaded into the second pair of views.
                controller.animatingStep = null
                controller.resetAnimatedViews()
                binding.loadingNextTitle.text = title
                binding.loadingNextDetail.text = detail
                // Slide distance in dp, converted to whole pixels. At density 3 it gives 21 px:
                // the old title rises 21 px while the new one rises from 21 px below to 0.
                val slideDistance = 7f
                binding.loadingNextTitle.translationY =
                    UIUtils.dpToPx(BaseApplication.getAppContext(), slideDistance).toInt().toFloat()
                binding.loadingNextTitle.alpha = 0f
                binding.loadingNextDetail.alpha = 0f
                val set = AnimatorSet()
                set.playTogether(
                    ObjectAnimator.ofFloat(
                        binding.loadingTitle,
                        View.TRANSLATION_Y,
                        0f,
                        -UIUtils.dpToPx(BaseApplication.getAppContext(), slideDistance).toInt().toFloat()
                    ).apply {
                        setDuration(200L)
                        interpolator = AnimationCurves.standard()
                    },
                    ObjectAnimator.ofFloat(binding.loadingTitle, View.ALPHA, 1f, 0f).apply {
                        setDuration(200L)
                        interpolator = AnimationCurves.standard()
                    },
                    ObjectAnimator.ofFloat(
                        binding.loadingNextTitle,
                        View.TRANSLATION_Y,
                        UIUtils.dpToPx(BaseApplication.getAppContext(), slideDistance).toInt().toFloat(),
                        0f
                    ).apply {
                        setDuration(200L)
                        interpolator = AnimationCurves.standard()
                    },
                    ObjectAnimator.ofFloat(binding.loadingNextTitle, View.ALPHA, 0f, 1f).apply {
                        setDuration(200L)
                        interpolator = AnimationCurves.standard()
                    },
                    ObjectAnimator.ofFloat(binding.loadingDetail, View.ALPHA, 1f, 0f).apply {
                        setDuration(200L)
                        interpolator = AnimationCurves.easeOut()
                    },
                    ObjectAnimator.ofFloat(binding.loadingNextDetail, View.ALPHA, 0f, 1f).apply {
                        setDuration(200L)
                        interpolator = AnimationCurves.easeOut()
                    },
                )
                // The listener is given the target step and its texts for when the set ends, and
                // animatingStep marks that step as in flight.
                set.addListener(LoadingStepAnimatorListener(controller, step, title, detail))
                controller.animatingStep = step
                controller.animatorSet = set
                set.start()
            }
            // The loading animation starts only if it is not already running, so rebinding during
            // loading does not restart it.
            if (!binding.cardLoadingLottie.isAnimating) {
                binding.cardLoadingLottie.playAnimation()
            }
            ViewExtensions.setVisible(binding.cardBorderAnimation, true)
            binding.cardBorderAnimation.startRotation()
        } else {
            // Leaving the loading state stops both loading animations and clears the step
            // controller, so the next loading phase again shows its first step without a slide.
            resetLoading()
        }

        when (state.status) {
            // A success state without a preview is rendered with a default-constructed preview.
            CyroTorProCardStatus.SUCCESS -> renderPreview(state, state.answerPreview ?: ProAnswerPreview())
            CyroTorProCardStatus.FAILED -> resetAnswerPreview()
            else -> Unit
        }

        // The model icon is bound on every render, whatever the status.
        CyroTorImageBinder.bindImageData(binding.modelIcon, model.modelIcon)
        if (reportImpression) {
            reportImpressionIfVisible()
        }
    }

    /**
     * Any earlier render is cancelled and a fresh version number is taken before new content is
     * set. Runnables posted below carry this version, so work tied to an older number can be told
     * apart.
     */
    private fun renderPreview(state: ProModelCardUiState, preview: ProAnswerPreview) {
        val previewView = binding.answerPreview
        // reports the snapshot once the preview of the still-bound successful card has been drawn
        val onRendered: () -> Unit = {
            val current = renderedState
            if (current?.model?.modelKey == state.model.modelKey &&
                current?.status == CyroTorProCardStatus.SUCCESS
            ) {
                // The condition reads renderedState when the callback runs, not when it was built.
                // So a rebind to another model, or to a non-success status, before rendering ends
                // suppresses the report.
                CyroTorProSnapshotReporter.reportAfterRender(
                    itemView,
                    preview.answerMarkdown,
                    preview.explanationMarkdown
                )
            }
        }
        // The running job and the posted runnable from a previous render are removed first, so
        // neither can draw over the new content.
        previewView.renderJob?.cancel()
        previewView.renderJob = null
        previewView.pendingRender?.let { previewView.removeCallbacks(it) }
        previewView.pendingRender = null
        val version = previewView.renderVersion + 1
        previewView.renderVersion = version
        previewView.onRendered = onRendered
        previewView.clearContent()

        val snapshot = preview.snapshot
        // A preview with a snapshot shows that image instead of text, with no render callback and
        // therefore no snapshot report. It is posted so it runs after prepareSnapshot has sized
        // the view.
        if (snapshot != null) {
            previewView.onRendered = null
            previewView.binding.textContent.visibility = View.GONE
            previewView.prepareSnapshot(snapshot.width, snapshot.height)
            previewView.post(ShowSnapshotRunnable(version, previewView, snapshot))
            return
        }

        // The answer is reformatted with a pattern taken from settings, which applies only when
        // its enabled flag is set.
        val settings = SettingManagerDelegator.solvingSettings()
        val answerMarkdown = CyroTorProPreviewTextProcessor.formatAnswer(
            preview.answerMarkdown,
            settings.proAnswerPattern,
            settings.proAnswerPatternEnabled
        )
        var explanationMarkdown = preview.explanationMarkdown
        if (settings.hideExplanationStars) {
            // When the setting is on, every white star character is removed from the explanation.
            explanationMarkdown = explanationMarkdown.replace("\u2606", "")
        }
        val processedPreview = ProAnswerPreview(answerMarkdown, explanationMarkdown, preview.snapshot)
        val hasAnswer = processedPreview.answerMarkdown.isNotBlank()
        val hasExplanation = processedPreview.explanationMarkdown.isNotBlank()
        // With both texts blank there is nothing to draw, so the preview stays cleared and no
        // report is made.
        if (!hasAnswer && !hasExplanation) {
            previewView.onRendered = null
            return
        }

        // The two numbers split between the parts: 2 and 2 when both are present, and 4 to
        // whichever part is present alone.
        val renderPolicy = if (hasAnswer && hasExplanation) {
            CyroTorProTextRenderPolicy(2, 2)
        } else if (hasAnswer) {
            CyroTorProTextRenderPolicy(4, 0)
        } else if (hasExplanation) {
            CyroTorProTextRenderPolicy(0, 4)
        } else {
            CyroTorProTextRenderPolicy(0, 0)
        }
        // Latex views are created only for the parts that have content, and are kept on the
        // preview view for later renders.
        if (hasAnswer && previewView.answerLatexView == null) {
            previewView.answerLatexView =
                previewView.createLatexViewForRender(previewView.binding.answerLatexContainer)
        }
        if (hasExplanation && previewView.explanationLatexView == null) {
            previewView.explanationLatexView =
                previewView.createLatexViewForRender(previewView.binding.explanationLatexContainer)
        }
        // If a needed latex view could not be created, the text is rendered plainly and finished
        // right away under this version instead of being posted.
        if (hasAnswer && previewView.answerLatexView == null ||
            hasExplanation && previewView.explanationLatexView == null
        ) {
            previewView.renderText(processedPreview, renderPolicy, hasExplanation)
            previewView.finishRender(version)
            return
        }
        previewView.post(RenderPreviewRunnable(version, previewView, processedPreview, renderPolicy))
    }

    /**
     * Performs the same cancellation as renderPreview but draws nothing. Bumping renderVersion
     * means any runnable or job still tagged with the old number no longer matches the current
     * version.
     */
    private fun resetAnswerPreview() {
        val previewView = binding.answerPreview
        previewView.renderJob?.cancel()
        previewView.renderJob = null
        previewView.pendingRender?.let { previewView.removeCallbacks(it) }
        previewView.pendingRender = null
        previewView.onRendered = null
        previewView.renderVersion++
        previewView.clearContent()
    }

    /**
     * Bumps the generation and clears the transition, then redraws only if asked to and if the
     * latest state differs from the one drawn under the animation. For example, if A was drawn at
     * the start and a same-key rebind brought B, B is rendered here with its impression.
     */
    fun completeAnimation(applyPending: Boolean) {
        val model = latestModel
        val shouldRender = applyPending && model != null && model.state != pendingRenderState
        transitionHelper.generation += 1
        transitionHelper.clearTransition(true)
        pendingRenderState = null
        if (shouldRender && model != null) {
            renderState(model.state, model, reportImpression = true)
        }
    }

    override fun isCollapsed(): Boolean = transitionHelper.running

    /**
     * Reports a visible card only for a selected successful model with both ids present, once no
     * transition is running and the view is attached, shown, not fully transparent and at least
     * partly on screen.
     */
    fun reportImpressionIfVisible() {
        if (transitionHelper.running) {
            return
        }
        val model = latestModel ?: return
        val state = model.state
        if (!model.isSelected || state.status != CyroTorProCardStatus.SUCCESS) {
            return
        }
        if (state.localRequestId.isNullOrBlank() || state.serverSolutionId.isNullOrBlank()) {
            return
        }
        // Alpha above zero excludes a card hidden at the start of an entry or transition
        // animation.
        if (!itemView.isAttachedToWindow || !itemView.isShown || itemView.alpha <= 0f) {
            return
        }
        val visibleRect = Rect()
        // getGlobalVisibleRect returns false when the view is fully clipped, so an off-screen card
        // is not reported.
        if (itemView.getGlobalVisibleRect(visibleRect) && !visibleRect.isEmpty) {
            model.onCardVisible(state)
        }
    }

    /**
     * The transition is stopped without redrawing, then view transforms, loading animations and
     * preview work are reset before the state references are dropped.
     */
    override fun onRelease() {
        completeAnimation(applyPending = false)
        CardAnimationUtils.resetViewState(itemView)
        resetLoading()
        resetAnswerPreview()
        renderedState = null
        latestModel = null
        transitionHelper.originalParent = null
    }

    /**
     * Leaves the lottie at frame 0 and the rotating border hidden, and clears the step controller
     * so the next loading phase starts without a slide.
     */
    fun resetLoading() {
        binding.cardLoadingLottie.cancelAnimation()
        binding.cardLoadingLottie.progress = 0f
        binding.cardBorderAnimation.stopRotation()
        ViewExtensions.setVisible(binding.cardBorderAnimation, false)
        val controller = loadingStepAnimator
        controller.animatorSet?.cancel()
        controller.animatorSet = null
        controller.currentStep = null
        controller.animatingStep = null
        controller.resetAnimatedViews()
    }
}

/**
 * T is not reified, so the cast is unchecked here and a view of the wrong type fails with
 * ClassCastException at the call site. A missing view throws with the ID's resource name.
 */
@Suppress("UNCHECKED_CAST")
private fun <T : View> requireChildView(root: View, id: Int): T =
    ViewFinder.findChildViewById(id, root) as T?
        ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
