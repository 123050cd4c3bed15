/*
 * Shows the model stage area by keeping at most one child view holder per stage type inside one
 * FadeInOutConstraintLayout. Each bindUIState call maps the incoming ModelStageUIState to a
 * ModelStageType. It then creates or reuses the matching child holder, adds that holder's
 * container to the root layout through postToMain, and forwards the state to it. Afterwards every
 * holder of any other type is taken out of the map, hidden, and removed from the layout after a
 * delay, so a state change swaps one child for another. The previous state is kept only to decide
 * when the deep-thinking holder must be rebuilt.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep

import android.animation.ValueAnimator
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIState
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIState.Normal.ModelKeyState
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIState.Normal.ModelStageUIState
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIState.Normal.ModelStageUIState.Loading.FakeLoadingState
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIState.Normal.ModelStageUIState.Loading.LoadingState
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIState.Normal.ModelStageUIState.Loading.LoadingStateWithItems
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIState.Normal.ModelStageUIState.StepByStepState
import com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep.sub.finish.ModelStageStepByStepViewHolder
import com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking.DeepThinkingLoadingViewHolder
import com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.visible.ModelStageVisibleLoadingViewHolder
import com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.visible.item.getLoadingDuration
import com.ss.android.common.utility.extension.postToMain
import com.ss.android.service.idladdtionaldef.PbModelKey
import com.ss.android.ui_standard.fadeinoutlayout.FadeInOutConstraintLayout
import oblelia.PPLServiceProxy
import app.animation.AnimationCurves
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger
import app.dispatch.ViewAction

/**
 * Acts as one ModelStepView whose container is rootLayout. lifecycleOwner and reduce are handed on
 * to child holders, while getProAIGuideUpArrowLeft reaches only DeepThinkingLoadingViewHolder.
 */
