/*
 * Shows the third deep-thinking loading stage inside a fading container. bind ignores every state
 * except an S3 deep-thinking loading. innerBindUIState then compares the new loading with the last
 * one to swap the content holder between placeholder and thinking content, to handle the finish of
 * the source-and-thinking stage once, to restart the elapsed-seconds counter on first show and to
 * change the max height when the collapse style changes. Height and scroll changes of the scroll
 * wrapper recompute the top and bottom fade masks, which the wrapper reads through lambdas.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.bytedance.common.utility.UIUtils
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIAction
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIState
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIState.Normal.ModelStageUIState.Loading
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.safeLaunch
import com.ss.android.common.utility.extension.visibleOrGone
import com.ss.android.ui_standard.fadeinoutlayout.FadeInOutConstraintLayoutV2

import app.ui.binding2.DeepThinkingPairBinding
import ui.click.DebouncedClickListener
import logging.Logger
import mvi.Action

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@SuppressLint("ClickableViewAccessibility")
class DeepThinkingLoadingStage3ViewHolder(
    parent: FadeInOutConstraintLayoutV2,
    private val lifecycleOwner: LifecycleOwner,
    private val reduce: (Action) -> Unit,
    private val getTimeCounter: () -> TimeCounter
) : DeepThinkingLoadingView {

    private val parent: ViewGroup = parent

    private val binding: DeepThinkingPairBinding =
        DeepThinkingPairBinding.inflate(LayoutInflater.from(parent.context), parent, false)

    /**
     * Holds the previous state so each bind can detect changes. Null means nothing has been bound
     * yet, which marks the first show.
     */
    private var lastLoading: Loading.DeepThinkingLoading? = null

    private var lastModelType: UIState.Normal.ModelKeyState? = null

    /**
     * Owns the scroll wrapper's current child holder, which bindThinkingContent replaces when the
     * content type changes.
     */
    private val thinkingContentManager: StageStateHolder =
        StageStateHolder(binding.contentScrollWrapper, lifecycleOwner, reduce)

    /**
     * Max content height for the half style: 200 dp converted to pixels.
     */
    private val halfHeight = UIUtils.dip2Px(BaseApplication.getInstance(), 200f).toInt()

    /**
     * The wrapper reads these two flags through the lambdas registered in init, so they are not
     * pushed to it.
     */
    private var needTopMask = false

    private var needBottomMask = false

    private var isUserScrolling = false

    /**
     * Caches the last height and scroll offset so the mask recompute runs only when one of them
     * changes.
     */
    private var lastContentHeight = 0

    private var lastScrollY = 0

    init {
        initContentArea()
        binding.contentScrollWrapper.setInTimeNeedTopMask { needTopMask }
        binding.contentScrollWrapper.setInTimeNeedBottomMask { needBottomMask }
        // Clears the scrolling flag once no touch has arrived for 500 ms.
        val scrollEndDebouncer = DebouncedClickListener(500L) { isUserScrolling = false }
        // Returning false leaves the touch to the scroll wrapper, so this listener only observes
        // touches.
        binding.contentScrollWrapper.setOnTouchListener { _, _ ->
            isUserScrolling = true
            scrollEndDebouncer.trigger()
            false
        }
    }

    private val relayoutRunnable = Runnable { binding.contentScrollWrapper.requestLayout() }

    private val invalidateRunnable = Runnable { binding.contentScrollWrapper.invalidate() }

    private fun initContentArea() {
        val onLayoutChange: () -> Unit = onLayoutChange@{
            val content = binding.contentScrollWrapper
            // A layout pass that keeps, say, height 600 and scrollY 0 does nothing, not even an
            // invalidate.
            if (content.height == lastContentHeight && content.scrollY == lastScrollY) {
                return@onLayoutChange
            }
            lastContentHeight = content.height
            lastScrollY = content.scrollY
            // The top mask shows once the content has scrolled down at all. The bottom mask shows
            // while there is more content below.
            needTopMask = content.scrollY > 0
            needBottomMask = content.canScrollVertically(1)
            content.invalidate()
        }
        // Content, layout and scroll changes all go through the same guarded recompute.
        thinkingContentManager.onContentChanged = { onLayoutChange() }
        binding.contentScrollWrapper.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> onLayoutChange() }
        binding.contentScrollWrapper.setOnScrollChangeListener { _, _, _, _, _ -> onLayoutChange() }
    }

    override fun bind(
        modelType: UIState.Normal.ModelKeyState,
        uiState: UIState.Normal.ModelStageUIState
    ) {
        // Any other stage or style is ignored, and lastLoading stays as it was.
        if (!(uiState is Loading.DeepThinkingLoading && uiState.style == Loading.DeepThinkingLoading.StageType.S3)) {
            return
        }

        innerBindUIState(modelType, uiState)
    }

    private fun innerBindUIState(modelType: UIState.Normal.ModelKeyState, loading: Loading.DeepThinkingLoading) {
        val previousLoading = lastLoading
        Logger.dOnlyDebug("jdoe-test", "innerBindUIState: " + UIState.toDebugString(loading.stage3), true)
        // True when finishInfo.first is set in the SourceAndThinking stage but was not set in the
        // previous loading, or there was no previous loading. This makes the finish handling below
        // run once per transition.
        val isTaskFinish =
            loading.stage3.stage == Loading.DeepThinkingLoading.Stage3.DeepThinkingStage.SourceAndThinking &&
                loading.stage3.finishInfo.first &&
                previousLoading?.stage3?.finishInfo?.first != true
        val isFirstShow = previousLoading == null
        binding.contentScrollWrapper.visibleOrGone(loading.stage3.shouldShow())
        bindThinkingContent(modelType, loading, previousLoading, loading.stage3.style)

        if (isTaskFinish) {
            // Height animation is switched off before the finish relayouts. Close and half styles
            // wait for the scroll animation before relayout and for the content fade before
            // redraw; full relayouts at once.
            binding.contentScrollWrapper.setNeedAnimHeight(false)
            when (loading.stage3.style) {
                DeepThinkingLoadingViewHolder.Style.close, DeepThinkingLoadingViewHolder.Style.half -> {
                    lifecycleOwner.lifecycleScope.safeLaunch {
                        delay(binding.contentScrollWrapper.scrollDuration)
                        relayoutRunnable.run()
                    }

                    lifecycleOwner.lifecycleScope.safeLaunch {
                        delay(binding.contentScrollWrapper.contentFadeInAnimTime)
                        invalidateRunnable.run()
                    }
                }
                DeepThinkingLoadingViewHolder.Style.full -> {
                    relayoutRunnable.run()
                }
            }
            // The elapsed seconds are read before reduce, so the finish action carries the time at
            // this bind.
            val elapsedTimeSeconds = timeCounter().seconds.value

            reduce(UIAction.DeepThinkingFinishAction(elapsedTimeSeconds, modelType, loading))
            Logger.dOnlyDebug("DeepThinkingLoadingStage3ViewHolder", "toFinish", true)
            binding.contentScrollWrapper.let {
                // 延迟执行适配
                it.postDelayed({
                    binding.contentScrollWrapper.requestLayout()
                }, it.scrollDuration)
            }
        }
        // On first show the counter is reset to 0. Any running job is cancelled, so only one
        // ticker runs. A new loop in the counter's scope then adds 1 every second until its job is
        // cancelled.
        if (isFirstShow) {
            val counter = timeCounter()
            counter.job?.cancel(null)
            counter.mutableSeconds.value = 0
            val restartedCounter = timeCounter()
            restartedCounter.job?.cancel(null)
            restartedCounter.job = restartedCounter.scope.launch {
                while (true) {
                    delay(1000)
                    restartedCounter.mutableSeconds.value = restartedCounter.mutableSeconds.value + 1
                }
            }
        }

        // This also runs on the first bind, where lastStyle is null. Height animation is enabled
        // and the max height is set: unbounded for full, 200 dp for half, 0 for close.
        val lastStyle = previousLoading?.stage3?.style
        if (loading.stage3.style != lastStyle) {
            binding.contentScrollWrapper.setNeedAnimHeight(true)

            fun DeepThinkingContentLayout.updateHeight(style: DeepThinkingLoadingViewHolder.Style) {
                // 设置折叠态了
                setMaxHeight(when(style) {
                    DeepThinkingLoadingViewHolder.Style.full -> Int.MAX_VALUE
                    DeepThinkingLoadingViewHolder.Style.half -> halfHeight
                    DeepThinkingLoadingViewHolder.Style.close -> 0
                })
                // Layout is requested now and again from the message queue after the max height
                // changes.
                requestLayout()
                post {
                    requestLayout()
                }
            }

            binding.contentScrollWrapper.updateHeight(loading.stage3.style)

            // Height animation is turned off again once the content fade-in time has passed.
            binding.contentScrollWrapper.postDelayed({
                binding.contentScrollWrapper.setNeedAnimHeight(false)
            }, binding.contentScrollWrapper.contentFadeInAnimTime)
        }
        lastModelType = modelType
        lastLoading = loading
    }

    private fun bindThinkingContent(
        modelType: UIState.Normal.ModelKeyState,
        loading: Loading.DeepThinkingLoading,
        previousLoading: Loading.DeepThinkingLoading?,
        style: DeepThinkingLoadingViewHolder.Style
    ) {
        val manager = thinkingContentManager
        val stage3 = loading.stage3
        // Nothing to show yet: no thinking text, no sources and only an unnamed entry.
        val hasNoContent = stage3.thinkingText == null &&
            stage3.sourceList.items.isEmpty() &&
            loading.stage3.finishInfo.second.size == 1 &&
            loading.stage3.finishInfo.second.keys.firstOrNull().isNullOrEmpty()
        // The thinking content holder is used when there is something to show and no placeholder
        // is requested; otherwise the placeholder is used. A holder of the right type is kept, so
        // views are rebuilt only when the type changes.
        if (!stage3.showPlaceholder && !hasNoContent) {
            val current = manager.currentHolder
            if (current !is R2ThinkingContentViewHolder) {
                if (current != null) {
                    clearContent(manager)
                }
                val holder = R2ThinkingContentViewHolder(manager.container, manager.lifecycleOwner, manager.reduce)
                // Each child's layout listener is added here and removed in clearContent before
                // the views are dropped.
                holder.binding.root.addOnLayoutChangeListener(manager.childLayoutChangeListener)
                manager.container.addView(holder.binding.root)
                manager.currentHolder = holder
            }
        } else {
            val current = manager.currentHolder
            if (current !is PlaceholderContentViewHolder) {
                if (current != null) {
                    clearContent(manager)
                }
                val holder = PlaceholderContentViewHolder(manager.container, manager.lifecycleOwner)
                holder.binding.root.addOnLayoutChangeListener(manager.childLayoutChangeListener)
                manager.container.addView(holder.binding.root)
                manager.currentHolder = holder
            }
        }
        // The current holder, new or kept, is rebound on every call with both the current and the
        // previous loading.
        manager.currentHolder?.bind(modelType, loading, previousLoading, style)
    }

    private fun clearContent(manager: StageStateHolder) {
        // Listeners are detached before removeAllViews so removed children stop notifying the
        // manager.
        for (child in manager.container.children) {
            child.removeOnLayoutChangeListener(manager.childLayoutChangeListener)
        }
        manager.container.removeAllViews()
    }

    /**
     * Asks the provider for a counter on each call.
     */
    fun timeCounter(): TimeCounter = getTimeCounter()

    override val contentLayout: DeepThinkingContentLayout
        get() = binding.root

    /**
     * Builds new params on each read: full width and wrap-content height.
     */
    override val layoutParams: ConstraintLayout.LayoutParams
        get() = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
}
