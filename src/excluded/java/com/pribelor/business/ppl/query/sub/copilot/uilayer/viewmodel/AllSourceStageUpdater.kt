/*
 * Writes one model's web sources into its stage state inside a mutable map that the caller owns
 * and reads afterwards. For each key and stage it receives, it looks up that model's query corpora
 * in allSource and converts them with toWebSourceItem. It then stores a copy of the stage that
 * carries the new sources. Keys that are not model keys, and stage kinds other than the two
 * deep-thinking ones, leave their entries unchanged.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.viewmodel

import com.renvenia.android.h.intelligence.R
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIState
import com.welsato.h.model_question.proto.MODEL_QUESTION
import com.ss.android.service.idladdtionaldef.PbModelKey
import common.ext.app.feature.model.util.toWebSourceItem

internal class AllSourceStageUpdater(
    private val newAllModelStageUIState:
    MutableMap<UIState.Normal.CommonModelKey, UIState.Normal.ModelStageUIState>,
    private val allSource: Map<PbModelKey, List<MODEL_QUESTION.QueryCorpus>>,
) :
    (UIState.Normal.CommonModelKey, UIState.Normal.ModelStageUIState) -> Unit {
    override fun invoke(
        commonModelKey: UIState.Normal.CommonModelKey,
        modelUIState: UIState.Normal.ModelStageUIState,
    ) {
        // Only Model keys carry a modelKey to look up in allSource. Any other kind of key is
        // skipped.
        if (commonModelKey is UIState.Normal.CommonModelKey.Model) {
            val modelKey = commonModelKey.modelKey
            // The else branch returns before the assignment, so only DeepThinking and
            // DeepThinkingLoading entries are ever overwritten.
            newAllModelStageUIState[commonModelKey] = when (modelUIState) {
                is UIState.Normal.ModelStageUIState.Thinking.DeepThinking -> {
                    modelUIState.copy(
                        thinkingData = modelUIState.thinkingData.copy(
                            sources =
                            allSource[modelKey]?.mapNotNull {
                                it.toWebSourceItem(
                                    modelKey,
                                    R.drawable.ic_thinking_web_source_icon,
                                )
                            } ?: emptyList()
                        )
                    )
                }

                is UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading -> {
                    // The loading stage keeps its thinking data inside thinkingState, so the copy
                    // goes two levels deep to set the sources.
                    modelUIState.copy(
                        thinkingState = modelUIState.thinkingState.copy(
                            thinkingData = modelUIState.thinkingState.thinkingData.copy(
                                sources =
                                allSource[modelKey]?.mapNotNull {
                                    it.toWebSourceItem(
                                        modelKey,
                                        R.drawable.ic_thinking_web_source_icon
                                    )
                                } ?: emptyList()
                            )
                        )
                    )
                }

                else -> return
            }
        }
    }

}
