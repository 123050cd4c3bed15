/*
 * Contract for rendering the deep-thinking loading state. Each render call gets the model type,
 * the DeepThinkingLoading state to draw now, the state from the previous call, and a
 * DeepThinkingLoadingViewHolder.Style; three of these four arguments are declared non-null.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking;

import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIState;

import org.jetbrains.annotations.NotNull;

public interface DeepThinkingLoadingBinder {

    /**
     * 渲染逻辑
     *
     * @param modelType           模型类型
     * @param curr                本次渲染类
     * @param prev                上一次的渲染类，可为 null
     * @param style               样式
     */
    public void render(@NotNull UIState.Normal.ModelType modelType,
                       @NotNull UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading curr,
                       UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading prev,
                       @NotNull DeepThinkingLoadingViewHolder.Style style);
}