class ModelStageViewHolder(
    private val lifecycleOwner: LifecycleOwner,
    private val context: Context,
    private val reduce: (ViewAction) -> Unit,
    private val getProAIGuideUpArrowLeft: () -> Int
) : ModelStepView {
    /**
     * Holds the state from the previous bindUIState call; since it is assigned at the end of that
     * method, inside the method it still holds the prior state.
     */
    private var uiState: ModelStageUIState? = null

    val rootLayout: FadeInOutConstraintLayout =
        FadeInOutConstraintLayout(context).apply {
            // Children are not clipped to this layout's bounds.
            clipChildren = false
        }

    override val container: FadeInOutConstraintLayout
        get() = rootLayout

    /**
     * Child holders keyed by stage type; after each bindUIState call, only the entry for the
     * current type, if any, is left.
     */
    private val holders =
        mutableMapOf<ModelStageType, ModelStepView>()

    class EmptyMarker

    override fun bindUIState(modelType: ModelKeyState, uiState: ModelStageUIState) {
        Logger.d("ModelStageViewHolder", "StepByStep1#bindUIState#${UIState.describe(uiState)}")
        // The when is an expression with no else branch, so it must cover every ModelStageUIState
        // case; the resulting type decides which holder survives the cleanup below.
        val modelStageType = when (uiState) {
            is ModelStageUIState.EmptyMarker -> ModelStageType.Init

            // The terminal state maps to Nothing, which never gets a holder, so every existing
            // holder is hidden and removed.
            StepByStepState.TerminalModelStageStateInstance -> {
                ModelStageType.Nothing
            }

            is StepByStepState.ExpandableStepsState -> {
                ModelStageType.StepByStep
            }

            is LoadingStateWithItems -> {
                ModelStageType.Loading
            }

            ModelStageUIState.Error -> {
                ModelStageType.Error
            }

            ModelStageUIState.Loading.InvisibleLoading -> {
                ModelStageType.InvisibleLoading
            }

            is FakeLoadingState -> {
                ModelStageType.FakeLoading
            }

            is DeepThinkingLoading, is StepByStepState.DeepThinkingFinish -> {
                // DeepThinkingFinish shares the DeepThinkingLoading key, so finishing keeps the
                // same holder instead of hiding it.
                ModelStageType.DeepThinkingLoading
            }
        }

        if (uiState != StepByStepState.TerminalModelStageStateInstance) {
            if (uiState is StepByStepState.ExpandableStepsState) {
                // Created once and reused for later ExpandableStepsState updates; a new holder
                // starts at alpha 0 and animates to 1 over 300 ms.
                holders.getOrPut(ModelStageType.StepByStep) {
                    ModelStageStepByStepViewHolder(
                        rootLayout,
                        lifecycleOwner,
                        reduce
                    ).apply {
                        container.alpha = 0f
                        // The addView call is posted through postToMain, while the alpha animator
                        // below is started directly.
                        postToMain({
                            rootLayout.addView(this.container)
                        }, null)
                        // 新建的步骤详情淡入显示
                        ValueAnimator().apply {
                            duration = 300L
                            interpolator = AnimationCurves.defaultInterpolator()
                            setFloatValues(0f, 1f)
                            addUpdateListener {
                                container.alpha = it.animatedValue as Float
                            }
                            start()
                        }
                    }
                }.bindUIState(modelType, uiState)
            } else if (uiState is LoadingState) {
                // Fake and real loading get separate keys, so going from FakeLoading to Loading
                // builds a new holder and the fake one is hidden and removed.
                val type = when (uiState) {
                    is FakeLoadingState -> {
                        ModelStageType.FakeLoading
                    }

                    is LoadingStateWithItems -> {
                        ModelStageType.Loading
                    }
                }
                holders.getOrPut(type) {
                    ModelStageVisibleLoadingViewHolder(
                        lifecycleOwner,
                        context,
                        rootLayout
                    ).apply {
                        // A new loading holder's container is hidden first, then shown with the
                        // duration from modelType.getLoadingDuration().
                        container.hideDefault(false)
                        postToMain({
                            rootLayout.addView(this.container)
                        }, null)
                        container.show(true, modelType.getLoadingDuration())
                    }
                }.bindUIState(modelType, uiState)
            } else if (uiState == ModelStageUIState.Error) {
                // 错误状态不创建view
            } else if ((uiState == ModelStageUIState.Loading.InvisibleLoading)
                || (uiState is ModelStageUIState.EmptyMarker)
            ) {
                // 不可见loading和初始状态不创建view
            } else if (uiState is DeepThinkingLoading || uiState is StepByStepState.DeepThinkingFinish
            ) {
                // Factory lambda, used both for the forced rebuild below and for first creation
                // through getOrPut.
                val newHolder = {
                    DeepThinkingLoadingViewHolder(
                        rootLayout,
                        lifecycleOwner,
                        reduce,
                        getProAIGuideUpArrowLeft,
                    ).apply {
                        container.hideDefault(false)
                        postToMain({
                            rootLayout.addView(this.container)
                        }, null)
                        container.show(true, modelType.getLoadingDuration())
                    }
                }

                // 从深度思考完成状态回到加载状态时，重新创建view holder
                if (this.uiState is StepByStepState.DeepThinkingFinish && uiState is DeepThinkingLoading) {
                    // When the last state was DeepThinkingFinish and a DeepThinkingLoading
                    // arrives, the old container is removed from the layout directly and its map
                    // entry is replaced, so it skips the hide-then-remove cleanup.
                    holders[ModelStageType.DeepThinkingLoading]?.container?.let {
                        postToMain({
                            rootLayout.removeView(it)
                        }, null)
                    }
                    holders[ModelStageType.DeepThinkingLoading] = newHolder()
                }
                var newState: ModelStageUIState = uiState
                if (uiState is StepByStepState.DeepThinkingFinish) {
                    // A DeepThinkingFinish is rewritten as a DeepThinkingLoading at stage S3 in
                    // SourceAndThinking, with empty thinking text, no thinking steps and the
                    // sources flag set to true. It copies the header, unit, style and the
                    // expansion, done, finished and guide flags, so one holder renders both
                    // states.
                    newState = DeepThinkingLoading(
                        DeepThinkingLoading.ThinkingText(""),
                        DeepThinkingLoading.ThinkingSteps(
                            listOf(),
                            false
                        ),
                        DeepThinkingLoading.Stage3(
                            uiState.stageHeader,
                            uiState.thinkingUnit,
                            true to uiState.sources,
                            uiState.style,
                            uiState.isStageExpanded,
                            uiState.isStageDone,
                            DeepThinkingLoading.Stage3.DeepThinkingStage.SourceAndThinking
                        ),
                        DeepThinkingLoading.StageType.S3,
                        uiState.isFinished,
                        uiState.isExpanded,
                        uiState.isGuideShown
                    )
                }
                // On the rebuild path above the entry already exists, so getOrPut returns it
                // without calling newHolder again.
                holders.getOrPut(ModelStageType.DeepThinkingLoading) {
                    newHolder()
                }.bindUIState(modelType, newState)
            }
        }

        // Each holder whose key differs from the current type is removed from the map and hidden
        // in its own coroutine in lifecycleScope. Example: going from Loading to StepByStep with a
        // model other than AiKey, the Loading container hides over 400 ms and is removed from the
        // layout after 800 ms.
        holders.keys.filter { it != modelStageType }
            .mapNotNull { holders.remove(it) }.forEach { holder ->
                lifecycleOwner.lifecycleScope.launch {
                    // The hide length comes from the AB config only when modelType is an
                    // ExpandableStageContentState whose modelKey is AiKey; in every other case it
                    // is 400 ms.
                    val duration = if ((modelType as? ModelKeyState.ExpandableStageContentState)?.modelKey == PbModelKey.AiKey) {
                        PPLServiceProxy.getABConfig().loadingConfig.fadeOutDuration
                    } else 400L
                    holder.container.hide(true, duration)
                    // Waits twice the hide duration before removing the view, which leaves time
                    // for the hide to complete first.
                    delay(duration * 2)
                    postToMain({
                        rootLayout.removeView(holder.container)
                    }, null)
                }
            }

        // Saved last so that the rebuild check above compares against the previous state.
        this.uiState = uiState
    }

    /**
     * Keys for child holders. Init, Nothing, Error and InvisibleLoading never get a holder, so
     * mapping to any of them hides and removes all children.
     */
    enum class ModelStageType {
        InvisibleLoading,
        Loading,
        FakeLoading,

        /**
         * StepByStep 步骤详情
         */
        StepByStep,

        /**
         * 不展示任何view
         */
        Nothing,
        Error,

        /**
         * 占位
         */
        Init,

        /**
         * 深度思考的加载UI
         */
        DeepThinkingLoading
    }
}
