/*
 * Contract for a model-step view: callers pass a model type and its stage state to bind, and
 * getLayout exposes the FadeInOutConstraintLayout that holds the component, declared never null.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep;

import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIState;
import com.ss.android.ui_standard.fadeinoutlayout.FadeInOutConstraintLayout;

import org.jetbrains.annotations.NotNull;

/**
 * 描述：ModelStepComponent
 */
public interface ModelStepComponent {

    /**
     * 渲染模型步骤布局
     *
     * @param modelType 模型类型
     * @param modelInfo 模型信息
     */
    public void bind(@NotNull UIState.Normal.ModelType modelType, @NotNull UIState.Normal.ModelStageUIState modelInfo);

    @NotNull
    public FadeInOutConstraintLayout getLayout();
}
