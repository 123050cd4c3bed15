/*
 * Called once per stage entry, it writes source lists into a mutable copy of the stage map. Only
 * AdvancedModelKey entries whose stage is DeepThinkingFinish or DeepThinkingLoading are replaced;
 * every other entry keeps its copied value.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.viewmodel

import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIState.Normal.ModelStageUIState
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIState.Normal.ModelStageUIState.Finish.DeepThinkingFinish
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIState.Normal.ModelType
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.toSourceUIState
import com.welsato.h.model_question.proto.MODEL_QUESTION.QueryCorpus
import com.ss.android.service.idladdtionaldef.PbModelKey

internal class AllSourceStageUpdater(
  private val newAllModelStageUIState: MutableMap<ModelType, ModelStageUIState>,
  private val allSource: Map<PbModelKey, List<QueryCorpus>>,
) : (ModelType, ModelStageUIState) -> Unit {

  override fun invoke(commonModelKey: ModelType, stage: ModelStageUIState) {
    if (commonModelKey !is ModelType.AdvancedModelKey) return
    val key = commonModelKey.key
    // The key's corpora are mapped with the web source icon, and null results are dropped, so
    // three corpora with one mapping to null give two sources. A key absent from allSource yields
    // an empty list, which clears any sources the stage held.
    newAllModelStageUIState[commonModelKey] = when (stage) {
      is DeepThinkingFinish -> stage.copy(
        sourceContent = stage.sourceContent.copy(sources = allSource[key]?.mapNotNull {
          it.toSourceUIState(
            key, com.renvenia.android.h.intelligence.R.drawable.ic_thinking_web_source_icon
          )
        } ?: emptyList())
      )
      is DeepThinkingLoading -> stage.copy(
        stageData = stage.stageData.copy(
          sourceContent = stage.stageData.sourceContent.copy(sources = allSource[key]?.mapNotNull {
            it.toSourceUIState(
              key, com.renvenia.android.h.intelligence.R.drawable.ic_thinking_web_source_icon
            )
          } ?: emptyList())
        )
      )
      else -> return
    }
  }
}
