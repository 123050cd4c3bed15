/*
 * Shows one feed card whose content follows a CyroTorUiState model, inflating each stub layout
 * only when its slot is first shown. bind picks one of three paths: keep a running scale
 * animation, play an entrance animation through ResultItemAnimator with rendering done in its
 * onPrepare step, or call render directly. render sets margins and slot visibility, then passes
 * answer, error, progress and dismissed content to a CyroTorCymemexCardRenderer that is created
 * once and reused. onShow attaches a lifecycle observer and a pre-draw listener, and
 * releaseInternal removes them. Looping animations play only while that lifecycle is resumed and
 * the view is attached.
 */
package com.pribelor.business.concurrent_solving.result

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePaddingRelative
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.viewbinding.ViewBinding
import com.bytedance.android.ehi.ui.view.button.GButton
import com.bytedance.common.utility.UIUtils
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.concurrent_solving.model.CyroTorCymemexImageRole
import com.pribelor.business.concurrent_solving.model.CyroTorUiState
import com.pribelor.business.concurrent_solving.model.ProCardChangeTracker
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.setVisible
import databinding.CymemexCardBinding
import databinding.DemoLoadingBinding
import databinding.EntranceBinding
import databinding.HistoryLoadingBinding
import databinding.PreparingBinding
import databinding.PurchaseGuideBinding
import databinding.ResultCardBinding
import feed.list.FeedItem
import feed.holder.BaseViewHolder

