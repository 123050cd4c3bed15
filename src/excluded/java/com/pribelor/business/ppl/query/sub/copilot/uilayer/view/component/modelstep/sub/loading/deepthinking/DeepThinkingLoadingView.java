/*
 * Contract for a deep-thinking loading view. It exposes its content layout and its constraint
 * layout params, and renders a model key state together with a stage UI state.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIState;

import org.jetbrains.annotations.NotNull;

public interface DeepThinkingLoadingView {

    @NotNull
    DeepThinkingContentLayout getContentLayout();

    @NotNull
    ConstraintLayout.b_2 getLayoutParams();

    void bind(@NotNull UIState.Normal.ModelKeyState modelKeyState, @NotNull UIState.Normal.ModelStageUIState modelStageUIState);
}
