/*
 * Renders the copilot loading page from an MVI UIState, comparing each new state with the
 * previously rendered one (lastState) to decide which animations, list updates and scrolls to
 * start. Model tabs are shown in a horizontal RecyclerView fed by ModelSwitchAdapter. Each model
 * type gets one ModelStageViewHolder, created lazily and added to footerFrame, and only the
 * selected model's holder stays visible. When the selected stage loses its content, its holder
 * stays up for a delayed exit, tracked in pendingExitTimes and ended by HideModelStepTask, which
 * reads lastState and pendingExitTimes back from this view. A scroll listener reports the first
 * time the crowd tab is on screen and then unregisters itself.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.view

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding2.LoadingPageBinding
import app.dispatch.UiEvent
import app.dispatch.ViewAction
import com.bytedance.common.utility.UIUtils
import com.pribelor.business.fullpage.debug.PageSolveDebugLogger
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.ThreeState
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIAction
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIState
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIState.Normal.ModelStageUIState
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIState.Normal.ModelType
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.describeState
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.ModelStageViewHolder
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.visible.item.getEnterDuration
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelswitch.ModelSwitchAdapter
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelswitch.ModelSwitchItemData
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.subview.CopilotTitle
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.gone
import com.ss.android.common.utility.extension.runSafely
import com.ss.android.common.utility.extension.setVisible
import com.ss.android.common.utility.extension.visible
import com.ss.android.service.ppl.PPLABConfig.IHandWritingSolutionConfig.HandWritingSolutionType
import com.ss.android.ui_standard.fadeinoutlayout.FadeInOutViewGroup
import com.ss.commonbusiness.context.mvi.MVIView
import oblelia.PPLServiceProxy
import kotlinx.coroutines.launch
import logging.PageSolveLogger
import ui.click.setOnClickBlock
import ui.spec.TextSpec

private const val TAG = "CopilotView"

class CopilotView(
    private val binding: LoadingPageBinding,
    private val lifecycleOwner: LifecycleOwner,
    reduce: (ViewAction) -> Unit,
    fragmentManager: () -> FragmentManager
) : MVIView<UIState>(fragmentManager, reduce) {
    override val rootView: View
        get() = binding.root

    private val context: Context = binding.root.context

    override fun handleEffect(uiEvent: UiEvent) {
    }

    private val modelSwitchAdapter: ModelSwitchAdapter = ModelSwitchAdapter(reduce)

    /**
     * Holders keyed by model type; entries are only added, never removed, so a holder that should
     * not show is set gone instead of dropped.
     */
    private val modelStepViewHolders: MutableMap<ModelType, ModelStageViewHolder> =
        mutableMapOf()

    /**
     * Assigned at the end of every render, so it holds the previous state while render runs;
     * HideModelStepTask reads it later to check that a hide is still wanted.
     */
    var lastState: UIState? = null

    // nanoTime of the delayed hide scheduled for a model stage that is exiting
    val pendingExitTimes: MutableMap<ModelType, Long> = mutableMapOf()

    private val subview = CopilotTitle(binding, reduce, lifecycleOwner)

    /**
     * Once true, reportFirstCrowTabShow returns immediately, so ShowSourceAction is dispatched at
     * most once per view.
     */
    var hasReportFirstCrowTabShow: Boolean = false

    /**
     * Kept so the listener can be unregistered after the first crowd tab report; null from then
     * on.
     */
    var scrollListener: CopilotScrollListener? = null

    init {
        binding.copilotTitleIcon.setAnimation("copilot/starline.json")
        binding.copilotTitleIcon.visible()
        // The content area starts invisible and is only shown when the chat stage leaves INIT in
        // render.
        FadeInOutViewGroup.setStateWithDefaults(
            binding.contentAreaWrapper,
            FadeInOutViewGroup.State.INVISIBLE
        )

        binding.modelSwitch.apply {
            // Predictive item animations are off and itemAnimator is null, so submitted tab lists
            // are applied without item animations.
            layoutManager = object : LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) {
                override fun supportsPredictiveItemAnimations(): Boolean = false
            }
            adapter = modelSwitchAdapter
            itemAnimator = null
            val copilotScrollListener = CopilotScrollListener(this@CopilotView)
            scrollListener = copilotScrollListener
            addOnScrollListener(copilotScrollListener)
        }
        // The buy button starts hidden; a click only forwards BuyPlusClickAction to reduce.
        binding.buyPlus.gone()
        binding.buyPlus.setOnClickBlock { reduce(UIAction.BuyPlusClickAction) }
    }

    /**
     * Called from the scroll listener and after every Normal render. If no item is laid out, both
     * visible positions are -1, the range is -1..-1 and getOrNull(-1) gives null, so nothing is
     * reported.
     */
    fun reportFirstCrowTabShow(recyclerView: RecyclerView) {
        if (hasReportFirstCrowTabShow) return
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val firstVisible = layoutManager.findFirstVisibleItemPosition()
        val lastVisible = layoutManager.findLastVisibleItemPosition()
        for (position in firstVisible..lastVisible) {
            val item = modelSwitchAdapter.currentList.getOrNull(position)
            if (item?.modelType == ModelType.CrowdKey) {
                reduce(UIAction.ShowSourceAction)
                hasReportFirstCrowTabShow = true
                scrollListener?.let { listener ->
                    runSafely({ binding.modelSwitch.removeOnScrollListener(listener) }, null)
                }
                scrollListener = null
                return
            }
        }
    }

    /**
     * Returns the x position for a bubble arrow under the AdvancedModelKey tab. The tab center is
     * clamped to [40dp, screen width - 40dp], then 8dp is subtracted. For example, with a 1080px
     * screen at density 3, a center of 60 is clamped to 120, giving 96. If no view is found for
     * that tab, the result is screenWidth / 2 - 8dp, which is 516.
     */
    fun findProAILeft(): Int {
        var proAILeft: Int? = null
        runSafely({
            val position = modelSwitchAdapter.currentList.indexOfFirst { it.modelType is ModelType.AdvancedModelKey }
            binding.modelSwitch.layoutManager?.findViewByPosition(position)?.let { itemView ->
                proAILeft = itemView.left + itemView.width / 2
            }
        }, null)
        val targetLeft = proAILeft
        val screenWidth = UIUtils.getScreenWidth(binding.root.context)

        return if (targetLeft == null) {
            val bubbleArrowOffset = UIUtils.dip2Px(BaseApplication.getInstance(), 8f).toInt()
            screenWidth / 2 - bubbleArrowOffset
        } else {
            val tabCanvasMargin = UIUtils.dip2Px(BaseApplication.getInstance(), 40f).toInt()
            val minLeft = tabCanvasMargin.coerceIn(0, screenWidth)
            val validLeft = (screenWidth - tabCanvasMargin).coerceIn(0, screenWidth)
            val bubbleArrowOffset = UIUtils.dip2Px(BaseApplication.getInstance(), 8f).toInt()
            targetLeft.coerceIn(minLeft, validLeft) - bubbleArrowOffset
        }
    }

    /**
     * For a Normal state, each block diffs against lastState: title, content fade, tab list,
     * holder visibility and exit scheduling, the crowd tab report, then the title lottie.
     */
    override fun render(uiState: UIState) {
        describeState(uiState, "handleUIState").forEach {
            PageSolveLogger.d(TAG, it)
        }

        val lastUIState = lastState
        val lastNormalUIState = lastState as? UIState.Normal

        when (uiState) {
            UIState.AbsentState -> { // 没有status，什么都不做
            }

            is UIState.Normal -> {
                val nextTitle = uiState.titleState
                val currentTitle = lastState?.let { UIState.asNormal(it) }?.titleState
                subview.bindState(nextTitle, currentTitle)

                // Acts only on a change of chat stage state: INIT fades the content out, any other
                // state fades it in. Entering LOADING also scrolls the tabs back to the first one,
                // inside the owner's lifecycle scope.
                if (uiState.chatStage.state != lastNormalUIState?.chatStage?.state) {
                    val state = if (uiState.chatStage.state != ThreeState.INIT) {
                        FadeInOutViewGroup.State.VISIBLE
                    } else {
                        FadeInOutViewGroup.State.INVISIBLE
                    }
                    FadeInOutViewGroup.setStateWithDefaults(
                        binding.contentAreaWrapper,
                        state,
                        true
                    )

                    if (uiState.chatStage.state == ThreeState.LOADING) {
                        lifecycleOwner.lifecycleScope.launch {
                            binding.modelSwitch.scrollToPosition(0)
                        }
                    }
                }

                val chatStage = uiState.chatStage
                val selectedModel: ModelType = uiState.selectedModel
                val stageVisible = uiState.isStageVisible
                // Builds tab data per chat item. A tab is checked when it is the selected model,
                // and disabled when a stage is visible and it is not selected. Under handwriting
                // type V0 no tab shows the check; under V1 only CrowdKey does, and only while its
                // stage is NothingState.
                val items = chatStage.items.map {
                    val modelType = it.key
                    val hwVersion = PPLServiceProxy.getABConfig().handWritingSolutionConfig.type
                    ModelSwitchItemData(
                        icon = it.icon,
                        text = TextSpec.Plain(it.name),
                        checked = modelType == selectedModel,
                        bg = it.bg,
                        modelType = modelType,
                        disable = stageVisible && modelType != selectedModel,
                        showChecked = when (hwVersion) {
                            HandWritingSolutionType.V0 -> false
                            HandWritingSolutionType.V1 -> when (modelType) {
                                is ModelType.AdvancedModelKey -> false
                                ModelType.CrowdKey -> uiState.stages[modelType] == ModelStageUIState.Answered.NothingState
                                ModelType.EntranceType -> false
                            }
                        },
                        playModelLottieAnimation = it.playModelLottieAnimation
                    )

                }
                // The list is compared with equals and resubmitted only when it differs. The
                // scroll to the selected tab is posted 50ms later, and only when the selection
                // also changed; on the first render the previous selection is null, so it scrolls.
                val modelSwitchListChanged = modelSwitchAdapter.currentList != items
                if (modelSwitchListChanged) {
                    modelSwitchAdapter.submitList(items)
                    val isSelectChange =
                        lastNormalUIState?.selectedModel != selectedModel
                    if (isSelectChange) {
                        binding.modelSwitch.postDelayed(
                            ModelSwitchScrollRunnable(this, selectedModel, items),
                            50L
                        )
                    }
                }

                val stages = uiState.stages

                // Unlike isSelectChange, this needs an earlier selection, so the first render
                // never sets modelChanged on heightContainer.
                val selectedModelChanged =
                    lastNormalUIState?.selectedModel != null && lastNormalUIState.selectedModel != selectedModel
                if (selectedModelChanged) {
                    binding.heightContainer.modelChanged = true
                }

                // 把除了这一次的以外全都hide了
                val currentTypes = stages.keys
                // Hides every holder that is not the selected model or whose type left stages.
                // Removing its pending exit makes any queued HideModelStepTask for it return
                // early.
                modelStepViewHolders.forEach { (modelType, holder) ->
                    val shouldBeVisible = modelType in currentTypes && modelType == selectedModel
                    if (!shouldBeVisible) {
                        pendingExitTimes.remove(modelType)
                        holder.root.gone()
                    }
                }

                stages.forEach { (modelType, modelTypeUIState) ->
                    val modelStepViewHolder =
                        modelStepViewHolders.getOrPut(modelType) {
                            ModelStageViewHolder(lifecycleOwner, context, reduce) {
                                findProAILeft()
                            }.also {
                                binding.footerFrame.addView(it.root)
                            }
                        }
                    modelStepViewHolder.bind(modelType, modelTypeUIState)

                    val modelStage = modelTypeUIState
                    val shouldShowContent = modelType == selectedModel && hasContent(modelStage)
                    
                    // The selected stage stays visible after losing content if the previous render
                    // had the same selection with content. For example, going from VisibleLoading
                    // to InvisibleLoading gives shouldShowContent false and shouldKeepForExit
                    // true. On the next render shouldKeepForExit is false, but the pending entry
                    // still keeps the holder visible.
                    val shouldKeepForExit =
                        modelType == selectedModel && !hasContent(modelStage) &&
                        lastNormalUIState?.selectedModel == modelType &&
                        lastNormalUIState.stages[modelType]?.let { hasContent(it) } == true
                    val shouldVisible = shouldShowContent || shouldKeepForExit || pendingExitTimes.containsKey(modelType)

                    PageSolveDebugLogger.info(
                        TAG,
                        "bindModelStep modelType=$modelType, selectedModel=$selectedModel, " +
                            "stage=${describeStage(modelStage)}, shouldShowContent=$shouldShowContent, " +
                            "shouldKeepForExit=$shouldKeepForExit, pendingExitHide=${pendingExitTimes.containsKey(modelType)}, " +
                            "shouldVisible=$shouldVisible, holderKeys=${modelStepViewHolders.keys.joinToString()}"
                    )
                    modelStepViewHolder.root.setVisible(shouldVisible)
                    // Content coming back cancels the exit by removing the entry. Otherwise a hide
                    // is scheduled only once per exit, after twice the enter duration, and stamped
                    // with nanoTime so the task can recognise it.
                    if (shouldShowContent) {
                        pendingExitTimes.remove(modelType)
                    } else if (shouldKeepForExit && !pendingExitTimes.containsKey(modelType)) {
                        val exitTime = System.nanoTime()
                        pendingExitTimes[modelType] = exitTime
                        modelStepViewHolder.root.postDelayed(
                            HideModelStepTask(
                                view = this,
                                modelType = modelType,
                                startTime = exitTime,
                                viewHolder = modelStepViewHolder
                            ),
                            getEnterDuration(modelType) * 2
                        )
                    }
                }
                
                // Checked here too, because a new tab list can bring the crowd tab on screen
                // without any scroll.
                reportFirstCrowTabShow(binding.modelSwitch)
                val context =
                    PPLServiceProxy.getABConfig()
                // When either AB flag is 1, the lottie is bound for the new state; the given
                // callback plays the title icon only when the previous state was not Normal.
                if (context.proDeepThinkingABTest.value == 1 || context.thinkingReflecting.value == 1) {
                    UIState.AbsentState.bindLottie(uiState) {
                        if (lastUIState !is UIState.Normal) {
                            binding.copilotTitleIcon.playAnimation()
                        }
                    }
                }
            }
        }
        // Set for AbsentState as well, so the next render and pending hide tasks compare against
        // this state.
        lastState = uiState
    }

    companion object {
        @JvmStatic
        fun describeStage(modelStageUIState: ModelStageUIState): String {
            return when (modelStageUIState) {
                is ModelStageUIState.Answered.StepByStepState -> "StepByStep(close=${modelStageUIState.close}, items=${modelStageUIState.items.size})"
                is ModelStageUIState.Answered.DeepThinkingFinish -> "DeepThinkingFinish(style=${modelStageUIState.style})"
                is ModelStageUIState.Loading.DeepThinkingLoading -> "DeepThinkingLoading(stage=${modelStageUIState.stage})"
                is ModelStageUIState.Loading.VisibleLoading -> "VisibleLoading(items=${modelStageUIState.items.size})"
                is ModelStageUIState.Loading.FakeLoadingState -> "FakeLoading(items=${modelStageUIState.items.size})"
                ModelStageUIState.Loading.InvisibleLoading -> "InvisibleLoading"
                ModelStageUIState.Answered.NothingState -> "Nothing"
                ModelStageUIState.ErrorState -> "Error"
                is ModelStageUIState.InitState -> modelStageUIState.javaClass.simpleName
            }
        }

        @JvmStatic
        fun hasContent(modelStageUIState: ModelStageUIState?): Boolean {
            return when (modelStageUIState) {
                is ModelStageUIState.Answered.StepByStepState -> modelStageUIState.items.isNotEmpty()
                is ModelStageUIState.Answered.DeepThinkingFinish,
                is ModelStageUIState.Loading.VisibleLoading,
                is ModelStageUIState.Loading.FakeLoadingState,
                is ModelStageUIState.Loading.DeepThinkingLoading -> true
                else -> false
            }
        }
    }
}
