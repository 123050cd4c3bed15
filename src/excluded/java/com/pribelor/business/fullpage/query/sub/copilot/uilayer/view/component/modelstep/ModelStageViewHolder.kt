/*
 * Hosts one child view holder per model stage inside a single container and swaps them as the
 * stage state changes. Each bind maps the incoming state to a stage key, creates or reuses the
 * child for that key and forwards the state to it. Every other key is then dropped from the map,
 * and its view fades out before it is detached. The previous state is kept so that a finished
 * deep-thinking answer followed by a new deep-thinking load gets a fresh child instead of the old
 * one.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep

import android.animation.ValueAnimator
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.animation.AnimationCurves
import app.dispatch.ViewAction
import com.pribelor.business.fullpage.debug.PageSolveDebugLogger
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIState
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.sub.finish.ModelStageStepByStepViewHolder
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking.DeepThinkingLoadingViewHolder
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.visible.ModelStageVisibleLoadingViewHolder
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.visible.item.getEnterDuration
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.visible.item.getExitDuration
import com.ss.android.common.utility.extension.ExtensionUtils
import com.ss.android.ui_standard.fadeinoutlayout.FadeInOutConstraintLayout
import com.ss.android.ui_standard.fadeinoutlayout.FadeInOutViewGroup
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger

/**
 * Stage container for the copilot answer area. The reduce and arrow-position callbacks are passed
 * through unchanged to the step-by-step and deep-thinking children that need them.
 */
