/*
 * Contract for a model-step view. It exposes its fading container layout, and its bind method
 * renders a model key state together with a stage UI state.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep;

import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIState;
import com.ss.android.ui_standard.fadeinoutlayout.FadeInOutConstraintLayout;

import org.jetbrains.annotations.NotNull;

public interface ModelStepView {

    @NotNull
    FadeInOutConstraintLayout getContainer();

    void bind(@NotNull UIState.Normal.ModelKeyState modelKeyState, @NotNull UIState.Normal.ModelStageUIState modelStageUIState);
}
