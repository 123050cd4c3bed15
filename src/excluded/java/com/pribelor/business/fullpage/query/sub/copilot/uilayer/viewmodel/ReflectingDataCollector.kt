/*
 * Copies reflecting progress for the currently selected advanced model into its loading stage and
 * publishes the new state. Unlike AllSourceCollector, it does not compare old and new stages, so
 * once the guards pass it writes and logs every time.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.viewmodel

import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIState
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIState.Normal.ModelType
import com.pribelor.business.fullpage.requester.QuestionSSERequester.ReflectingData
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.utils.ChannelUtils
import com.ss.android.service.idladdtionaldef.PbModelKey
import kotlinx.coroutines.flow.update
import logging.Logger

/**
 * 收集数据.
 */
internal class ReflectingDataCollector(private val allReflecting: Map<PbModelKey, ReflectingData>, private val viewModel: CopilotViewModel) : (UIState.Normal) -> Unit {

  override fun invoke(normal: UIState.Normal) {
    // There are three guards: the active model type must be an AdvancedModelKey, its stage must
    // still be DeepThinkingLoading, and reflecting data must exist for its key. Failing any of
    // them leaves the state untouched.
    val modelType = normal.modelType as? ModelType.AdvancedModelKey ?: return
    val ds = normal.stages[modelType] as? DeepThinkingLoading ?: return
    val reflecting = allReflecting[modelType.key] ?: return
    val newAllModelStageUIState = normal.stages.toMutableMap().apply {
      // Only thinkingItems is replaced, taking the data and hasDone flag as they arrive.
      this[modelType] = ds.copy(
        thinkingItems = DeepThinkingLoading.ThinkingItems(reflecting.data, reflecting.hasDone),
      )
    }
    val flow = viewModel.innerUiState
    flow.update { normal.copy(stages = newAllModelStageUIState) }
    val s = "collect reflectingData # \n${UIState.describeStages(newAllModelStageUIState)}\n"
    if (ChannelUtils.isDebugChannel(BaseApplication.getInst())) {
      // 按 2000 字符分段输出日志
      s.chunked(2000).forEachIndexed { index, chunk ->
        Logger.i("CopilotViewModel", "mviUpdate $index\n$chunk\n")
      }
    } else {
      Logger.i("CopilotViewModel", "mviUpdate $s")
    }
  }
}
