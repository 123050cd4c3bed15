/*
 * Contract for a finished-step view that exposes its root constraint layout and renders one step
 * item from the expandable step list of a step-by-step state.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep.sub.finish;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIState;

import org.jetbrains.annotations.NotNull;

public interface FinishStepView {

    @NotNull
    ConstraintLayout getRoot();

    void bind(@NotNull UIState.Normal.ModelStageUIState.StepByStepState.ExpandableStepsState.StepItemState stepItemState);
}
