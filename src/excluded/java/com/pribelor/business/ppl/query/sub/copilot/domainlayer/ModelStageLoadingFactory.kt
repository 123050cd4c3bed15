/*
 * Chooses which loading UI a model stage shows and builds it. The checks run in order. GauthAiKey,
 * or a model that is solving without a check-answer reason, gets an invisible loading. Any model
 * other than GauthAiProKey, and the default and unrecognized styles, get an empty item loading.
 * Every remaining case gets a deep-thinking loading built from the thinking text, corpus sources
 * and solution reason. The empty item loading also fires checkPointMismatchCallback when the
 * model's state equals its expandable stage content state.
 */
package com.pribelor.business.ppl.query.sub.copilot.domainlayer

import com.renvenia.android.h.intelligence.R
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.CopilotLoadingItem.SourceItem.SourceEntry
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIState.Normal.ModelKeyState
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIState.Normal.ModelStageUIState.Loading
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading.Stage3
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading.Stage3.DeepThinkingStage
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading.Stage3.StepText
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading.StageType
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading.ThinkingSteps
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading.ThinkingText
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.toSourceUIState
import com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking.DeepThinkingLoadingViewHolder
import com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking.R2ThinkingUnitViewHolder.ContentData.SourceContent
import com.pribelor.business.ppl.query.uilayer.contract.ModelStageState
import com.pribelor.business.ppl.query.uilayer.contract.ModelStageState.SolutionReason
import com.welsato.h.model_question.proto.MODEL_QUESTION.AnalysisLoadingStyle
import com.welsato.h.model_question.proto.MODEL_QUESTION.QueryCorpus
import com.ss.android.common.utility.extension.getString
import com.ss.android.common.utility.extension.toSafeString
import com.ss.android.service.idladdtionaldef.PbModelKey
import kotlinx.coroutines.flow.StateFlow

