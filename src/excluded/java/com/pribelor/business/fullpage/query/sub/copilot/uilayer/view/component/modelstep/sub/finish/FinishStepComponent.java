/*
 * Contract for one finished-step item view: bindItem takes a single StepItemData from the answered
 * step-by-step state, and getLayout returns its non-null ConstraintLayout.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.sub.finish;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIState;

import org.jetbrains.annotations.NotNull;

/**
 * 描述：FinishStepComponent
 */
public interface FinishStepComponent {

    public void bindItem(@NotNull UIState.Normal.ModelStageUIState.Answered.StepByStepState.StepItemData item);

    @NotNull
    public ConstraintLayout getLayout();
}
