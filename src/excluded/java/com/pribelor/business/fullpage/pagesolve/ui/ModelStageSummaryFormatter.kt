/*
 * Turns one model-stage map entry into key=description text, where the page view model describes
 * the stage state; its function type fits a joinToString transform.
 */
package com.pribelor.business.fullpage.pagesolve.ui

import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIState

/**
 * 把模型分段状态转换成日志可读的 `key=状态` 文本。
 */
internal class ModelStageSummaryFormatter(
    private val model: PageSolveViewModel,
) : (Map.Entry<UIState.Normal.ModelType, UIState.Normal.ModelStageUIState>) -> CharSequence {
    override fun invoke(it: Map.Entry<UIState.Normal.ModelType, UIState.Normal.ModelStageUIState>): CharSequence =
        "${it.key}=${model.describeModelStageState(it.value)}"
}
