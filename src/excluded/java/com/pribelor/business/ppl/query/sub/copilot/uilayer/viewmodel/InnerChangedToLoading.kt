/*
 * Computes the Finish stage a model's accordion moves to, from the model key and its current stage
 * state. ProAI always finishes with Default. DeepThinking chooses by the ordinal of the
 * repository's loading style. Ordinals 1, 2, 4 and 5 build a DeepThinking finish from the prior
 * loading state and repository data, and ordinal 3 gives Default. Every other model, and
 * DeepThinking at ordinals 0 and 6, takes the repository's own finish stage.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.viewmodel

import com.renvenia.android.h.intelligence.R
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIState
import com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking.DeepThinkingLoadingViewHolder
import com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking.R2ThinkingUnitViewHolder
import com.welsato.h.model_question.proto.MODEL_QUESTION
import com.ss.android.service.idladdtionaldef.PbModelKey
import common.corpus.CorpusMapper
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * A two-argument function bound to a CopilotViewModel receiver, usable wherever a (PbModelKey,
 * ModelStageUIState?) -> Finish is expected.
 */
class InnerChangedToLoading(receiver: Any?) : FunctionReferenceImpl(
    2,
    receiver,
    CopilotViewModel::class.java,
    "getModelFinishStage",
    "getModelFinishStage(Lcom/ss/android/service/idladdtionaldef/PbModelKey;Lcom/pribelor/business/ppl/query/sub/copilot/uilayer/contract/UIState\$Normal\$ModelStageUIState;)Lcom/pribelor/business/ppl/query/sub/copilot/uilayer/contract/UIState\$Normal\$ModelStageUIState\$Finish;",
    0
), Function2<PbModelKey, UIState.Normal.ModelStageUIState?, UIState.Normal.ModelStageUIState.Finish> {
    override fun invoke(modelId: PbModelKey, accordionState: UIState.Normal.ModelStageUIState?): UIState.Normal.ModelStageUIState.Finish {
        // The bound receiver must be a CopilotViewModel, or this cast throws.
        val viewModel = this.receiver as CopilotViewModel
        if (modelId == PbModelKey.ProAI) {
            return UIState.Normal.ModelStageUIState.Finish.Default
        }
        if (modelId == PbModelKey.DeepThinking) {
            // 按加载样式的序号区分结束状态
            when (viewModel.repository.loadingStyle().ordinal) {
                // This branch is empty, so ordinals 0 and 6 leave the when and reach the
                // repository finish stage at the end.
                0, 6 -> {
                }

                1, 2, 4, 5 -> {
                    // True only when the prior stage is DeepThinkingLoading; it is passed on to
                    // the Finish state.
                    val isDeepThinkingLoading =
                        accordionState is UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading
                    // Keeps the thinking unit data already shown. Otherwise it builds WebSources
                    // from this model's corpus map entry, dropping items the mapper turns into
                    // null, and uses an empty list if the model has no entry.
                    val unitData = if (accordionState is UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading) {
                        accordionState.thinking.unitData
                    } else {
                        R2ThinkingUnitViewHolder.UnitData.WebSources(
                            false,
                            viewModel.repository.queryCorpusMap()
                                .value[modelId]
                                ?.mapNotNull {
                                    CorpusMapper.toWebSourceItem(it, modelId, R.drawable.ic_thinking_web_source_icon)
                                }
                                ?: emptyList()
                        )
                    }
                    // Thinking data falls back to an empty map. The text flag is true only for the
                    // two text loading styles. When the prior state is not DeepThinkingLoading,
                    // taskMode defaults to true and finishedWithError to false.
                    return UIState.Normal.ModelStageUIState.Finish.DeepThinking(
                        unitData,
                        viewModel.repository.thinkingDataMap().value[PbModelKey.DeepThinking]?.data
                            ?: emptyMap(),
                        DeepThinkingLoadingViewHolder.Style.close,
                        viewModel.repository.loadingStyle() == MODEL_QUESTION.AnalysisLoadingStyle.ALS_DeepThinkingText ||
                            viewModel.repository.loadingStyle() == MODEL_QUESTION.AnalysisLoadingStyle.ALS_Reflecting_Text,
                        viewModel.repository.isRecommendationDesired(),
                        isDeepThinkingLoading,
                        (accordionState as? UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading)?.thinking?.taskMode ?: true,
                        (accordionState as? UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading)?.finishedWithError ?: false
                    )
                }

                // Ordinal 3 finishes with Default, the same result as ProAI.
                3 -> {
                    return UIState.Normal.ModelStageUIState.Finish.Default
                }

                else -> throw NoWhenBranchMatchedException()
            }
        }
        return viewModel.repository.getFinishStage(modelId)
    }
}
