/*
 * Renders the copilot MVI state into a loading-state layout: a horizontal model switcher, a title
 * subview, one stage view holder per model key and a title Lottie animation. bindUIState is the
 * entry point. It compares each new UIState with lastUIState, which is assigned only at its end,
 * to decide when to fade the content area, scroll the switcher, flag a model switch or start the
 * animation. User actions and reports go back through reduce. A one-shot check reports when the
 * NoModelSelection switcher item is first seen; it is driven both by bindUIState and by
 * CopilotScrollListener.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.view

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dispatch.UiEvent
import app.dispatch.ViewAction
import app.ui.binding2.LoadingStateBinding
import com.bytedance.common.utility.UIUtils
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.ThreeState
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIAction
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIState
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.toDebugLines
import com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep.ModelStageViewHolder
import com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelswitch.ModelSwitchItemData
import com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelswitch.ModelSwitchItemViewHolderFactory
import com.pribelor.business.ppl.query.sub.copilot.uilayer.view.subview.CopilotTitle
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.hide
import com.ss.android.common.utility.extension.launchSafely
import com.ss.android.common.utility.extension.safeRun
import com.ss.android.common.utility.extension.setVisible
import com.ss.android.common.utility.extension.show
import com.ss.android.service.ppl.PPLABConfig
import com.ss.android.ui_standard.fadeinoutlayout.FadeInOutViewGroup
import com.ss.commonbusiness.context.mvi.MVIView
import oblelia.PPLServiceProxy
import ranges.RangeUtils
import logging.Logger
import ui.click.setOnClickBlock
import ui.spec.TextSpec

/**
 * Scrolls the switcher so the item whose key equals modelKey starts at findProAILeft's x offset,
 * which lines the selection up with where the NoModelSelection item sits. Does nothing when the
 * layout manager is not a LinearLayoutManager or no item matches (indexOfFirst gives -1).
 */
fun CopilotView.modelSwitcherAreaUpdate(
    modelKey: UIState.Normal.ModelKeyState?,
    modelList: List<ModelSwitchItemData>
) {
    (binding.modelSwitch.layoutManager as? LinearLayoutManager)?.let { mlayoutManager ->
        val index = modelList.indexOfFirst { it.key == modelKey }
        if (index >= 0) {
            mlayoutManager.scrollToPositionWithOffset(index, findProAILeft())
        }
    }
}

