/*
 * Builds the view for an analysis step. The binding is created once, when the holder is
 * constructed. bindItem then fills its contentLayout with one inflated list row per phase, and
 * each row shows that phase's title and content. States of other step kinds are ignored. Rebinding
 * is skipped when the state equals the last one bound, and currentState changes only after every
 * row has been added.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.sub.finish.item

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.android.ehi.ui.view.GTextView
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIState
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.sub.finish.FinishStepComponent
import com.ss.android.ui_standard.roundview.RoundView
import databinding.FullpagePplCopilotAnalysisStepLayoutBinding
import databinding.FullpagePplMarkdownListLayoutBinding

class AnalysisStepViewHolder(
    parent: ViewGroup
) : FinishStepComponent {

    /**
     * This is the last state that was fully bound. It stays null until the first successful
     * bindItem, so the first analysis state always builds its rows.
     */
    var currentState: UIState.Normal.ModelStageUIState.Answered.StepByStepState.StepItemData.AnalysisStepState? = null

    /**
     * If a required child comes back null, this throws NullPointerException naming the id held in
     * missingId. For example, it names title when contentLayout is present but title is not.
     */
    val binding = run {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.fullpage_ppl_copilot_analysis_step_layout, parent, false)
        // Id of the required child view reported when it is missing
        var missingId = R.id.contentLayout
        val contentLayout: LinearLayout? = k3.b_2.a(R.id.contentLayout, view)
        if (contentLayout != null) {
            missingId = R.id.title
            if (k3.b_2.a<GTextView>(R.id.title, view) != null) {
                return@run FullpagePplCopilotAnalysisStepLayoutBinding(view as ConstraintLayout, contentLayout)
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun getLayout(): ConstraintLayout {
        return binding.root
    }

    override fun bindItem(state: UIState.Normal.ModelStageUIState.Answered.StepByStepState.StepItemData) {
        // Step data of any other kind returns here without touching the views or currentState.
        val state = (state as? UIState.Normal.ModelStageUIState.Answered.StepByStepState.StepItemData.AnalysisStepState?) ?: return

        // An equal state means the rows already on screen are current, so nothing is inflated
        // again.
        if (currentState == state) return

        // Rows from the previous state are cleared so that phases are not appended after them.
        binding.contentLayout.removeAllViews()

        state.phases.forEach { phase ->
            val view = LayoutInflater.from(binding.root.context)
                .inflate(R.layout.fullpage_ppl_markdown_list_layout, binding.contentLayout, false)
            // This tracks the missing id the same way the binding does. Each passing check
            // advances it, so the exception names the first required child that was null.
            var missingId = R.id.content
            val content: GTextView? = k3.b_2.a(R.id.content, view)
            if (content != null) {
                missingId = R.id.title
                val title: GTextView? = k3.b_2.a(R.id.title, view)
                if (title != null) {
                    missingId = R.id.viewDot
                    if (k3.b_2.a<RoundView>(R.id.viewDot, view) != null) {
                        FullpagePplMarkdownListLayoutBinding(view as ConstraintLayout, content, title).apply {
                            title.text = phase.title
                            content.text = phase.content
                        }.also {
                            binding.contentLayout.addView(it.root)
                        }
                        // Only this phase skips the throw below, and the loop moves on to the next
                        // phase.
                        return@forEach
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }

        // This is set only after every row was added. A throw inside the loop leaves the previous
        // value in place.
        currentState = state
    }
}
