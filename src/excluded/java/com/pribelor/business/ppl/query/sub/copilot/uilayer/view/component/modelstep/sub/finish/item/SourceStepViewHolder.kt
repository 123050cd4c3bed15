/*
 * Builds one finish-stage step that lists source items inside a split layout and rebuilds it on
 * each bind. The constructor inflates the layout once and keeps the split area in a binding. Each
 * bind call accepts only the source-step state, recreates the split area's children from it and
 * wires the add button to the state's click action. The last bound state is remembered, so binding
 * an equal state again does no work.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep.sub.finish.item

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import com.bytedance.android.ehi.ui.view.GTextView
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIState
import com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep.sub.finish.FinishStepView
import com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.visible.item.contentarea.item.SourceContentItemViewHolder
import com.ss.android.common.utility.extension.setVisible

import app.dispatch.ViewAction
import app.ui.binding2.SplitLayoutBinding
import ui.click.setOnClickBlock

class SourceStepViewHolder(parent: ViewGroup, private val reduce: (ViewAction) -> Unit) : FinishStepView {

    /**
     * Inflated without attaching to the parent, so the caller places the root; the root must be a
     * ConstraintLayout or the cast below throws.
     */
    private var binding: SplitLayoutBinding = this@SourceStepViewHolder.let {
        with(LayoutInflater.from(parent.context).inflate(R.layout.ppl_copilot_source_step_v2_layout, parent, false)) {
            val splitLayout = this.findViewById<com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.splitlayout.SplitLayout?>(R.id.sourceArea)
            val title = this.findViewById<GTextView?>(R.id.title)
            if (splitLayout == null || title == null) {
                throw NullPointerException("Missing required view with ID: ".plus(
                    (if ((splitLayout == null)) {
                        resources.getResourceName(R.id.sourceArea)
                    } else {
                        resources.getResourceName(R.id.title)
                    })
                ))
            }
            SplitLayoutBinding(this as ConstraintLayout, splitLayout)
        }
    }

    /**
     * Compared with equals in bind and written only after a full rebuild, so a state of another
     * type never blocks a later one.
     */
    private var lastState: UIState.Normal.ModelStageUIState.StepByStepState.ExpandableStepsState.StepItemState.SourceStepState? = null

    override fun bind(state: UIState.Normal.ModelStageUIState.StepByStepState.ExpandableStepsState.StepItemState) {
        val sourceStepState =
            state as? UIState.Normal.ModelStageUIState.StepByStepState.ExpandableStepsState.StepItemState.SourceStepState
        if (sourceStepState == null) return
        if (lastState == state) return

        // This clears every child, including the add button, so the button is added back first and
        // stays ahead of the source items.
        binding.sourceArea.removeAllViews()
        Unit.run {
            binding.sourceArea.addBtn.root.let { binding.sourceArea.addView(it) }
            val layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            sourceStepState.sources.forEach {
                val viewHolder = SourceContentItemViewHolder(binding.sourceArea, reduce)
                viewHolder.bindData(it)
                binding.sourceArea.addView(viewHolder.binding.root, layoutParams)
            }
        }
        binding.sourceArea.reducer = reduce

        // 同步更新状态
        Unit.run {
            val addBtn = binding.sourceArea.addBtn
            val addSourceBtnAction = sourceStepState.clickAction
            // The button's name label shows only with zero sources; three sources hide it, while
            // the button itself still follows showAddButton.
            val showAddSourceBtnName = sourceStepState.sources.isEmpty()
            setOnClickBlock(addBtn.binding.root) {
                reduce(addSourceBtnAction)
            }
            addBtn.binding.name.setVisible(showAddSourceBtnName)

            binding.sourceArea.addBtn.root.setVisible(sourceStepState.showAddButton)
        }

        lastState = sourceStepState
    }

    override fun getRoot(): ConstraintLayout = binding.root
}
