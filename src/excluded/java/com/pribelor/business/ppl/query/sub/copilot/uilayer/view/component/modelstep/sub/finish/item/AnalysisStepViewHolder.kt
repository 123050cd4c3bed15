/*
 * Shows an analysis step as a titled list with one row per phase, each row holding the phase's
 * title and content. bind ignores states that are not AnalysisStepState and states equal to the
 * last one bound; otherwise it rebuilds every row and then records the state.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep.sub.finish.item

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.android.ehi.ui.view.GTextView
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIState.Normal.ModelStageUIState.StepByStepState.ExpandableStepsState
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIState.Normal.ModelStageUIState.StepByStepState.ExpandableStepsState.StepItemState.AnalysisStepState
import com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep.sub.finish.FinishStepView
import com.ss.android.ui_standard.roundview.RoundView
import bindings.PplCopilotAnalysisStepLayoutBinding
import bindings.PplMarkdownListLayoutBinding

class AnalysisStepViewHolder(
    parent: ViewGroup,
) : FinishStepView {
    /**
     * Last bound analysis state; null until the first accepted bind, so the first
     * AnalysisStepState always builds rows.
     */
    private var state: AnalysisStepState? = null

    /**
     * The layout's title is only checked for presence; the binding keeps the root and
     * contentLayout.
     */
    private val binding: PplCopilotAnalysisStepLayoutBinding = run {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.ppl_copilot_analysis_step_layout, parent, false)
        // 必需的子View缺失时抛出异常
        fun missing(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
        val contentLayout = k3.b_2.a(R.id.contentLayout, view) as LinearLayout? ?: missing(R.id.contentLayout)
        k3.b_2.a(R.id.title, view) as GTextView? ?: missing(R.id.title)
        PplCopilotAnalysisStepLayoutBinding(view as ConstraintLayout, contentLayout)
    }

    override fun bind(state: ExpandableStepsState.StepItemState) {
        (state as? AnalysisStepState)?.takeIf {
            // Compared with equals: rebinding an equal state leaves the existing rows untouched,
            // while replacing a three-phase state with a two-phase one leaves exactly two rows.
            this.state != it
        }?.let {
            // Each phase inflates one row and appends it to contentLayout; rows from an earlier
            // bind are removed first.
            binding.contentLayout.removeAllViews()
            it.phases.forEach { phase ->
                val itemView = LayoutInflater.from(binding.root.context)
                    .inflate(R.layout.ppl_markdown_list_layout, binding.contentLayout, false)
                // Throws when a row layout lacks a required child, which stops the bind before the
                // state is recorded, so the next bind clears the partial rows and tries again.
                fun missing(id: Int): Nothing =
                    throw NullPointerException("Missing required view with ID: ".plus(itemView.resources.getResourceName(id)))
                val content = k3.b_2.a(R.id.content, itemView) as GTextView? ?: missing(R.id.content)
                val title = k3.b_2.a(R.id.title, itemView) as GTextView? ?: missing(R.id.title)
                k3.b_2.a(R.id.viewDot, itemView) as RoundView? ?: missing(R.id.viewDot)
                // Rows are added in phase order; viewDot is checked but not kept.
                binding.contentLayout.addView(PplMarkdownListLayoutBinding(itemView as ConstraintLayout, content, title).apply {
                    this.title.text = phase.title
                    this.content.text = phase.content
                }.root)
            }
            this.state = it
        }
    }

    override val root: ConstraintLayout
        get() = binding.root
}
