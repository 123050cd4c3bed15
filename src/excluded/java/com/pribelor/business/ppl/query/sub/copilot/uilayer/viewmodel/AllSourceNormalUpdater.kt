/*
 * Puts per-model web source lists into a Normal UI state's stage map and publishes a new state
 * only when some stage changed. It copies the map, lets AllSourceStageUpdater replace entries in
 * the copy while the original is iterated, and compares the two maps afterwards. When they differ,
 * the copy goes into the view model's state flow and the formatted map is logged.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.viewmodel

import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIState
import com.welsato.h.model_question.proto.MODEL_QUESTION
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.service.idladdtionaldef.PbModelKey
import logging.Logger
import common.util.code.helper.CallHelper
import kotlinx.coroutines.flow.update

class AllSourceNormalUpdater(
    private val viewModel: CopilotViewModel,
    private val allSource: Map<PbModelKey, List<MODEL_QUESTION.QueryCorpus>>
) :
    (UIState.Normal) -> Unit {
    override fun invoke(normal: UIState.Normal) {
        // Working on a copy keeps the original map unchanged, so it is safe to iterate and can
        // still serve as the baseline for the change check below.
        val newAllModelStageUIState = normal.allModelStageUIState.toMutableMap()
        val allSourceStageUpdater = AllSourceStageUpdater(newAllModelStageUIState, allSource)
        normal.allModelStageUIState.forEach { k, v ->
            allSourceStageUpdater.invoke(k, v)
        }
        // Map equality compares entries by value. If no stage was given different sources, nothing
        // is emitted and nothing is logged.
        if (newAllModelStageUIState != normal.allModelStageUIState) {
            // The new value is built from the received normal state, not from whatever the flow
            // holds at this moment.
            viewModel.uiState.update { _ -> normal.copy(allModelStageUIState = newAllModelStageUIState) }
            val log = "observeAllSource: \n${UIState.Formatter.format(newAllModelStageUIState)}\n"
            // local_test 渠道下长日志分段打印
            if (CallHelper.matchesPreference(
                    BaseApplication.instance, "context", "context", "meta_channel", "",
                    "inst(context).getString(\u2026iesUtils.KEY_CHANNEL, \"\")", "local_test"
                )
            ) {
                // A 4500-character log, for example, goes out as pieces 0, 1 and 2, of 2000, 2000
                // and 500 characters.
                log.chunked(2000).forEachIndexed { index, s ->
                    Logger.instance.i(
                        "CopilotViewModel",
                        "mviUpdate $index\n$s\n"
                    )
                }
            } else {
                Logger.instance.i(
                    "CopilotViewModel",
                    "mviUpdate $log"
                )
            }
        }
    }
}
