/*
 * Holds an immutable snapshot of the query result screen and derives display values from it.
 * Callers read the stored fields through helpers: the shortcut state to show, the page state to
 * render, and the input panel height in pixels. resolveCopilotState chooses a shortcut set from
 * the solving flag and a solution's type, events and lock. It also writes a debug log on every
 * call and sends a tracking event whenever it returns shortcuts, so calling it is not free of side
 * effects.
 */
package app.query.result

import com.bytedance.common.utility.UIUtils
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.ThreeState
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIState
import com.pribelor.business.ppl.query.uilayer.contract.ModelStageState
import com.pribelor.common.business.solve.QuestionSearchType
import com.pribelor.common.business.utility.input.copilot.PbShortcutKeyType
import com.pribelor.common.business.utility.input.copilot.ShortCutState
import com.welsato.common.track.LogParams
import com.ss.android.business.web.preloader.PreloadObserveData
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.infrastructure.downgrade.AvailableChecker
import com.ss.commonbusiness.context.track.EventTracker
import logging.Logger

/**
 * shortCutList is the full shortcut set that resolveCopilotState copies or filters; it is separate
 * from copilotState.
 */
data class QueryResultState(
    val questionStem: QuestionStem,
    val pageState: FetchState,
    val answerData: AnswerData,
    val preloadObserveData: PreloadObserveData,
    val copilotState: ShortCutState,
    val solvingDoneState: Boolean,
    val copilotViewState: UIState,
    val modelStageState: ModelStageState,
    val isFromCreate: Boolean,
    val onSaveInstanceData: String,
    val questionSearchType: QuestionSearchType,
    val shortCutList: List<ShortCutState.ShortCut>,
) {
    /**
     * When curModel is null or has no stage in the map, the comparison is null against ErrorStage,
     * which is false, so the stored state is kept.
     */
    fun getCopilotStateForDisplay() = if (modelStageState.curModel?.let { modelStageState.allModelStage[it] } == ModelStageState.ModelStage.ErrorStage) {
        ShortCutState.Empty
    } else {
        copilotState
    }

    /**
     * Holds the page in Pending while the copilot caption is still running. For example, Loading
     * with an unfinished caption gives Pending, and Loading with a FINISH caption stays Loading.
     */
    fun resolvePageState(): FetchState {
        val state = pageState
        return if (state == FetchState.Idle || state == FetchState.Loading) {
            // If copilotViewState is not the normal form, asNormal yields null and pageState is
            // returned unchanged.
            UIState.asNormal(copilotViewState)?.let {
                if (it.captionState.statement == ThreeState.FINISH) pageState else FetchState.Pending
            } ?: pageState
        } else pageState
    }


    /**
     * Heights are given in dp, converted to pixels with the application context and truncated by
     * toInt; Empty and every other non-CommonShortCuts state take the 40dp branch.
     */
    fun getPanelHeight() =
        when (copilotState) {
            is ShortCutState.CommonShortCuts -> {
                if (copilotState.shortCutList.isNotEmpty()) {
                    UIUtils.dp2px(BaseApplication.getAppContext(), 148f)     //显示了快捷入口的时候panel的高度
                } else {
                    UIUtils.dp2px(BaseApplication.getAppContext(), 106f)     //没显示快捷入口的时候panel的高度
                }
            }
            else -> {
                UIUtils.dp2px(BaseApplication.getAppContext(), 40f)          //没显示panel的时候输入框的高度
            }
        }.toInt()

     /**
      * A non-null answerWrapper takes priority over answerData.curAnswer, and when FREE_CHAT is
      * enabled the result is Empty whatever the other inputs are.
      */
     fun resolveCopilotState(solvingDone: Boolean, answerWrapper: AnswerWrapper?): ShortCutState {
        if (AvailableChecker.run { AvailableChecker.Feature.FREE_CHAT.isEnabled() }) return ShortCutState.Empty

        val state = if (solvingDone) {
            val solution = (answerWrapper ?: answerData.curAnswer)?.solution
            if (solution == null) {
                ShortCutState.Empty
            } else {
                // Only the first history entry's event counts; any other event, or a null or empty
                // history, gives Empty.
                if (solution.solutionType == 3) {
                    when (solution.eventHistoryList?.firstOrNull()?.event) {
                        8, 10, 11, 12, 13 -> {
                            // Checking the answer is not offered for these events
                            ShortCutState.CommonShortCuts(shortCutList.filter { it.key != PbShortcutKeyType.CHECK_ANSWER.key })
                        }
                        else -> ShortCutState.Empty
                    }
                } else {
                    // A missing lock or any status other than 1 shows every shortcut, and status 1
                    // hides them all.
                    val lock = solution.solutionLock
                    if (lock == null || lock.status != 1)
                        ShortCutState.CommonShortCuts(shortCutList)
                    else
                        ShortCutState.Empty
                }
            }
        } else {
            ShortCutState.Empty
        }
        Logger.d("QueryResultViewModel", "call getCopilotState, $state")
        (state as? ShortCutState.CommonShortCuts)?.let {
            // Tracking runs even for an empty shortcut list, and then total_count is 0;
            // solution_id falls back to an empty string.
            EventTracker.logEventWithParams("dev_feature_stability", LogParams().apply {
                it.shortCutList.let {
                    put("type", "short_cut_list_show")
                    put("total_count", it.size)
                    put("question_id", answerData.questionId.toString())
                    put("solution_id", answerData.curAnswer?.solution?.solutionID?.toString() ?: "")
                }
            }, false)

        }
        return state
    }

    /**
     * Prints all twelve properties under the label UIState rather than the class name.
     */
    override fun toString(): String =
        "UIState(questionStem=$questionStem, pageState=$pageState, answerData=$answerData, preloadObserveData=$preloadObserveData, copilotState=$copilotState, solvingDoneState=$solvingDoneState, copilotViewState=$copilotViewState, modelStageState=$modelStageState, isFromCreate=$isFromCreate, onSaveInstanceData=$onSaveInstanceData, questionSearchType=$questionSearchType, shortCutList=$shortCutList)"

}