object ModelStageLoadingFactory {
    fun create(
        isSolving: Boolean,
        modelKey: PbModelKey,
        modelKeyState: ModelKeyState,
        loadingStyle: AnalysisLoadingStyle,
        isReflecting: Boolean,
        thinkingTextString: () -> String,
        corpusFlow: StateFlow<Map<PbModelKey, List<QueryCorpus>>>,
        solutionReason: Map<ModelKeyState, ModelStageState.SolutionReason>,
        title: String,
        checkPointMismatchCallback: () -> Unit,
    ): Loading {
        // A model with no entry in solutionReason is treated as NoSolutionReason, which never
        // counts as SelectFromCheckAnswer.
        val showSolutionReason = solutionReason[modelKeyState] ?: ModelStageState.SolutionReason.NoSolutionReason
        // Example: isSolving true with a SelectFromCheckAnswer reason falls through to the later
        // checks, while isSolving true with NoSolutionReason returns InvisibleLoading; GauthAiKey
        // is invisible whatever the other arguments are.
        if ((isSolving && showSolutionReason !is ModelStageState.SolutionReason.SelectFromCheckAnswer) || modelKey == PbModelKey.GauthAiKey) {
            return Loading.InvisibleLoading
        }
        // From here on only GauthAiProKey reaches the style switch; every other key gets an empty
        // LoadingStateWithItems.
        if (modelKey != PbModelKey.GauthAiProKey) {
            return Loading.LoadingStateWithItems(emptyMap(), null, false).also {
                // The callback runs after the empty loading is built, and only when modelKeyState
                // equals an ExpandableStageContentState for this same model key.
                if (modelKeyState == ModelKeyState.ExpandableStageContentState(modelKey)) {
                    checkPointMismatchCallback()
                }
            }
        }
        // Default and unrecognized styles get the same empty loading and callback check as the
        // other models.
        when (loadingStyle) {
            AnalysisLoadingStyle.ALS_Default, AnalysisLoadingStyle.UNRECOGNIZED -> {
                return Loading.LoadingStateWithItems(emptyMap(), null, false).also {
                    if (modelKeyState == ModelKeyState.ExpandableStageContentState(modelKey)) {
                        checkPointMismatchCallback()
                    }
                }
            }

            else -> {
                // The thinking-text lambda is only invoked on this branch, so the earlier returns
                // never evaluate it.
                val deepThinkText: ThinkingText = ThinkingText(thinkingTextString())

                val thinkingSteps: ThinkingSteps = ThinkingSteps(emptyList(), false)

                // The step title and content are filled in only for a check-answer reason: the
                // title names the solving model via toSafeString, and the content embeds title.
                val s3Step2Title: StepText? = if (showSolutionReason is SolutionReason.SelectFromCheckAnswer) {
                    StepText(
                        getString(
                            R.string.deepthink_check_answer_title,
                            showSolutionReason.solveModel?.modelName.toSafeString()
                        ),
                        getString(R.string.deepthink_check_answer_content, title)
                    )
                } else null

                val sources = mutableListOf<SourceEntry?>()
                // Reads the current corpus snapshot once instead of collecting the flow. A model
                // with no corpus entry leaves sources empty, and entries that toSourceUIState maps
                // to null are dropped by filterNotNull below.
                corpusFlow.value[modelKey]?.forEach { corpus ->
                    sources += toSourceUIState(corpus, modelKey, R.drawable.ic_thinking_web_source_icon)
                }
                val sourceContent: SourceContent = SourceContent(
                    false,
                    sources.filterNotNull(),
                )

                val textStyle: DeepThinkingLoadingViewHolder.Style = DeepThinkingLoadingViewHolder.Style.half
                // Only the two text styles turn on the mock step-by-step text; the structured
                // styles and plain ALS_Reflecting leave it off.
                val showMockStepByStepText: Boolean =
                    loadingStyle == AnalysisLoadingStyle.ALS_DeepThinkingText || loadingStyle == AnalysisLoadingStyle.ALS_Reflecting_Text
                // A check-answer reason switches stage 3 to the CheckAnswer stage; every other
                // reason uses SourceAndThinking.
                val stage3Stage: Stage3.DeepThinkingStage =
                    if (showSolutionReason is SolutionReason.SelectFromCheckAnswer) DeepThinkingStage.CheckAnswer else DeepThinkingStage.SourceAndThinking
                val s3Stage: Stage3 = Stage3(
                    s3Step2Title,
                    sourceContent,
                    Pair(false, mutableMapOf()),
                    textStyle,
                    showMockStepByStepText,
                    false,
                    stage3Stage
                )
                // Deep-thinking styles map to S3, and reflecting styles map to S2 while reflecting
                // and S1 otherwise; for example, ALS_Reflecting with isReflecting false gives S1.
                // The Default and UNRECOGNIZED arms cannot be reached here because the outer when
                // already returned for them. A null would still fall back to S3.
                val stageType: StageType? = when (loadingStyle) {
                    AnalysisLoadingStyle.ALS_Default, AnalysisLoadingStyle.UNRECOGNIZED -> null
                    AnalysisLoadingStyle.ALS_DeepThinkingText -> StageType.S3
                    AnalysisLoadingStyle.ALS_Reflecting_Text -> if (isReflecting) StageType.S2 else StageType.S1
                    AnalysisLoadingStyle.ALS_Reflecting -> if (isReflecting) StageType.S2 else StageType.S1
                    AnalysisLoadingStyle.ALS_Reflecting_Structured -> if (isReflecting) StageType.S2 else StageType.S1
                    AnalysisLoadingStyle.ALS_DeepThinkingStructured -> StageType.S3
                }.let {
                    // The function returns from inside let. thinkFinish mirrors isReflecting,
                    // allFinish always starts false, and the thinking steps start empty.
                    return DeepThinkingLoading(
                        thinkingText = deepThinkText,
                        thinkingSteps = thinkingSteps,
                        stage3 = s3Stage,
                        stageType = it?: StageType.S3,
                        thinkFinish = isReflecting,
                        allFinish = false,
                        autoScrollable = true
                    )
                }
            }
        }
    }
}
