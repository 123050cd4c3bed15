/*
 * Renders the third deep-thinking loading stage. bind handles only DeepThinkingLoading states of
 * type S3: it fills the helper's container with an R1ThinkingViewHolder or an
 * R2ThinkingContentViewHolder, then sets the scroll wrapper's height, masks and timer by comparing
 * the new state with lastState. The mask flags are read back by the wrapper through lambdas set in
 * init, so a change shows only after invalidate. The finish path runs when stage3Pair.first turns
 * true in the SourceAndThinking stage, and it dispatches DeepThinkingFinishAction through reduce.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking

import app.dispatch.ViewAction
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bytedance.common.utility.UIUtils
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIAction
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIState
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.safeLaunch
import com.ss.android.common.utility.extension.visibleOrGone
import com.ss.android.ui_standard.fadeinoutlayout.FadeInOutConstraintLayoutV2
import databinding.FullpagePplModelStageDeepThinkLoadingStage3LayoutBinding
import ui.click.DebouncedClickListener
import kotlinx.coroutines.delay
import logging.AppLogger

@SuppressLint("ClickableViewAccessibility")
class DeepThinkingLoadingStage3ViewHolder(
    parent: FadeInOutConstraintLayoutV2,
    val lifecycleOwner: LifecycleOwner,
    val reduce: (ViewAction) -> Unit,
    val getTimeCounter: () -> TimeCounter
) : DeepThinkingLoadingComponent {

    val parent: ViewGroup = parent

    /**
     * Inflated without attaching to parent; getLayout and getLayoutParams expose the root and its
     * MATCH_PARENT by WRAP_CONTENT params.
     */
    val binding = FullpagePplModelStageDeepThinkLoadingStage3LayoutBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )

    /**
     * Holds the container, current content holder and layout listener that bind swaps; it shares
     * the scroll wrapper, lifecycleOwner and reduce with the content holders.
     */
    val helper: DeepThinkingContext = DeepThinkingContext(binding.contentScrollWrapper, lifecycleOwner, reduce)

    // max height of the content area in half style
    val fadeInDistance =
        UIUtils.dip2Px(BaseApplication.appContext, 200f).toInt()

    var needAnimHeightFlag = false
    /**
     * Read lazily by the wrapper's mask lambdas; the shown code only ever clears them, after the
     * finish delays.
     */
    var needTopMask = false
    var needBottomMask = false
    var contentHeight = 0
    var lastScrollY = 0

    /**
     * The SuppressLint on the class covers the raw touch listener set below; taps reach
     * FullStyleClickListener through a 500 ms debounce.
     */
    init {
        initContentArea()

        binding.contentScrollWrapper.inTimeNeedTopMask = { needTopMask }
        binding.contentScrollWrapper.inTimeNeedBottomMask = { needBottomMask }

        val fullStyleClickListener = FullStyleClickListener(this)
        val debounced = DebouncedClickListener(500L, fullStyleClickListener)

        binding.contentScrollWrapper.setOnTouchListener(ContentTouchListener(debounced, this))
    }

    /**
     * One closure serves both the wrapper's own layout changes and helper.onContentLayoutChange,
     * recording the new height and redrawing so the masks follow it.
     */
    private fun initContentArea() {
        val onLayoutChange: () -> Unit = {
            contentHeight = binding.contentScrollWrapper.height
            binding.contentScrollWrapper.invalidate()
        }

        helper.onContentLayoutChange = { onLayoutChange() }

        binding.contentScrollWrapper.addOnLayoutChangeListener(LayoutChangeCallback(onLayoutChange))
    }

    /**
     * States that are not S3 deep-thinking loading are ignored and leave lastState untouched.
     */
    override fun bind(modelType: UIState.Normal.ModelType, uiState: UIState.Normal.ModelStageUIState) {
        if (uiState is UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading && uiState.type == UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading.StageType.S3) {
            val preStageUIState = lastState
            AppLogger.dOnlyDebug(
                "robin-test",
                "innerBindUIState: " + UIState.formatForLog(uiState.stage3),
                true
            )

            // True once per transition: previous first false or null and new first true gives
            // true, and the next bind with first still true gives false. A first bind that already
            // has first true also finishes.
            val toFinish =
                uiState.stage3.stage == UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading.Stage3.DeepThinkingStage.SourceAndThinking
                        && uiState.stage3.stage3Pair.first
                        && preStageUIState?.stage3?.stage3Pair?.first != true

            val firstBind = preStageUIState == null

            binding.contentScrollWrapper.visibleOrGone(uiState.stage3.needShow())

            val style = uiState.stage3.style
            val stage3 = uiState.stage3
            // R1 is used when flagged, or when there is no thinking, no sources and
            // stage3Pair.second holds exactly one entry whose key is null or empty, e.g. a single
            // "" key.
            val useR1Holder = stage3.useR1Content || (
                    stage3.thinking == null
                            && stage3.sources.list.isEmpty()
                            && uiState.stage3.stage3Pair.second.size == 1
                            && uiState.stage3.stage3Pair.second.keys.firstOrNull().isNullOrEmpty()
                    )

            // swap the content holder when the content type changes
            val currentHolder = helper.contentHolder
            if (useR1Holder) {
                if (currentHolder !is R1ThinkingViewHolder) {
                    // Listeners come off the old children before removal so
                    // helper.layoutChangeListener is not left on detached views.
                    if (currentHolder != null) {
                        helper.container.children.forEach {
                            it.removeOnLayoutChangeListener(helper.layoutChangeListener)
                        }
                        helper.container.removeAllViews()
                    }
                    val holder = R1ThinkingViewHolder(helper.container, helper.lifecycleOwner)
                    holder.binding.root.addOnLayoutChangeListener(helper.layoutChangeListener)
                    helper.container.addView(holder.binding.root)
                    helper.contentHolder = holder
                }
            } else {
                if (currentHolder !is R2ThinkingContentViewHolder) {
                    if (currentHolder != null) {
                        helper.container.children.forEach {
                            it.removeOnLayoutChangeListener(helper.layoutChangeListener)
                        }
                        helper.container.removeAllViews()
                    }
                    val holder = R2ThinkingContentViewHolder(helper.container, helper.lifecycleOwner, helper.reduce)
                    holder.binding.root.addOnLayoutChangeListener(helper.layoutChangeListener)
                    helper.container.addView(holder.binding.root)
                    helper.contentHolder = holder
                }
            }
            // Runs on every bind, even without a swap, and gets the previous state so the holder
            // can compare.
            helper.contentHolder?.bind(modelType, uiState, preStageUIState, style)

            if (toFinish) {
                binding.contentScrollWrapper.setNeedAnimHeight(false)
            }

            if (toFinish) {
                when (uiState.stage3.style) {
                    DeepThinkingLoadingViewHolder.Style.close,
                    DeepThinkingLoadingViewHolder.Style.half -> {
                        // In close and half style the bottom mask clears after scrollDuration and
                        // the top mask after contentFadeInAnimTime; both coroutines are in
                        // lifecycleScope, so they stop with the owner's lifecycle.
                        lifecycleOwner.lifecycleScope.safeLaunch {
                            delay(binding.contentScrollWrapper.scrollDuration)
                            needBottomMask = false
                            binding.contentScrollWrapper.invalidate()
                        }
                        lifecycleOwner.lifecycleScope.safeLaunch {
                            delay(binding.contentScrollWrapper.contentFadeInAnimTime)
                            needTopMask = false
                            binding.contentScrollWrapper.invalidate()
                        }
                    }

                    DeepThinkingLoadingViewHolder.Style.full -> {
                        // In full style the close action runs right away on this thread.
                        this.closeRunnable.run()
                    }
                }

                // Reports the timer's progress at the moment of finishing.
                reduce(UIAction.DeepThinkingFinishAction(timer().progress.value, modelType, uiState))

                AppLogger.dOnlyDebug(TAG, "toFinish", true)
                binding.contentScrollWrapper.postDelayed(
                    FinishRunnable(this),
                    binding.contentScrollWrapper.scrollDuration
                )
            }

            if (firstBind) {
                // restart the elapsed thinking timer
                val counter = timer()
                // Cancelling the old job and zeroing progress makes a reused counter count from 0.
                counter.job?.cancel()
                counter.mutableProgress.value = 0
                timer().start()
            }

            // Also true on the first bind, since the previous style is then null.
            if (uiState.stage3.style != preStageUIState?.stage3?.style) {
                binding.contentScrollWrapper.setNeedAnimHeight(true)

                // Close gives 0 and hides the content, half caps it at fadeInDistance, and full
                // leaves it uncapped.
                val maxHeight = when (uiState.stage3.style) {
                    DeepThinkingLoadingViewHolder.Style.close -> 0
                    DeepThinkingLoadingViewHolder.Style.half -> fadeInDistance
                    DeepThinkingLoadingViewHolder.Style.full -> Int.MAX_VALUE
                }

                binding.contentScrollWrapper.setMaxHeight(maxHeight)
                binding.contentScrollWrapper.requestLayout()
                // Posted so the scroll reset runs after the layout just requested.
                binding.contentScrollWrapper.post(ScrollToTopRunnable(uiState, this))

                binding.contentScrollWrapper.postDelayed(
                    NeedAnimHeightRunnable(preStageUIState, this),
                    binding.contentScrollWrapper.contentFadeInAnimTime
                )
            }
            // Must stay last: every comparison above reads these as the previous bind.
            this.lastModelType = modelType
            this.lastState = uiState
        }
    }

    var lastState: UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading? = null
    var lastModelType: UIState.Normal.ModelType? = null

    override fun getLayout(): DeepThinkingContentLayout = binding.root

    override fun getLayoutParams(): ConstraintLayout.LayoutParams = ConstraintLayout.LayoutParams(
        ConstraintLayout.LayoutParams.MATCH_PARENT,
        ConstraintLayout.LayoutParams.WRAP_CONTENT
    )

    /**
     * The provider is queried on each call, not cached.
     */
    fun timer(): TimeCounter = getTimeCounter()

    /**
     * Initialised after the init block runs, so only code that runs after construction, such as
     * bind, may use it.
     */
    val closeRunnable = CloseActionRunnable(this)

    val stage3LayoutRunnable = Stage3LayoutRunnable(this)

    companion object {
        private const val TAG = "DeepThinkingLoadingStage3ViewHolder"
    }
}
