/*
 * Maps a model key and the stage UI state shown before finishing to the finished-stage UI state.
 * It is called as a function and reads the loading style, the event and progress flows and the
 * readiness flag from the view model's copilotLoadingView. For deep-thinking styles it copies
 * fields from the current state when that state is DeepThinkingLoading.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.viewmodel

import com.renvenia.android.h.intelligence.R
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIState.Normal.ModelStageUIState
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.toSourceUIState
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking.DeepThinkingLoadingViewHolder
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking.R2ThinkingUnitViewHolder
import com.pribelor.business.fullpage.requester.QuestionSSERequester
import com.welsato.h.model_question.proto.MODEL_QUESTION.AnalysisLoadingStyle
import com.ss.android.service.idladdtionaldef.PbModelKey

/**
 * 模型完成阶段
 */
class ModelFinishStageFunction(private val viewModel: CopilotViewModel)
    : (PbModelKey, ModelStageUIState) -> ModelStageUIState.Finish {
    override fun invoke(
        modelKey: PbModelKey,
        currentSatgeUIState: ModelStageUIState
    ): ModelStageUIState.Finish {
        // Only GauthAiProKey looks at the loading style; every key other than it and GauthAiKey is
        // delegated to getModelStageUiState.
        return when (modelKey) {
            // GauthAiKey finishes with no extra finish content, whatever the loading style.
            PbModelKey.GauthAiKey -> ModelStageUIState.Finish.NothingState
            PbModelKey.GauthAiProKey -> {
                // The style is read at the moment of the call, so the branch follows the style the
                // loading view holds now.
                when (viewModel.copilotLoadingView.loadingStyle) {
                    AnalysisLoadingStyle.ALS_Reflecting -> ModelStageUIState.Finish.NothingState
                    // UNRECOGNIZED is handled like the default style, so a style value this enum
                    // does not know falls back to the loading view's own finish state.
                    AnalysisLoadingStyle.ALS_Default,
                    AnalysisLoadingStyle.UNRECOGNIZED ->
                        viewModel.copilotLoadingView.getModelStageUiState(modelKey)
                    AnalysisLoadingStyle.ALS_DeepThinkingText, AnalysisLoadingStyle.ALS_DeepThinkingStructured, AnalysisLoadingStyle.ALS_Reflecting_Structured, AnalysisLoadingStyle.ALS_Reflecting_Text -> {
                        // Each field that depends on the current state copies it when that state
                        // is DeepThinkingLoading; otherwise defaults apply, so a fresh finish gets
                        // no source stage, is expanded and is not animating.
                        ModelStageUIState.Finish.DeepThinkingFinish(
                            thinkingSourceStage = if(currentSatgeUIState is ModelStageUIState.Loading.DeepThinkingLoading){
                                currentSatgeUIState.thinkingSourceStage
                            }else{
                                null
                            },
                            sourceContentData = if(currentSatgeUIState is ModelStageUIState.Loading.DeepThinkingLoading){
                                currentSatgeUIState.sourceContentData
                            }else{
                                // With no loading state to copy, the source list is rebuilt from
                                // the events stored for this key, and entries that toSourceUIState
                                // maps to null are dropped; a missing entry gives an empty,
                                // not-full list.
                                R2ThinkingUnitViewHolder.ContentItem.SourceContentData(
                                    isFull = false,
                                    list =  viewModel.copilotLoadingView.eventFlow.value[modelKey]?.let { it ->
                                        it.mapNotNull {
                                            toSourceUIState(it, modelKey, R.drawable.ic_thinking_web_source_icon)
                                        }
                                    } ?: emptyList()
                                )
                            },
                            summaryInfo = (viewModel.copilotLoadingView.progressFlow.value[PbModelKey.GauthAiProKey] as QuestionSSERequester.ThinkingData?)?.extraParams?: mapOf(),
                            style = DeepThinkingLoadingViewHolder.Style.close,
                            isTextStyle = viewModel.copilotLoadingView.loadingStyle == AnalysisLoadingStyle.ALS_DeepThinkingText || viewModel.copilotLoadingView.loadingStyle == AnalysisLoadingStyle.ALS_Reflecting_Text,
                            isReady = viewModel.copilotLoadingView.isReady,
                            isReLoading = currentSatgeUIState is ModelStageUIState.Loading.DeepThinkingLoading,
                            isExpanded = if(currentSatgeUIState is ModelStageUIState.Loading.DeepThinkingLoading){
                                // An expanded loading panel stays expanded at finish; with no
                                // loading state, the finished panel starts expanded.
                                currentSatgeUIState.isExpanded
                            }else{
                                true
                            },
                            isAnimating = if(currentSatgeUIState is ModelStageUIState.Loading.DeepThinkingLoading){
                                // Streaming in the loading state carries over as animating, so the
                                // finish animates only if loading was still streaming.
                                currentSatgeUIState.isStreaming
                            }else{
                                false
                            }
                        )
                    }
                }
            }
            else -> viewModel.copilotLoadingView.getModelStageUiState(modelKey)
        }
    }

}
