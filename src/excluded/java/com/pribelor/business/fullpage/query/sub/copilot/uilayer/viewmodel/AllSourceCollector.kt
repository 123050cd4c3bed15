/*
 * Merges per-model source lists into the stages of a Normal UI state and publishes the result.
 * invoke copies the stage map and lets AllSourceStageUpdater rewrite entries in that copy. Only
 * when the copy differs from the original does it write a new state to the view model's
 * innerUiState and log a stage description.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.viewmodel

import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIState
import com.welsato.h.model_question.proto.MODEL_QUESTION.QueryCorpus
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.utils.ChannelUtils
import com.ss.android.service.idladdtionaldef.PbModelKey
import kotlinx.coroutines.flow.update
import logging.Logger

/**
 * 收集数据.
 */
internal class AllSourceCollector(private val viewModel: CopilotViewModel, private val allSource: Map<PbModelKey, List<QueryCorpus>>) : (UIState.Normal) -> Unit {

  override fun invoke(normal: UIState.Normal) {
    val newAllModelStageUIState = normal.stages.toMutableMap()
    normal.stages.forEach(AllSourceStageUpdater(newAllModelStageUIState, allSource))
    // This is a structural map comparison, so a batch that yields the same sources causes no state
    // update and no log.
    if (newAllModelStageUIState != normal.stages) {
      val flow = viewModel.innerUiState
      flow.update { normal.copy(stages = newAllModelStageUIState) }
      val s = "observeAllSource: \n${UIState.describeStages(newAllModelStageUIState)}\n"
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
}
