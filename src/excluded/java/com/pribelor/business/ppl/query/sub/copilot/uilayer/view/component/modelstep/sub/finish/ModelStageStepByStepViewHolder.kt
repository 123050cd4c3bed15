/*
 * Renders an expandable step-by-step list for a model stage. bind accepts only an
 * ExpandableStepsState, creates a child holder the first time a step key appears, appends its root
 * to contentContainer, and passes every step to its holder on each call. Holders stay in itemViews
 * for this object's lifetime, so row order follows the order in which each key first appeared.
 * lastState suppresses rebinding an equal state, and a header click hands the current state's
 * action to reduce.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep.sub.finish

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.ehi.ui.view.GTextView
import com.bytedance.common.utility.UIUtils
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.StepItemKey
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIState.Normal.ModelKeyState
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIState.Normal.ModelStageUIState
import com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.arrow.UpDownAnimArrow
import com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep.ModelStepView
import com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep.sub.finish.item.AnalysisStepViewHolder
import com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep.sub.finish.item.SourceStepViewHolder
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.resourceString
import com.ss.android.common.utility.extension.setVisible
import com.ss.android.ui_standard.fadeinoutlayout.FadeInOutConstraintLayout
import com.ss.android.ui_standard.fadeinoutlayout.FadeInOutViewGroup
import bindings.PplModelStageStepByStepLayoutBinding
import app.dispatch.ViewAction
import ui.click.setOnClickBlock

class ModelStageStepByStepViewHolder(
    private val parent: FadeInOutConstraintLayout,
    private val lifecycleOwner: LifecycleOwner,
    private val reduce: (ViewAction) -> Unit,
) : ModelStepView {
    // 存储当前所有子View，key为步骤类型
    private val itemViews = mutableMapOf<StepItemKey, FinishStepView>()
    /**
     * Compared with equals at the top of bind and set only at its end, so a bind that throws
     * midway is not recorded and the next call with that state runs again.
     */
    private var lastState: ModelStageUIState.StepByStepState.ExpandableStepsState? = null

    /**
     * Inflated without attaching to parent, so callers attach container themselves; arrow and
     * title are only checked for presence and are not kept in the binding.
     */
    private val binding: PplModelStageStepByStepLayoutBinding = run {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.ppl_model_stage_step_by_step_layout, parent, false)
        // 必需的子View缺失时抛出异常
        fun missing(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
        k3.b_2.a(R.id.arrow, view) as UpDownAnimArrow? ?: missing(R.id.arrow)
        val contentArea = k3.b_2.a(R.id.contentArea, view) as FadeInOutConstraintLayout? ?: missing(R.id.contentArea)
        val contentContainer = k3.b_2.a(R.id.contentContainer, view) as LinearLayout? ?: missing(R.id.contentContainer)
        val divider = k3.b_2.a(R.id.divider, view) as View? ?: missing(R.id.divider)
        val header = k3.b_2.a(R.id.header, view) as View? ?: missing(R.id.header)
        val seeAll = k3.b_2.a(R.id.seeAll, view) as GTextView? ?: missing(R.id.seeAll)
        k3.b_2.a(R.id.title, view) as GTextView? ?: missing(R.id.title)
        val verticalLine = k3.b_2.a(R.id.verticalLine, view) as View? ?: missing(R.id.verticalLine)
        PplModelStageStepByStepLayoutBinding(
            view as FadeInOutConstraintLayout,
            contentArea,
            contentContainer,
            divider,
            header,
            seeAll,
            verticalLine,
        )
    }

    override val container: FadeInOutConstraintLayout
        get() = binding.root

    init {
        FadeInOutViewGroup.FadeInOutViewGroupHelper.hideDefault(binding.contentArea, false)
    }

    override fun bind(modelType: ModelKeyState, uiState: ModelStageUIState) {
        if (uiState !is ModelStageUIState.StepByStepState.ExpandableStepsState || lastState == uiState) return

        // With no steps the container is hidden, yet the label and click handler below are still
        // updated.
        container.setVisible(uiState.steps.isNotEmpty())

        uiState.steps.forEachIndexed { index, itemState ->
            val key = itemState.key
            // A holder is built and its root added only for an unseen key; later binds reuse it,
            // and a key absent from a later state keeps its row.
            val itemViewHolder = itemViews.getOrPut(key) {
                when (key) {
                    StepItemKey.Analysis -> AnalysisStepViewHolder(
                        binding.contentContainer,
                    ).apply {
                        // The index is read only at creation: for steps [Source, Analysis] the
                        // Analysis row gets a 14 dip top margin, for [Analysis, Source] it gets
                        // none, and the margin is not revisited on later binds.
                        if (index != 0) {
                            // Inflating with contentContainer as parent gives LinearLayout params,
                            // which are margin params; assigning them back makes the view apply
                            // the new margin.
                            val layoutParams = root.layoutParams
                            if (layoutParams is ViewGroup.MarginLayoutParams) {
                                layoutParams.topMargin = UIUtils.dip2Px(BaseApplication.appContext, 14).toInt()
                                root.layoutParams = layoutParams
                            }
                        }
                    }
                    StepItemKey.Source -> SourceStepViewHolder(
                        binding.contentContainer,
                        reduce = reduce,
                    )
                }.also {
                    binding.contentContainer.addView(it.root)
                }
            }
            // Each step is passed on every accepted state, even when it is unchanged.
            itemViewHolder.bind(itemState)

        }

        if (uiState.expanded) {
            FadeInOutViewGroup.FadeInOutViewGroupHelper.hideDefault(binding.contentArea, true)
            binding.seeAll.text = resourceString(R.string.deep_thinking_loading_see_all)
        } else {
            FadeInOutViewGroup.FadeInOutViewGroupHelper.showDefault(binding.contentArea, true)
            binding.seeAll.text = resourceString(R.string.deep_thinking_loading_less)
        }

        // Replaced on each bind so that a click dispatches the action of the most recently bound
        // state.
        binding.header.setOnClickBlock {
            reduce(uiState.action)
        }

        lastState = uiState
    }
}