class CyroTorCymemexCardViewHolder(
    view: View,
) : BaseViewHolder<FeedItem>(view) {
    /**
     * Root binding of the card; each content area below is a stub that is inflated on demand
     * through its Lazy.
     */
    private val binding = CymemexCardBinding.bind(view)
    /**
     * Unsynchronized lazies, so they must only be touched from the UI thread. The Lazy makes sure
     * each stub is inflated at most once, and ifInitialized/setSlotVisible let hidden slots stay
     * uninflated.
     */
    private val entranceContent = lazy(LazyThreadSafetyMode.NONE) {
        EntranceBinding.bind(binding.entranceContent.inflate())
    }
    private val cardContent = lazy(LazyThreadSafetyMode.NONE) {
        ResultCardBinding.bind(binding.cardContent.inflate())
    }
    private val historyLoadingContent = lazy(LazyThreadSafetyMode.NONE) {
        HistoryLoadingBinding.bind(binding.historyLoadingContent.inflate())
    }
    private val preparingContent = lazy(LazyThreadSafetyMode.NONE) {
        PreparingBinding.bind(binding.preparingContent.inflate())
    }
    private val demoLoadingContent = lazy(LazyThreadSafetyMode.NONE) {
        // The tutor avatar is set once at inflation, not on every bind.
        DemoLoadingBinding.bind(binding.demoLoadingContent.inflate()).also {
            it.tutorAvatar.setActualImageResource(
                com.renvenia.android.h.intelligence.R.drawable.concurrent_solving_cymemex_expert_avatar,
            )
        }
    }
    private val purchaseGuideContent = lazy(LazyThreadSafetyMode.NONE) {
        PurchaseGuideBinding.bind(binding.purchaseGuideContent.inflate())
    }
    private val progressHelper = ResultItemAnimator(itemView)
    private val stateRenderer = ProCardChangeTracker()
    /**
     * Last bound item. The renderer's onFeedback lambda reads it at click time, so feedback goes
     * to the current item even though the renderer was built with an earlier one.
     */
    private var feedItem: CyroTorCymemexCardFeedItem? = null
    /**
     * Set in onShow and cleared in releaseInternal so listeners are never registered twice.
     */
    private var treeObserver: ViewTreeObserver? = null
    private var lifecycle: Lifecycle? = null
    private var renderer: CyroTorCymemexCardRenderer? = null
    private var requestId: String? = null
    private val preDrawListener = CymemexCardPreDrawListener(this)

    /**
     * Pausing stops every looping animation. Resuming does not restart them blindly: the update
     * methods check state, isPro, attachment and isResumed again.
     */
    private val lifecycleObserver = object : DefaultLifecycleObserver {
        override fun onPause(owner: LifecycleOwner) {
            historyLoadingContent.ifInitialized { it.historyShimmer.stopShimmer(true) }
            preparingContent.ifInitialized {
                it.loadingLottie.cancelAnimation()
                it.cardBorderAnimation.stopRotation()
            }
            demoLoadingContent.ifInitialized {
                it.loadingLottie.cancelAnimation()
                it.cardBorderAnimation.stopRotation()
            }
            stateRenderer.updateValue(null, false)
        }

        override fun onResume(owner: LifecycleOwner) {
            updateHistoryLoadingAnimation()
            updatePreparingAnimation()
            // Forces a redraw after resume.
            itemView.postInvalidate()
        }
    }

    /**
     * Null data returns early; a non-null item of another type throws at the cast.
     */
    override fun bind(data: FeedItem?) {
        val item = data as CyroTorCymemexCardFeedItem? ?: return
        // The previous model is captured before feedItem is overwritten so the state transition
        // can be checked.
        val prev = feedItem?.model
        feedItem = item

        // Keep the running scale animation when the hidden state is bound again.
        val progressAnimationActive = progressHelper.scaleAnimatorSet?.isRunning == true
        // Example: a Pro item bound Hidden then Hidden again while the scale animator runs returns
        // here without cancelling or re-rendering.
        val ongoingProgressSkip = item.isPro &&
            progressAnimationActive &&
            prev == CyroTorUiState.CyroTorHiddenState &&
            item.model == CyroTorUiState.CyroTorHiddenState
        if (ongoingProgressSkip) return

        // Any other in-flight animation is cancelled before a new path is chosen.
        progressHelper.cancelAnimations()
        // A Pro item moving from Idle to Hidden animates in, and render runs inside onPrepare
        // instead of immediately.
        if (
            item.isPro &&
            prev == CyroTorUiState.CyroTorIdleState &&
            item.model == CyroTorUiState.CyroTorHiddenState
        ) {
            progressHelper.animateIn(
                showBadge = item.showBadge,
                timestamp = item.timestamp,
                onPrepare = { render(item) },
                onCleanup = {},
            )
        } else {
            render(item)
            // tryConsume guards the scale-in so it runs once per info, and only when there is a
            // model to show.
            item.info?.takeIf { item.model != null && it.tryConsume() }?.let {
                ProCardAnimationUtils.animateScaleIn(binding.root, it.rangeEnd, null)
            }
        }
    }

    private fun render(item: CyroTorCymemexCardFeedItem) {
        val model = item.model
        val hasCardState = model != null
        // These four placeholder states each have their own slot (Empty→history, Idle→demo,
        // Offline→preparing, Hidden→purchase guide), so the result card stays hidden. This local
        // is unrelated to item.isLoading used for the entrance below.
        val isLoading = model == CyroTorUiState.CyroTorEmptyState ||
            model == CyroTorUiState.CyroTorIdleState ||
            model == CyroTorUiState.CyroTorOfflineState ||
            model == CyroTorUiState.CyroTorHiddenState

        // Example: an unfinished Answer state gets topMargin 0 and bottomMargin models_gap. A
        // finished Error state gets the entrance top margin and bottom 0. Idle and Hidden never
        // get the top margin.
        binding.root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = if (
                hasCardState &&
                item.isFinished &&
                model != CyroTorUiState.CyroTorIdleState &&
                model != CyroTorUiState.CyroTorHiddenState
            ) {
                binding.root.resources
                    .getDimensionPixelSize(R.dimen.concurrent_solving_cymemex_entrance_position_top_margin)
            } else {
                0
            }
            bottomMargin = if (hasCardState && !item.isFinished) {
                binding.root.resources
                    .getDimensionPixelSize(R.dimen.concurrent_solving_cymemex_models_gap)
            } else {
                0
            }
        }
        // With a null model the whole card is hidden, and every slot below ends up hidden too.
        binding.root.setVisible(hasCardState)
        // setSlotVisible inflates a stub only to show it, so slots that were never needed stay
        // uninflated.
        entranceContent.setSlotVisible(item.isCrowdsourced)
        cardContent.setSlotVisible(
            hasCardState && !item.isCrowdsourced && !isLoading,
        )
        historyLoadingContent.setSlotVisible(
            model == CyroTorUiState.CyroTorEmptyState,
        )
        // This runs after the history slot is made visible, because the shimmer update only acts
        // on an inflated slot.
        updateHistoryLoadingAnimation()

        val isPrepareState = model == CyroTorUiState.CyroTorOfflineState
        val isTrackingState = model == CyroTorUiState.CyroTorHiddenState
        demoLoadingContent.setSlotVisible(
            model == CyroTorUiState.CyroTorIdleState,
        )
        preparingContent.setSlotVisible(isPrepareState)
        purchaseGuideContent.setSlotVisible(isTrackingState)
        updatePreparingAnimation()

        // The entrance is only touched if it was inflated. It is enabled and fully opaque when
        // item.isLoading, otherwise dimmed to 0.6. A click handler is set only for crowdsourced
        // loading items.
        entranceContent.ifInitialized {
            it.root.isEnabled = item.isLoading
            it.root.alpha = if (item.isLoading) 1f else 0.6f
            it.root.setOnClickListener(
                if (item.isCrowdsourced && item.isLoading) {
                    View.OnClickListener { item.onEntranceClick.invoke() }
                } else {
                    null
                },
            )
        }

        // For these cases the card content is not drawn. The renderer drops its state and bumps
        // boundPosition, so the next render starts with a different request number.
        if (model == null || item.isCrowdsourced || isLoading) {
            renderer?.let {
                it.displayState = null
                it.boundPosition += 1
                it.reset()
            }
            return
        }

        // The renderer is created the first time card content is needed; cardContent.value
        // inflates that stub. The preview and recovery callbacks come from the item bound at that
        // moment.
        val currentRenderer = renderer ?: CyroTorCymemexCardRenderer(
            binding = cardContent.value,
            onPreviewImage = item.onImagePreview,
            onRecovery = item.onRecoveryClick,
            onFeedback = { answerTarget, helpful ->
                feedItem?.onFeedbackClick?.invoke(answerTarget, helpful)
            },
        ).also { renderer = it }
        val previousState = currentRenderer.displayState
        currentRenderer.displayState = model
        // Same answer target and images: only the feedback row is rebound, and images are not
        // reloaded.
        if (
            previousState is CyroTorUiState.CyroTorAnswerState &&
            model is CyroTorUiState.CyroTorAnswerState &&
            previousState.target == model.target &&
            previousState.images == model.images
        ) {
            currentRenderer.bindFeedback(model)
            return
        }

        // Pre-increment, so every full render passes a new number to its image loads. This local
        // shadows the requestId field.
        val requestId = ++currentRenderer.boundPosition
        // Progress to progress updates in place. Tracks animate only if an earlier scale exists
        // and the progress view is on screen.
        if (
            previousState is CyroTorUiState.CyroTorProgressState &&
            model is CyroTorUiState.CyroTorProgressState
        ) {
            currentRenderer.renderProgress(
                state = model,
                animateTracks = currentRenderer.lastProgressScale != null &&
                    currentRenderer.binding.progressContent.isShown,
            )
            return
        }

        // Every other change clears the renderer first. Empty, Offline, Idle and Hidden cannot
        // reach this point because of the early return above, and Loading is drawn as the cleared
        // card.
        currentRenderer.reset()
        when (model) {
            CyroTorUiState.CyroTorLoadingState,
            CyroTorUiState.CyroTorEmptyState,
            CyroTorUiState.CyroTorOfflineState,
            CyroTorUiState.CyroTorIdleState,
            CyroTorUiState.CyroTorHiddenState,
            -> Unit
            is CyroTorUiState.CyroTorProgressState -> {
                currentRenderer.renderProgress(model, animateTracks = false)
            }
            is CyroTorUiState.CyroTorAnswerState -> {
                currentRenderer.applyCardPadding(
                    top = false,
                    bottom = false,
                )
                currentRenderer.binding.answerContent.isVisible = true
                // Only the first image of each role is used; either may be null.
                val answerImage = model.images.firstOrNull {
                    it.role == CyroTorCymemexImageRole.ANSWER
                }
                val explanationImage = model.images.firstOrNull {
                    it.role == CyroTorCymemexImageRole.EXPLANATION
                }
                // The gap above the explanation exists only when an answer image precedes it.
                currentRenderer.binding.explanationSlot.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    topMargin = if (answerImage != null) {
                        currentRenderer.binding.root.resources
                            .getDimensionPixelSize(R.dimen.concurrent_solving_cymemex_answer_gap)
                    } else {
                        0
                    }
                }
                // The callback sizes the view to the loaded output and clears dimensionRatio so
                // the explicit size wins. It skips the layout update when the size already
                // matches.
                currentRenderer.bindExampleImage(
                    answerImage,
                    currentRenderer.binding.answerSlot,
                    currentRenderer.binding.answerImage,
                    requestId,
                    { view, outputSize ->
                        if (
                            view.width != outputSize.width ||
                            view.height != outputSize.height
                        ) {
                            view.updateLayoutParams<ConstraintLayout.LayoutParams> {
                                width = outputSize.width
                                height = outputSize.height
                                dimensionRatio = null
                            }
                        }
                    },
                )
                currentRenderer.bindExampleImage(
                    explanationImage,
                    currentRenderer.binding.explanationSlot,
                    currentRenderer.binding.explanationImage,
                    requestId,
                    { view, outputSize ->
                        if (
                            view.width != outputSize.width ||
                            view.height != outputSize.height
                        ) {
                            view.updateLayoutParams<ConstraintLayout.LayoutParams> {
                                width = outputSize.width
                                height = outputSize.height
                                dimensionRatio = null
                            }
                        }
                    },
                )
                currentRenderer.bindFeedback(model)
            }
            is CyroTorUiState.CyroTorErrorState -> {
                currentRenderer.applyCardPadding(
                    top = false,
                    bottom = true,
                )
                currentRenderer.binding.errorContent.isVisible = true
                currentRenderer.binding.errorTitle.setText(model.title)
                // Title and description are hidden when null or blank.
                currentRenderer.binding.errorTitle.isVisible = !model.title.isNullOrBlank()
                val description = model.description
                currentRenderer.binding.errorDescription.isVisible = !description.isNullOrBlank()
                currentRenderer.binding.errorDescription.text = description
                // At most two examples: with three, only the first two show; with zero, both
                // containers are hidden and no load starts.
                val images = model.exampleImages.take(2)
                currentRenderer.binding.singleExampleSlot.isVisible = images.size == 1
                currentRenderer.binding.multiExamples.isVisible = images.size == 2
                when (images.size) {
                    1 -> currentRenderer.loadImageWhenLaidOut(
                        images[0],
                        currentRenderer.binding.singleExampleImage,
                        requestId,
                    )
                    2 -> {
                        currentRenderer.binding.firstExampleSlot.isVisible = true
                        currentRenderer.binding.secondExampleSlot.isVisible = true
                        currentRenderer.loadImageWhenLaidOut(
                            images[0],
                            currentRenderer.binding.firstExampleImage,
                            requestId,
                        )
                        currentRenderer.loadImageWhenLaidOut(
                            images[1],
                            currentRenderer.binding.secondExampleImage,
                            requestId,
                        )
                    }
                }
                // The recovery button shows only when a text resource is given, with a camera icon
                // and gap when showsCameraIcon is set; otherwise it is hidden.
                model.recoveryTextRes?.let { textRes ->
                    val label = currentRenderer.binding.root.context.getString(textRes)
                    currentRenderer.binding.recoveryButton.setButtonState(
                        if (model.showsCameraIcon) {
                            GButton.ButtonState.IconText(
                                currentRenderer.binding.root.resources
                                    .getDimensionPixelSize(R.dimen.concurrent_solving_cymemex_reupload_icon_gap),
                                ContextCompat.getDrawable(
                                    currentRenderer.binding.root.context,
                                    R.drawable.concurrent_solving_cymemex_camera,
                                ),
                                label,
                            )
                        } else {
                            GButton.ButtonState.Text(label)
                        },
                    )
                    currentRenderer.binding.recoveryButton.isVisible = true
                    currentRenderer.binding.recoveryButton.setOnClickListener {
                        currentRenderer.onRecovery.invoke()
                    }
                } ?: run {
                    currentRenderer.binding.recoveryButton.isVisible = false
                }
            }
            // Min height of 215dp and bottom padding of 20dp are converted to pixels with the
            // application context's density.
            CyroTorUiState.CyroTorDismissedState -> {
                currentRenderer.applyCardPadding(
                    top = false,
                    bottom = false,
                )
                currentRenderer.binding.root.minimumHeight =
                    UIUtils.dip2Px(BaseApplication.instance, 215f).toInt()
                currentRenderer.binding.root.updatePaddingRelative(
                    bottom = UIUtils.dip2Px(BaseApplication.instance, 20f).toInt(),
                )
                currentRenderer.binding.queryErrorContent.isVisible = true
                currentRenderer.binding.queryRetryButton.setOnClickListener {
                    currentRenderer.onRecovery.invoke()
                }
            }
        }
    }

    /**
     * Full teardown on recycle. feedItem is cleared before updatePreparingAnimation so both
     * loading animations compute as not playing and stop.
     */
    private fun release() {
        progressHelper.cancelAnimations()
        releaseInternal()
        feedItem = null
        historyLoadingContent.ifInitialized { it.historyShimmer.stopShimmer(true) }
        updatePreparingAnimation()
        binding.root.animate().cancel()
        ProCardAnimationUtils.resetViewState(binding.root)
        entranceContent.ifInitialized { it.root.setOnClickListener(null) }
        renderer?.let {
            it.displayState = null
            it.boundPosition += 1
            it.reset()
        }
    }

    /**
     * Detaches the pre-draw listener and lifecycle observer. onShow calls it first, so repeated
     * shows never double-register.
     */
    private fun releaseInternal() {
        historyLoadingContent.ifInitialized { it.historyShimmer.stopShimmer(true) }
        // Removing a listener from a dead ViewTreeObserver throws, so the observer is checked
        // first.
        treeObserver?.let { if (it.isAlive) it.removeOnPreDrawListener(preDrawListener) }
        treeObserver = null
        lifecycle?.removeObserver(lifecycleObserver)
        lifecycle = null
        stateRenderer.updateValue(null, false)
        requestId = null
    }

    /**
     * False before onShow and after release, when no lifecycle is held.
     */
    private fun isResumed(): Boolean {
        val lifecycle = lifecycle ?: return false
        return lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
    }

    /**
     * True only for a Pro item in a resumed, attached, visible card showing an answer where the
     * answer or explanation image has a non-empty on-screen rectangle.
     */
    fun isAnswerImageShown(): Boolean {
        val item = feedItem ?: return false
        if (!item.isPro || !isResumed()) return false
        if (!itemView.isAttachedToWindow || !itemView.isShown || itemView.alpha <= 0f) return false

        val state = renderer?.displayState
        if (state !is CyroTorUiState.CyroTorAnswerState) return false

        val views = renderer?.binding ?: return false
        return listOf(views.answerImage, views.explanationImage).any { view ->
            val rect = Rect()
            view.isShown &&
                view.alpha > 0f &&
                view.getGlobalVisibleRect(rect) &&
                !rect.isEmpty
        }
    }

    /**
     * The same gates as above, applied to the whole item instead of its images.
     */
    fun isItemShown(): Boolean {
        val item = feedItem ?: return false
        if (!item.isPro || !isResumed()) return false
        if (!itemView.isAttachedToWindow || !itemView.isShown || itemView.alpha <= 0f) return false
        val rect = Rect()
        return itemView.getGlobalVisibleRect(rect) && !rect.isEmpty
    }

    /**
     * The shimmer runs only for a Pro item in the Empty state while attached and resumed;
     * otherwise it is stopped. An uninflated slot is left alone.
     */
    private fun updateHistoryLoadingAnimation() {
        val item = feedItem
        val shouldPlay = item != null &&
            item.model == CyroTorUiState.CyroTorEmptyState &&
            item.isPro &&
            itemView.isAttachedToWindow &&
            isResumed()
        if (!shouldPlay) {
            historyLoadingContent.ifInitialized { it.historyShimmer.stopShimmer(true) }
            return
        }
        historyLoadingContent.ifInitialized {
            it.historyShimmer.updateShimmer()
        }
    }

    /**
     * Idle drives the demo loading slot and Offline drives the preparing slot, so at most one
     * plays. playAnimation is skipped when already animating to avoid restarting the Lottie.
     */
    private fun updatePreparingAnimation() {
        val item = feedItem
        val preparingPlaying = item != null &&
            item.model == CyroTorUiState.CyroTorOfflineState &&
            item.isPro &&
            itemView.isAttachedToWindow &&
            isResumed()
        val isDemoLoading = item != null &&
            item.model == CyroTorUiState.CyroTorIdleState &&
            item.isPro &&
            itemView.isAttachedToWindow &&
            isResumed()
        demoLoadingContent.ifInitialized {
            if (isDemoLoading) {
                if (!it.loadingLottie.isAnimating) {
                    it.loadingLottie.playAnimation()
                }
                it.cardBorderAnimation.startRotation()
            } else {
                it.loadingLottie.cancelAnimation()
                it.cardBorderAnimation.stopRotation()
            }
        }
        preparingContent.ifInitialized {
            if (preparingPlaying) {
                if (!it.loadingLottie.isAnimating) {
                    it.loadingLottie.playAnimation()
                }
                it.cardBorderAnimation.startRotation()
            } else {
                it.loadingLottie.cancelAnimation()
                it.cardBorderAnimation.stopRotation()
            }
        }
    }

    override fun onViewRecycled() {
        release()
    }

    /**
     * The lifecycle comes from the view tree and may be null, in which case isResumed stays false
     * and no looping animation starts.
     */
    override fun onShow() {
        releaseInternal()
        lifecycle = itemView.findViewTreeLifecycleOwner()?.lifecycle
        lifecycle?.addObserver(lifecycleObserver)
        updatePreparingAnimation()
        treeObserver = itemView.viewTreeObserver
        treeObserver?.addOnPreDrawListener(preDrawListener)
        updateHistoryLoadingAnimation()
    }

    /**
     * Stops animations and listeners but keeps feedItem and the renderer, so a later onShow can
     * resume from the same state.
     */
    override fun onViewDetachedFromWindow() {
        progressHelper.cancelAnimations()
        releaseInternal()
        preparingContent.ifInitialized {
            it.loadingLottie.cancelAnimation()
            it.cardBorderAnimation.stopRotation()
        }
        demoLoadingContent.ifInitialized {
            it.loadingLottie.cancelAnimation()
            it.cardBorderAnimation.stopRotation()
        }
    }

    /**
     * Runs the block only on an already-created value and never forces inflation.
     */
    private inline fun <T> Lazy<T>.ifInitialized(block: (T) -> Unit) {
        if (isInitialized()) {
            block(value)
        }
    }

    /**
     * Showing inflates the slot if needed. Hiding only affects a slot that already exists.
     */
    private fun Lazy<out ViewBinding>.setSlotVisible(isVisible: Boolean) {
        if (isVisible || isInitialized()) {
            value.root.setVisible(isVisible)
        }
    }
}
