/*
 * Contract for drawing the deep-thinking loading stage of one model key in a given style. Bind
 * takes the current loading state plus a second loading state that is not marked non-null.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking;

import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIState;

import org.jetbrains.annotations.NotNull;

public interface DeepThinkingLoadingRenderer {

    void bind(
        @NotNull UIState.Normal.ModelKeyState modelKeyState,
        @NotNull UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading deepThinkingLoading,
        UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading deepThinkingLoading2,
        @NotNull DeepThinkingLoadingViewHolder.Style style
    );
}
