/*
 * Concrete class for the finished-step contract. Callers reach it through FinishStepView, passing
 * one step item to bind and asking it for the root constraint layout.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep.sub.finish.item;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIState;
import com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep.sub.finish.FinishStepView;

import org.jetbrains.annotations.NotNull;

public final class FinishStepItemView implements FinishStepView {

    @Override
    public void bind(@NotNull UIState.Normal.ModelStageUIState.StepByStepState.ExpandableStepsState.StepItemState stepItemState) {
    }

    @NotNull
    @Override
    public ConstraintLayout getRoot() {
        throw null;
    }
}
