/*
 * Stubs out the base loading source. Every stage is reported as a ready step-by-step state
 * carrying a click action, and no item or stage content is ever fetched.
 */
package com.pribelor.business.fullpage.query.sub.copilot.domainlayer

import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.LoadingItemKey
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIAction
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIState
import com.pribelor.business.fullpage.query.viewmodel.CopilotRepository2
import com.ss.android.service.idladdtionaldef.PbModelKey

// data fetcher without loading data, with ui action
internal class DataFetcher(repo: CopilotRepository2) : LoadingDataSource(repo) {  // 数据加载器，不加载数据，包含UI操作
    /**
     * Bypasses the repository and returns an empty step list, the flag true and a
     * ClickStepByStepAction for the requested key.
     */
    override fun modelStageUiState(targetModelType: PbModelKey) = UIState.Normal.ModelStageUIState.Answered.StepByStepState(
        listOf(),
        true,
        UIAction.ClickStepByStepAction(targetModelType)
    )   // 定义模型阶段UI状态

    /**
     * Callers always get null whatever content and time range they pass, so nothing is synced.
     */
    override suspend fun syncStage(
        content: LoadingResult.ContentResult?,
        start: Long,
        end: Long,
        stageType: PbModelKey
    ): LoadingResult.ContentResult? = null  // 同步阶段，内容为空

    override suspend fun loadItem(itemKey: LoadingItemKey, modelKey: PbModelKey): LoadingResult? = null  // 加载项，内容为空
}
