/*
 * Shows a header and a list of source and analysis step items for a StepByStepState, switching the
 * content area between its two states and rebuilding item views when the step list changes. bind6
 * is the entry point: it picks one of three branches by emptiness and the expanded flag, and in
 * the expanded branch defers building through StateApplyRunnable and then ContentMeasureRunnable.
 * The revision counter is shared with those runnables: each carries the revision it was posted
 * with, and every later change bumps it so stale runnables fail isCurrentState. itemViews and
 * renderedSteps together record what is currently built in contentContainer.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.sub.finish

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.binding2.ModelStageStepBinding
import ui.click.setOnClickBlock
import com.bytedance.common.utility.UIUtils
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.StepItemKey
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIState.Normal.ModelStageUIState
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIState.Normal.ModelStageUIState.Finish.StepByStepState
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIState.Normal.ModelStageUIState.Finish.StepByStepState.StepItemData
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIState.Normal.ModelType
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.ModelStepComponent
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.sub.finish.item.AnalysisStepViewHolder
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.sub.finish.item.SourceStepViewHolder
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.getString
import com.ss.android.common.utility.extension.setVisible
import com.ss.android.ui_standard.fadeinoutlayout.FadeInOutConstraintLayout
import app.dispatch.ViewAction

class ModelStageStepByStepViewHolder(
    parent: FadeInOutConstraintLayout,
    private val lifecycleOwner: LifecycleOwner,
    private val reduce: (ViewAction) -> Unit,
) : ModelStepComponent {

    val binding = inflateBinding(parent)

    private val container = parent

    /**
     * Last state passed to bind6; equal states are skipped, and posted runnables compare against
     * it.
     */
    private var currentState: StepByStepState? = null

    override val layout: FadeInOutConstraintLayout = binding.root

    /**
     * Generation counter; every change that must cancel posted runnables increments it.
     */
    private var revision: Int = 0

    /**
     * One component per StepItemKey, added to contentContainer in first-seen order.
     */
    private val itemViews = mutableMapOf<StepItemKey, FinishStepComponent>()

    init {
        // The content starts hidden until the first bind6 decides what to show.
        binding.contentArea.hideDefault(false)
        binding.contentArea.setReuseLastFullMeasureWhenProgressing(true)
        binding.contentContainer.setVisible(false)
    }

    private fun inflateBinding(parent: ViewGroup): ModelStageStepBinding {
        val view = LayoutInflater.from(parent.context)
            .inflate(
                R.layout.fullpage_ppl_model_stage_step_by_step_layout,
                parent,
                false
            )
        return ModelStageStepBinding.bind(view)
    }

    override fun bind6(modelType: ModelType, uiState: ModelStageUIState) {
        if (uiState is StepByStepState) {
            // Equality check, so a re-emitted identical state does not restart delays or rebuild
            // views.
            if (currentState == uiState) return
            val oldState = currentState
            currentState = uiState
            binding.root.setVisible(uiState.steps.isNotEmpty())
            val onClick: (View) -> Unit
            // Empty steps: the whole block is hidden and any built items are dropped.
            if (uiState.steps.isEmpty()) {
                revision++
                clearSteps()
                binding.contentContainer.setVisible(false)
                onClick = {
                    reduce(uiState.action)
                }
            } else if (uiState.expanded) {
                binding.seeAll.text = getString(R.string.deep_thinking_loading_see_all)
                // Expanding from collapsed with unchanged steps and items already built: reuse
                // them and show the container at once, with no delayed rebuild.
                if (oldState != null && !oldState.expanded && oldState.steps == uiState.steps && itemViews.isNotEmpty()) {
                    revision++
                    binding.contentContainer.setVisible(true)
                    binding.contentArea.hideDefault(true)
                } else {
                    // 在某种特殊状态下，物料块需要延迟展示，此处防止在后续流程中一闪而过
                    binding.contentContainer.setVisible(false)
                    binding.contentArea.hideDefault(false)
                    // Rebuilds only when the list differs from the built one; clearSteps resets
                    // renderedSteps to null, so the later renderSteps call is not skipped.
                    if (renderedSteps != uiState.steps) {
                        revision++
                        clearSteps()
                        // Two increments: e.g. revision 3 becomes 4, then 5, and the runnable
                        // posted 120 ms later carries 5; any bind6 in between bumps it further and
                        // cancels that runnable.
                        val currentRevision = ++revision
                        binding.root.postDelayed(
                            StateApplyRunnable(this, currentRevision, uiState), 120
                        )
                    }
                }
                onClick = {
                    reduce(uiState.action)
                }
            } else {
                // This branch builds items synchronously, and bumping revision cancels any
                // runnable still pending from the expanded branch.
                revision++
                renderSteps(uiState.steps)
                binding.contentContainer.setVisible(true)
                binding.contentArea.showDefault(true)
                binding.seeAll.text = getString(R.string.deep_thinking_loading_less)
                onClick = {
                    reduce(uiState.action)
                }
            }
            // Every branch dispatches the current state's action when the header is tapped.
            binding.header.setOnClickBlock(onClick)
        }
    }

    /**
     * Touches views only when something is built, but always forgets renderedSteps so the next
     * renderSteps call rebuilds.
     */
    fun clearSteps() {
        if (binding.contentContainer.childCount > 0 || itemViews.isNotEmpty()) {
            binding.contentContainer.removeAllViews()
            itemViews.clear()
        }
        renderedSteps = null
    }

    /**
     * Steps list the current item views were built from; null after clearSteps.
     */
    private var renderedSteps: List<StepItemData>? = null

    fun renderSteps(steps: List<StepItemData>) {
        // Same list with views present: nothing to rebuild, so repeated calls are cheap.
        if (renderedSteps == steps && itemViews.isNotEmpty()) {
            return
        }
        clearSteps()
        steps.forEachIndexed { index, step ->
            val view = itemViews.getOrPut(step.key) {
                val created = when (step.key) {
                    StepItemKey.Source -> SourceStepViewHolder(
                        binding.contentContainer,
                        reduce,
                    )

                    StepItemKey.Analysis -> AnalysisStepViewHolder(
                        binding.contentContainer,
                    ).apply {
                        // Apply top margin if this is not the first item
                        if (index != 0) {
                            // Index is the position in steps, so an analysis item after a source
                            // item gets 14 dp while one at index 0 gets none; source items never
                            // get a margin.
                            val params = layout.layoutParams as? ViewGroup.MarginLayoutParams
                            params?.let {
                                val topMargin = UIUtils.dip2Px(BaseApplication.appContext, 14f).toInt()
                                it.topMargin = topMargin
                                layout.layoutParams = it
                            }
                        }
                    }
                }
                binding.contentContainer.addView(created.layout)
                created
            }
            // Every step is bound, including steps whose view was reused.
            view.bindItem(step)
        }
        renderedSteps = steps
    }

    /**
     * Posted runnables apply only if no newer change bumped revision, the state is unchanged and
     * expanded, and the view is attached.
     */
    fun isCurrentState(position: Int, state: StepByStepState): Boolean = revision == position && currentState == state
            && state.expanded && binding.root.isAttachedToWindow

}