class CopilotView(
    val binding: LoadingStateBinding,
    val lifecycleOwner: LifecycleOwner,
    reduce: (ViewAction) -> Unit,
    fragmentManager: () -> FragmentManager,
) : MVIView<UIState>(fragmentManager, reduce) {
    private val context: Context = binding.root.context
    private val modelSwitchAdapter = ModelSwitchItemViewHolderFactory(reduce)
    /**
     * Kept so checkFirstCrowTabVisible can detach the listener after the report; null from then
     * on.
     */
    var scrollListener: CopilotScrollListener? = null
    private val subView = CopilotTitle(binding, reduce, lifecycleOwner)

    /**
     * One-shot flag: once true, this view never sends the NoModelSelection report again; public so
     * CopilotScrollListener can read it.
     */
    var hasReportFirstCrowTabShow = false
    /**
     * Previous state seen by bindUIState; stage holders read it lazily through a lambda.
     */
    private var lastUIState: UIState? = null

    /**
     * Sends UIAction.ObjectAction3 the first time an item keyed NoModelSelection is found at an
     * adapter index from firstVisible to lastVisible, then sets the flag and drops the scroll
     * listener. A non-linear layout manager makes it return without reporting.
     */
    fun checkFirstCrowTabVisible(recyclerView: RecyclerView) {
        if (hasReportFirstCrowTabShow) return

        val layoutManager =
            recyclerView.layoutManager as? LinearLayoutManager ?: return
        val firstVisible = layoutManager.W0()
        val lastVisible = layoutManager.Y0()

        // An index outside currentList gives null through getOrNull and is skipped.
        for (i in firstVisible..lastVisible) {
            val itemData = modelSwitchAdapter.currentList.getOrNull(i)
            if (itemData?.key == UIState.Normal.ModelKeyState.NoModelSelection) {
                reduce(UIAction.ObjectAction3)
                hasReportFirstCrowTabShow = true

                // the listener is only needed until the first report
                scrollListener?.let { listener ->
                    safeRun({ binding.modelSwitch.removeOnScrollListener(listener) }, null)
                }
                scrollListener = null
                return
            }
        }
    }

    /**
     * Returns an x offset in pixels: the NoModelSelection item's left edge clamped to 40 dp..width
     * minus 40 dp, then moved left by 8 dp; with no laid-out view it uses half the width minus 8
     * dp. Example, width 1080, 8 dp = 24 px, 40 dp = 120 px: left 50 gives 120 - 24 = 96, left
     * 1000 gives 960 - 24 = 936, no view gives 540 - 24 = 516.
     */
    fun findProAILeft(): Int {
        var proLeft: Int? = null
        safeRun({
            val position = modelSwitchAdapter.currentList.indexOfFirst {
                it.key == UIState.Normal.ModelKeyState.NoModelSelection
            }
            // Only a view the layout manager currently holds gives a left edge; otherwise proLeft
            // stays null and the fallback applies.
            proLeft = binding.modelSwitch.layoutManager?.findViewByPosition(position)?.left
        }, null)
        val left = proLeft
        val widthPixels = UIUtils.getScreenWidth(binding.root.context)
        return if (left == null) {
            widthPixels / 2 - UIUtils.dip2Px(BaseApplication.getApp(), 8).toInt()
        } else {
            val margin = UIUtils.dip2Px(BaseApplication.getApp(), 40).toInt()
            RangeUtils.clamp(
                left,
                RangeUtils.clamp(margin, 0, widthPixels),
                RangeUtils.clamp(widthPixels - margin, 0, widthPixels)
            ) - UIUtils.dip2Px(BaseApplication.getApp(), 8).toInt()
        }
    }

    /**
     * The title icon is loaded but hidden, and the content area starts invisible with no
     * animation; later changes fade it.
     */
    init {
        binding.copilotTitleIcon.setAnimation("copilot/starline.json")
        binding.copilotTitleIcon.hide()
        FadeInOutViewGroup.updateState(
            binding.contentAreaWrapper,
            FadeInOutViewGroup.State.INVISIBLE,
            false
        )
        binding.modelSwitch.layoutManager = object : LinearLayoutManager(
            BaseApplication.getApp(),
            LinearLayoutManager.HORIZONTAL,
            false
        ) {}
        binding.modelSwitch.adapter = modelSwitchAdapter
        binding.modelSwitch.itemAnimator = null
        // The listener instance is also stored in scrollListener so it can be removed after the
        // first report.
        binding.modelSwitch.i(CopilotScrollListener(this).also { scrollListener = it })
        binding.buyPlus.show()
        binding.buyPlus.setOnClickBlock { reduce(UIAction.ObjectAction2) }
    }

    /**
     * Holders are cached by model key; each is created on first use and its root added once to
     * frameContainer. Nothing here removes entries, so a key missing from a later stageStates
     * keeps its holder and view as last set.
     */
    private val modelStepViewHolders =
        mutableMapOf<UIState.Normal.ModelKeyState, ModelStageViewHolder>()

    override fun bindUIState(uiState: UIState) {

        uiState
            .toDebugLines("handleUIState")
            .forEach {
                Logger.d("CopilotView", it)
            }

        // Non-Normal states change nothing on screen but still become lastUIState, so the next
        // Normal state is compared against them.
        when (uiState) {
            UIState.LoadingState -> {

            }

            is UIState.Normal -> {
                val curTitle = uiState.titleState()
                val lastTitle = lastUIState?.let { UIState.asNormal(it) }?.titleState()
                subView.bindState(curTitle, lastTitle)
                // fade the content area when the load state changes
                if (uiState.switcherState.loadState != (lastUIState as? UIState.Normal)?.switcherState?.loadState) {
                    FadeInOutViewGroup.updateState(
                        binding.contentAreaWrapper,
                        when (uiState.switcherState.loadState) {
                            ThreeState.INIT -> FadeInOutViewGroup.State.INVISIBLE
                            else -> FadeInOutViewGroup.State.VISIBLE
                        },
                        true,
                        200L
                    )
                    // Entering LOADING resets the switcher to its first item.
                    if (uiState.switcherState.loadState == ThreeState.LOADING) {
                        lifecycleOwner.lifecycleScope.launchSafely {
                            binding.modelSwitch.scrollToPosition(0)
                        }
                    }
                }
                val modelKey = uiState.modelKey
                val isFirstState = uiState.isFirstState()

                val modelViewState = uiState.switcherState

                // model key switcher
                val switcherItems = mutableListOf<ModelSwitchItemData>().apply {
                    addAll(
                        modelViewState.items.map {
                            // After icon and title come: selected when key == modelKey, count,
                            // key, a flag set on every unselected item while isFirstState() holds,
                            // the handwriting-config flag, and showBadge.
                            ModelSwitchItemData(
                                it.icon,
                                TextSpec.PlainText(it.title),
                                it.key == modelKey,
                                it.count,
                                it.key,
                                isFirstState && it.key != modelKey,
                                when (PPLServiceProxy.getABConfig().handWritingSolutionConfig.getType()) {
                                    // V0 turns the flag off for every item. V1 turns it on only
                                    // for NoModelSelection, and only when that key's stage state
                                    // is the terminal step-by-step instance.
                                    PPLABConfig.IHandWritingSolutionConfig.HandWritingSolutionType.V0,
                                    -> false

                                    PPLABConfig.IHandWritingSolutionConfig.HandWritingSolutionType.V1 -> when (it.key) {
                                        is UIState.Normal.ModelKeyState.ExpandableStageContentState,
                                        -> false

                                        UIState.Normal.ModelKeyState.NoModelSelection -> {
                                            uiState.stageStates[it.key] == UIState.Normal.ModelStageUIState.StepByStepState.TerminalModelStageStateInstance
                                        }

                                        UIState.Normal.ModelKeyState.LiveTutorKey -> false
                                    }
                                },
                                it.showBadge
                            )
                        }
                    )
                }
                // Submitting, and the scroll that follows, happen only when the built list differs
                // from the adapter's current one. The scroll also needs modelKey to differ from
                // the previous state's.
                if (modelSwitchAdapter.currentList != switcherItems) {
                    modelSwitchAdapter.submitList(switcherItems)

                    if (uiState.modelKey != (lastUIState as? UIState.Normal)?.modelKey) {
                        // Posted 50 ms later rather than run inline, so the scroll happens after
                        // this bind pass returns; the task carries the list it was built from.
                        binding.modelSwitch.postDelayed(ModelSwitchBindTask(this, uiState.modelKey, switcherItems), 50L)
                    }
                }

                // model content switcher
                val modelStepAndKeyState = uiState.stageStates
                // Flags a switch only when a previous Normal state had a key and the new key
                // differs; the first key to appear does not count, and nothing here clears the
                // flag.
                if ((lastUIState as? UIState.Normal)?.modelKey != null && modelKey != (lastUIState as? UIState.Normal)?.modelKey) {
                    binding.animContainer.modelSwitched = true
                }


                // Every stage is bound on each Normal state, but only the current modelKey's
                // holder is shown; with a null modelKey all are hidden.
                modelStepAndKeyState.forEach { (key, stageUIState) ->
                    val stageViewHolder = modelStepViewHolders[key]
                        ?: kotlin.run {
                            ModelStageViewHolder(
                                lifecycleOwner,
                                context,
                                reduce
                            ) { lastUIState }.also {
                                binding.frameContainer.addView(it.rootLayout)
                                modelStepViewHolders[key] = it
                            }
                        }
                    stageViewHolder.bind(key, stageUIState)
                    stageViewHolder.rootLayout.setVisible(key == modelKey)
                }

                // Runs after the list is submitted, so the report can fire without any scrolling.
                checkFirstCrowTabVisible(binding.modelSwitch)

                // Captured before the lambda, so the comparison below uses the state from before
                // this bind.
                val lastState = lastUIState
                val abConfig = PPLServiceProxy.getABConfig()
                // Runs when either AB value equals 1, and only for a non-null modelKey that
                // differs from the previous one. Each start adds a new end listener carrying the
                // start time and key.
                if (abConfig.proDeepThinkingABTest.value == 1 || abConfig.thinkingReflecting.value == 1) {
                    UIState.LoadingState.doOnNormal(uiState) { state: UIState.Normal ->
                        val stateModelKey = state.modelKey
                        if (stateModelKey != null && stateModelKey != (lastState as? UIState.Normal)?.modelKey) {
                            val lottieView = binding.copilotTitleIcon
                            lottieView.addAnimatorListener(
                                LottieAnimationEndListener(
                                    lottieView,
                                    System.currentTimeMillis(),
                                    this,
                                    stateModelKey
                                )
                            )
                            lottieView.show()
                            lottieView.playAnimation()
                        }
                    }
                }
            }

            else -> {

            }
        }
        // Must stay last, because every comparison above needs lastUIState to still be the prior
        // state.
        lastUIState = uiState
    }

    override fun handleEffect(uiEvent: UiEvent) {

    }

    companion object

    override fun getRootView(): View {
        return binding.root
    }
}
