/*
 * Chooses which loading UI a model stage shows while its answer is pending. The choice depends on
 * the model key, the model type, the backend loading style and the solution reason recorded for
 * that type. The result is an invisible state, a plain visible state, or a deep-thinking state
 * built from shared thinking text, the source corpus and check-answer strings. removeModelType is
 * a side effect: it fires only when a plain state is chosen and modelType is the advanced variant
 * of the same key.
 */
package com.pribelor.business.fullpage.query.sub.copilot.domainlayer

import com.renvenia.android.h.intelligence.R
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIState
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.toSourceUIState
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking.DeepThinkingLoadingViewHolder
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking.R2ThinkingUnitViewHolder
import com.pribelor.business.fullpage.query.uilayer.contract.ModelStageState
import com.welsato.h.model_question.proto.MODEL_QUESTION.AnalysisLoadingStyle
import com.welsato.h.model_question.proto.MODEL_QUESTION.QueryCorpus
import com.ss.android.common.utility.extension.ExtensionUtils
import com.ss.android.common.utility.extension.safeString
import com.ss.android.service.idladdtionaldef.PbModelKey
import kotlinx.coroutines.flow.StateFlow

object AccountLoginEventBuilder {

    fun buildLoadingState(
        loading: Boolean,
        modelKey: PbModelKey,
        modelType: UIState.Normal.ModelType,
        loadingStyle: AnalysisLoadingStyle,
        isSecondStage: Boolean,
        getSharedThinkingText: () -> String,
        modelCorpusMapItem: StateFlow<Map<PbModelKey, List<QueryCorpus>>>,
        solutionReasonMap: Map<UIState.Normal.ModelType, ModelStageState.SolutionReason>,
        correctedQuestion: String,
        removeModelType: () -> Unit
    ): UIState.Normal.ModelStageUIState.Loading {
        // A model type missing from the map counts as NoSolutionReason, so it never takes the
        // check-answer paths below.
        val thisSolutionReason = solutionReasonMap[modelType] ?: ModelStageState.SolutionReason.NoSolutionReason
        // Branches are tried in order. GauthAiKey is always invisible, and any key is invisible
        // while loading is true unless its reason is SelectFromCheckAnswer. For example,
        // loading=true with NoSolutionReason gives InvisibleLoading even for GauthAiProKey.
        return when {
            (loading && thisSolutionReason !is ModelStageState.SolutionReason.SelectFromCheckAnswer) || modelKey == PbModelKey.GauthAiKey -> {
                UIState.Normal.ModelStageUIState.Loading.InvisibleLoading
            }

            modelKey == PbModelKey.GauthAiProKey -> {
                when (loadingStyle) {
                    // Without a deep-thinking style, the Pro model falls back to the same plain
                    // visible state as other keys.
                    AnalysisLoadingStyle.ALS_Default, AnalysisLoadingStyle.UNRECOGNIZED -> {
                        // The comparison builds a fresh AdvancedModelKey for this key, so removal
                        // happens only when modelType is the advanced variant of exactly this
                        // model key.
                        if (modelType == UIState.Normal.ModelType.AdvancedModelKey(modelKey)) {
                            // without a deep thinking loading style the advanced model is removed
                            removeModelType()
                        }
                        UIState.Normal.ModelStageUIState.Loading.VisibleLoading(emptyMap(), null, false)
                    }

                    else -> {
                        // getSharedThinkingText runs only on this path. The Stage3 text flag below
                        // is true only for ALS_DeepThinkingText and ALS_Reflecting_Text.
                        UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading(
                            UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading.ThinkingContent(
                                getSharedThinkingText()
                            ),
                            UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading.ThinkingItems(
                                emptyList(),
                                false
                            ),
                            UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading.Stage3(
                                if (thisSolutionReason is ModelStageState.SolutionReason.SelectFromCheckAnswer) {
                                    // In the check-answer header, the title names the model the
                                    // answer was selected from, and the content embeds
                                    // correctedQuestion.
                                    UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading.Stage3.ThinkingSourceStage(
                                        ExtensionUtils.getString(
                                            R.string.deepthink_check_answer_title,
                                            thisSolutionReason.fromModelKey?.modelName.safeString()
                                        ),
                                        ExtensionUtils.getString(
                                            R.string.deepthink_check_answer_content,
                                            correctedQuestion
                                        )
                                    )
                                } else {
                                    null
                                },
                                R2ThinkingUnitViewHolder.ContentItem.SourceContentData(
                                    false,
                                    modelCorpusMapItem.value[modelKey]?.mapNotNull {
                                        it.toSourceUIState(
                                            modelKey,
                                            R.drawable.ic_thinking_web_source_icon
                                        )
                                    } ?: emptyList()
                                ),
                                Pair(false, LinkedHashMap()),
                                DeepThinkingLoadingViewHolder.Style.half,
                                loadingStyle == AnalysisLoadingStyle.ALS_DeepThinkingText || loadingStyle == AnalysisLoadingStyle.ALS_Reflecting_Text,
                                false,
                                if (thisSolutionReason is ModelStageState.SolutionReason.SelectFromCheckAnswer) {
                                    // This uses the same check-answer test as the source stage
                                    // above, so both switch together.
                                    UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading.Stage3.DeepThinkingStage.CheckAnswer
                                } else {
                                    UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading.Stage3.DeepThinkingStage.SourceAndThinking
                                }
                            ),
                            when (loadingStyle) {
                                // Both deep-thinking styles map to S3. Reflecting styles map to S1
                                // on the first stage and S2 on the second, so
                                // ALS_Reflecting_Structured with isSecondStage=true gives S2.
                                AnalysisLoadingStyle.ALS_DeepThinkingText, AnalysisLoadingStyle.ALS_DeepThinkingStructured -> UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading.StageType.S3
                                AnalysisLoadingStyle.ALS_Reflecting, AnalysisLoadingStyle.ALS_Reflecting_Structured, AnalysisLoadingStyle.ALS_Reflecting_Text -> {
                                    if (isSecondStage) {
                                        UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading.StageType.S2
                                    } else {
                                        UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading.StageType.S1
                                    }
                                }

                                // The outer branch already routed these two styles to the plain
                                // state. Listing them keeps this when exhaustive, and the elvis
                                // turns their null into S3.
                                AnalysisLoadingStyle.ALS_Default, AnalysisLoadingStyle.UNRECOGNIZED -> null
                            } ?: UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading.StageType.S3,
                            isSecondStage,
                            needShowBtnJustText = false,
                            needShowBtnThoughts = true
                        )
                    }
                }
            }

            else -> {
                // Any key other than GauthAiKey and GauthAiProKey gets the plain visible state,
                // after its advanced model type is dropped if modelType is that variant.
                if (modelType == UIState.Normal.ModelType.AdvancedModelKey(modelKey)) {
                    removeModelType()
                }
                UIState.Normal.ModelStageUIState.Loading.VisibleLoading(emptyMap(), null, false)
            }

        }
    }
}
