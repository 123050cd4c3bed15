/*
 * Builds the view for a source step around a SplitLayout. The SplitLayout's add button is kept as
 * its first child, and one SourceContentItemViewHolder per item follows it. The same reducer is
 * given to every item holder, the SplitLayout and the add button, so actions from any of them
 * reach one dispatcher. bindItem ignores other step kinds, skips a state equal to the last one
 * bound, and records the state only at the end.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.sub.finish.item

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.android.ehi.ui.view.GTextView
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.CopilotLoadingItem
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIState
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.sub.finish.FinishStepComponent
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.visible.item.contentarea.item.SourceContentItemViewHolder
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.splitlayout.SplitLayout
import com.ss.android.common.utility.extension.setVisible
import databinding.FullpagePplCopilotSourceStepV2LayoutBinding
import app.dispatch.ViewAction

class SourceStepV2ViewHolder(
    parent: ViewGroup,
    val reducer: (ViewAction) -> Unit,
) : FinishStepComponent {

    /**
     * This holds the last bound source state and is null before the first bind.
     */
    var currentState: UIState.Normal.ModelStageUIState.Answered.StepByStepState.StepItemData.SourceStepState? = null

    /**
     * If sourceArea or title comes back null, this throws NullPointerException naming whichever
     * check failed first.
     */
    val binding = run {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.fullpage_ppl_copilot_source_step_v2_layout, parent, false)
        // Id of the required child view reported when it is missing
        var missingId = R.id.sourceArea
        val sourceArea: SplitLayout? = k3.b_2.a(R.id.sourceArea, view)
        if (sourceArea != null) {
            missingId = R.id.title
            if (k3.b_2.a<GTextView>(R.id.title, view) != null) {
                return@run FullpagePplCopilotSourceStepV2LayoutBinding(view as ConstraintLayout, sourceArea)
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun getLayout(): ConstraintLayout {
        return binding.root
    }

    override fun bindItem(state: UIState.Normal.ModelStageUIState.Answered.StepByStepState.StepItemData) {
        // Step data of any other kind returns here and leaves the views and currentState
        // unchanged.
        val state = (state as? UIState.Normal.ModelStageUIState.Answered.StepByStepState.StepItemData.SourceStepState?) ?: return

        if (currentState == state) return

        // Removing all children also drops the add button, so it is re-added first and then sits
        // ahead of the source items.
        binding.sourceArea.removeAllViews()
        binding.sourceArea.addView(binding.sourceArea.addBtn.root)

        state.items.forEachIndexed { _, data ->
            SourceContentItemViewHolder(binding.sourceArea, reducer).apply {
                // The cast throws ClassCastException for any item that is not a Source, so items
                // must hold only sources.
                bindData((data as CopilotLoadingItem.SearchingSource.Source))

                // Each item is added with wrap-content size in both directions.
                this@SourceStepV2ViewHolder.binding.sourceArea.addView(this.binding.root, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            }
        }

        binding.sourceArea.reducer = reducer

        binding.sourceArea.addBtn.apply {
            // The name label shows only when there are no items: an empty list shows it, and one
            // source hides it. The button as a whole follows addBtnVisible.
            bindData(state.clickAction, state.items.isEmpty())
            this@SourceStepV2ViewHolder.binding.sourceArea.addBtn.root.setVisible(state.addBtnVisible)
        }

        // This is reached only when every item was bound without an exception.
        currentState = state
    }
}
