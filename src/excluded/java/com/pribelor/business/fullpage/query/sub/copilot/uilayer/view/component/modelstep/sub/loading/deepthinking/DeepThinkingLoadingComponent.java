/*
 * Contract for the deep-thinking loading component: it exposes non-null ConstraintLayout.b_2
 * layout params and a DeepThinkingContentLayout, and it binds from a model type plus the general
 * ModelStageUIState rather than only DeepThinkingLoading.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIState;

import org.jetbrains.annotations.NotNull;

public interface DeepThinkingLoadingComponent {

    @NotNull
    public ConstraintLayout.b_2 getLayoutParams();

    @NotNull
    public DeepThinkingContentLayout getContentLayout();

    public void bind(@NotNull UIState.Normal.ModelType type, @NotNull UIState.Normal.ModelStageUIState state);
}