internal class ModelStageViewHolder(
    private val lifecycleOwner: LifecycleOwner,
    private val context: Context,
    private val reduce: (ViewAction) -> Unit,
    private val getProAIGuideUpArrowLeft: () -> Int,
) : ModelStepComponent {
    /**
     * Read only to spot the DeepThinkingFinish to DeepThinkingLoading transition, and overwritten
     * at the end of every bind.
     */
    private var lastState: UIState.Normal.ModelStageUIState? = null

    override fun bindUIState(modelType: UIState.Normal.ModelType, uiState: UIState.Normal.ModelStageUIState) {
        Logger.d("ModelStageViewHolder", "StepByStep1#bindUIState#${UIState.format(uiState)}")
        val isInitState = uiState is UIState.Normal.ModelStageUIState.InitState
        // The key that survives the cleanup after the when below. DeepThinkingLoading and
        // DeepThinkingFinish share one key, so the same child carries on across that change.
        // FakeLoading and VisibleLoading have separate keys, so switching between them replaces
        // the child.
        val newStageType = when {
            isInitState -> ModelStageType.Init
            uiState is UIState.Normal.ModelStageUIState.Answered.NothingState -> ModelStageType.Nothing
            uiState is UIState.Normal.ModelStageUIState.Answered.StepByStepState -> ModelStageType.StepByStep
            uiState is UIState.Normal.ModelStageUIState.Loading.VisibleLoading -> ModelStageType.Loading
            uiState is UIState.Normal.ModelStageUIState.ErrorState -> ModelStageType.Error
            uiState is UIState.Normal.ModelStageUIState.Loading.InvisibleLoading -> ModelStageType.InvisibleLoading
            uiState is UIState.Normal.ModelStageUIState.Loading.FakeLoadingState -> ModelStageType.FakeLoading
            uiState is UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading || uiState is UIState.Normal.ModelStageUIState.Answered.DeepThinkingFinish -> ModelStageType.DeepThinkingLoading
            else -> throw NoWhenBranchMatchedException()
        }
        // Logs before any change is made, so the key list and child count show the state left by
        // the previous bind.
        PageSolveDebugLogger.info(
            TAG,
            "bindUIState modelType=$modelType, oldStage=${lastState?.describeState()}, " +
                "newStage=${uiState.describeState()}, newStageType=$newStageType, " +
                "stageKeysBefore=${stageViews.keys.joinToString()}, childCountBefore=${layout.childCount}"
        )

        // States with no branch body (Nothing, Error, InvisibleLoading, Init) create no child, and
        // no child is ever stored under their keys. The cleanup below therefore fades out every
        // existing child and leaves the container empty.
        when (uiState) {
            UIState.Normal.ModelStageUIState.Answered.NothingState -> {
            }

            is UIState.Normal.ModelStageUIState.Answered.StepByStepState -> {
                // getOrPut builds the child only the first time this key appears. Later StepByStep
                // binds reuse it and skip the fade-in.
                val stepByStepViewHolder = stageViews.getOrPut(ModelStageType.StepByStep) {
                    ModelStageStepByStepViewHolder(layout, lifecycleOwner, reduce).also {
                        val holder = it
                        // Alpha starts at 0 so the view is invisible when it is attached. The
                        // animator then raises it to 1 over 300 ms with an ease-in curve.
                        holder.layout.alpha = 0f
                        ExtensionUtils.runOnMainThread({ layout.addView(holder.layout) }, null)
                        val animator = ValueAnimator().apply {
                            duration = 300L
                            interpolator = AnimationCurves.easeIn()
                            setFloatValues(0f, 1f)
                            addUpdateListener { valueAnimator ->
                                holder.layout.alpha = valueAnimator.animatedValue as Float
                            }
                        }
                        animator.start()
                    }
                }
                // Runs on every bind, whether the child was just created or reused.
                stepByStepViewHolder.bindUIState(modelType, uiState)
            }

            is UIState.Normal.ModelStageUIState.Loading.LoadingUIState -> {
                // This when has no else branch, so FakeLoadingState and VisibleLoading are the
                // only loading subtypes it can receive. Each gets its own key.
                val type = when (uiState) {
                    is UIState.Normal.ModelStageUIState.Loading.FakeLoadingState -> ModelStageType.FakeLoading
                    is UIState.Normal.ModelStageUIState.Loading.VisibleLoading -> ModelStageType.Loading
                }
                val loadingViewHolder = stageViews.getOrPut(type) {
                    ModelStageVisibleLoadingViewHolder(lifecycleOwner, context, layout).also {
                        val holder = it
                        // The view is hidden before it is attached so that show can tween it in
                        // over the model type's enter duration.
                        FadeInOutViewGroup.Helper.hideDefault(holder.layout, false)
                        ExtensionUtils.runOnMainThread({ layout.addView(holder.layout) }, null)
                        FadeInOutViewGroup.Helper.show(
                            holder.layout,
                            tweenAnimation = true,
                            duration = modelType.getEnterDuration(),
                        )
                    }
                }
                loadingViewHolder.bindUIState(modelType, uiState)
            }

            UIState.Normal.ModelStageUIState.ErrorState -> {

            }

            UIState.Normal.ModelStageUIState.Loading.InvisibleLoading -> {
            }

            is UIState.Normal.ModelStageUIState.InitState -> {
            }

            is UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading, is UIState.Normal.ModelStageUIState.Answered.DeepThinkingFinish -> {
                // Local factory shared by the replacement path and the getOrPut below, so both
                // attach the new child with the same hide-then-show entry.
                fun addNewViewHolder(): ModelStepComponent {
                    return DeepThinkingLoadingViewHolder(
                        layout,
                        lifecycleOwner,
                        reduce,
                        getProAIGuideUpArrowLeft
                    ).also {
                        val holder = it
                        FadeInOutViewGroup.Helper.hideDefault(holder.layout, false)
                        ExtensionUtils.runOnMainThread({ layout.addView(holder.layout) }, null)
                        FadeInOutViewGroup.Helper.show(
                            holder.layout,
                            tweenAnimation = true,
                            duration = modelType.getEnterDuration()
                        )
                    }
                }

                // 使用新的 ViewHolder 替换
                if (lastState is UIState.Normal.ModelStageUIState.Answered.DeepThinkingFinish && uiState is UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading) {
                    // Fires when a new deep-thinking load follows a finished one. The finished
                    // child is detached at once and a new child is stored under the same key, so
                    // the getOrPut below returns the new child rather than the finished one.
                    var oldViewHolder =
                        stageViews.get(ModelStageType.DeepThinkingLoading)

                    // This removal has no exit fade. The cleanup below never reaches this view
                    // because its key equals newStageType.
                    val oldView = oldViewHolder?.layout
                    if (oldView != null) {
                        ExtensionUtils.runOnMainThread({
                            layout.removeView(oldView)
                        }, null)
                    }
                    oldViewHolder = addNewViewHolder()

                    stageViews.put(
                        ModelStageType.DeepThinkingLoading,
                        oldViewHolder
                    )
                }

                // Outside the replacement case, the existing deep-thinking child is reused. It is
                // created only if the key is absent.
                val holder = stageViews.getOrPut(ModelStageType.DeepThinkingLoading) {
                    addNewViewHolder()
                }

                // A finished answer is rebuilt as a stage-S3 loading state with empty thinking
                // text and no thinking items. Its sources, style, expansion, finish, streaming,
                // thinking and collapse flags are copied over. The child therefore renders both
                // loading and finished states through one bind path.
                val loadingState = when (uiState) {
                    is UIState.Normal.ModelStageUIState.Answered.DeepThinkingFinish -> {
                        UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading(
                            content = UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading.ThinkingContent(
                                ""
                            ),
                            items = UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading.ThinkingItems(
                                items = emptyList<UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading.Stage1.DeepThinkingItem>(),
                                isFinished = false
                            ),
                            stage = UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading.Stage3(
                                sources = uiState.sources,
                                sourceContent = uiState.sourceContent,
                                sourceItems = Pair(true, uiState.sourceItems),
                                style = uiState.style,
                                isExpanded = uiState.isExpanded,
                                isFinished = uiState.isFinished,
                                stage = UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading.Stage3.DeepThinkingStage.SourceAndThinking
                            ),
                            stageType = UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading.StageType.S3,
                            isStreaming = uiState.isStreaming,
                            hasThinking = uiState.hasThinking,
                            isCollapsed = uiState.isCollapsed
                        )
                    }

                    else -> uiState
                }

                // The child only ever receives a DeepThinkingLoading state, whichever of the two
                // states came in.
                holder.bindUIState(modelType, loadingState)
            }
        }
        // 移除其他的 ViewHolder
        val typesToRemove = stageViews.keys.filter { it != newStageType }
        // remove returns the child it dropped. For example, keys {Loading} with newStageType
        // StepByStep leave {StepByStep} and return the Loading child. At most one key remains
        // after each bind.
        val viewHoldersToRemove = typesToRemove.map { stageViews.remove(it) }
        if (viewHoldersToRemove.isNotEmpty()) {
            PageSolveDebugLogger.info(
                TAG,
                "bindUIState remove old stage modelType=$modelType, newStageType=$newStageType, " +
                    "stageKeysAfterRemove=${stageViews.keys.joinToString()}, childCount=${layout.childCount}"
            )
        }

        // Each dropped child is faded out in a coroutine tied to the lifecycle. If that lifecycle
        // is destroyed before the delay ends, the coroutine is cancelled and removeView is
        // skipped.
        viewHoldersToRemove.forEach {
            val view = it?.layout
            if (view != null) {
                lifecycleOwner.lifecycleScope.launch {
                    val duration = modelType.getExitDuration()
                    FadeInOutViewGroup.Helper.hide(view, true, duration)
                    // The wait is twice the exit duration: an exit duration of 200 gives a 400
                    // wait before the view is detached, leaving room for the hide animation to
                    // finish.
                    delay(duration.times(2))
                    ExtensionUtils.runOnMainThread({
                        layout.removeView(view)
                    }, null)
                }
            }
        }
        // Stored last, so the replacement check in the next bind compares against this call's
        // state.
        lastState = uiState
    }

    /**
     * Container for every child view. With clipChildren off, children may draw beyond its bounds.
     */
    override val layout: FadeInOutConstraintLayout =
        FadeInOutConstraintLayout(context = context).apply {
            clipChildren = false
        }
    /**
     * Current child per stage key. New children are added to it during bind, and every key except
     * newStageType is removed before bind returns.
     */
    private val stageViews = mutableMapOf<ModelStageType, ModelStepComponent>()

    /**
     * Only Loading, FakeLoading, StepByStep and DeepThinkingLoading are ever stored in stageViews.
     * The other keys exist so that newStageType can name a stage that has no child.
     */
    internal enum class ModelStageType {
        InvisibleLoading, Loading, FakeLoading, StepByStep, Nothing, Error, Init, DeepThinkingLoading
    }

    companion object {
        private const val TAG = "ModelStageViewHolder"
        /**
         * Short label for the debug log only: the state name plus item counts, style or stage type
         * where the state has one.
         */
        private fun UIState.Normal.ModelStageUIState.describeState(): String {
            return when (this) {
                is UIState.Normal.ModelStageUIState.InitState -> javaClass.simpleName
                UIState.Normal.ModelStageUIState.Loading.InvisibleLoading -> "InvisibleLoading"
                is UIState.Normal.ModelStageUIState.Loading.VisibleLoading -> "VisibleLoading(items=${items.size})"
                is UIState.Normal.ModelStageUIState.Loading.FakeLoadingState -> "FakeLoading(items=${items.size})"
                UIState.Normal.ModelStageUIState.Answered.NothingState -> "Nothing"
                is UIState.Normal.ModelStageUIState.Answered.StepByStepState -> {
                    "StepByStep(close=$closed, items=${items.size})"
                }

                is UIState.Normal.ModelStageUIState.Answered.DeepThinkingFinish -> {
                    "DeepThinkingFinish(style=$style)"
                }

                is UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading -> {
                    "DeepThinkingLoading(stage=$stageType)"
                }

                UIState.Normal.ModelStageUIState.ErrorState -> "Error"
            }
        }
    }
}
