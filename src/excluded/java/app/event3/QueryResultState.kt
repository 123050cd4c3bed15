/*
 * Holds one immutable snapshot of the query result screen and derives display values from it.
 * resolvePageState reads pageState and copilotViewState to decide whether to show Loading.
 * getShortcutBarHeight sizes the bar from copilotState. buildCopilotState chooses the shortcuts to
 * offer from the solution and shortCutList. It only returns that choice; it does not write it into
 * copilotState. getVisibleCopilotState then hides the stored copilotState in the error stage.
 */
package app.event3

import com.bytedance.common.utility.UIUtils
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.ThreeState
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIState
import com.pribelor.business.fullpage.query.uilayer.contract.ModelStageState
import com.pribelor.common.business.solve.QuestionSearchType
import com.pribelor.common.business.utility.input.copilot.PbShortcutKeyType
import com.pribelor.common.business.utility.input.copilot.ShortCutState
import com.welsato.common.track.LogParams
import com.ss.android.business.web.preloader.PreloadObserveData
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.infrastructure.downgrade.AvailableChecker
import com.ss.commonbusiness.context.track.EventLogger
import logging.AppLogger

data class QueryResultState(
    val questionStem: QuestionData,
    val pageState: PageState,
    val answerData: AnswerBundle,
    val preloadObserveData: PreloadObserveData,

    val copilotState: ShortCutState,
    val solvingDoneState: Boolean,
    val copilotViewState: UIState,
    val modelStageState: ModelStageState,
    val isFromCreate: Boolean,
    val onSaveInstanceData: String,
    val questionSearchType: QuestionSearchType,
    val liveTutorEntranceType: Int?,

    val hasGauthAiProSolution: Boolean,
    val shortCutList: List<ShortCutState.ShortCut>,
) {
    // 页面状态为Empty/ShowArea且copilot未结束时，页面状态改为Loading
    fun resolvePageState(): PageState {
        // Only Empty and ShowArea can be overridden. For example, Empty with a normal copilot view
        // whose status is not FINISH gives Loading. A copilot view that asNormal maps to null
        // leaves pageState unchanged.
        return when (pageState) {
            PageState.Empty,
            PageState.ShowArea,
            -> UIState.asNormal(copilotViewState)?.let {
                when (it.stageState.status) {
                    ThreeState.FINISH -> pageState // 结束
                    else -> PageState.Loading
                }
            } ?: pageState
            else -> pageState
        }
    }

    fun getShortcutBarHeight(): Int {
        // There are three heights in dp: 148 for common shortcuts with a non-empty list, 106 for
        // common shortcuts with an empty list, and 40 for any other state.
        val valueInDp = when (copilotState) {
            is ShortCutState.CommonShortCuts -> if (copilotState.shortCutList.isNotEmpty()) {
                // 快捷bar上有预设问题
                148
            } else {
                106
            }
            else -> 40
        }
        return UIUtils.dpToPx(BaseApplication.getAppContext(), valueInDp).toInt()
    }

    fun buildCopilotState(isSolved: Boolean, selection: SolutionSelection?): ShortCutState {
        // When FREE_CHAT is enabled the result is always Empty. This check returns before the
        // solution is read and before any log event.
        if (AvailableChecker.isEnabled(AvailableChecker.Feature.FREE_CHAT)) return ShortCutState.Empty
        val getCopilotState = when {
            !isSolved -> ShortCutState.Empty
            else -> {
                // An explicit selection takes precedence; answerData's selection is used only when
                // the argument is null.
                val solutionBusiness = (selection ?: answerData.solutionSelection)?.solution
                if (solutionBusiness != null) {
                    when {
                        // solutionType为3时，仅在指定事件之后显示快捷问题（不含检查答案）
                        solutionBusiness.solutionType == 3 -> {
                            // Only the first entry of eventHistoryList decides. A null or empty
                            // history gives a null event and so Empty.
                            val event = solutionBusiness.eventHistoryList?.firstOrNull()?.event
                            when (event) {
                                8,
                                10,
                                12,
                                13,
                                11,
                                -> {
                                    // For events 8, 10, 11, 12 and 13 the full list is offered
                                    // minus any CHECK_ANSWER entry. If shortCutList has 4 items
                                    // and one is CHECK_ANSWER, 3 are shown.
                                    val list =
                                        shortCutList.filter { it.key != PbShortcutKeyType.CHECK_ANSWER.key }
                                    ShortCutState.CommonShortCuts(list)
                                }
                            else -> ShortCutState.Empty
                            }
                        }
                        // 未锁答案时显示快捷问题
                        solutionBusiness.solutionLock?.status != 1 -> {
                            ShortCutState.CommonShortCuts(shortCutList)
                        }
                        else -> ShortCutState.Empty
                    }
                } else {
                    ShortCutState.Empty
                }
            }
        }

        AppLogger.d("QueryResultViewModel", "call getCopilotState, $getCopilotState")
        (getCopilotState as? ShortCutState.CommonShortCuts)?.let {
            // The event is logged for every CommonShortCuts result, even an empty one. total_count
            // is the size after filtering.
            val params = LogParams()
            params.put("type", "short_cut_list_show")
            params.put("total_count", it.shortCutList.size)
            params.put("question_id", answerData.questionId.toString())
            // solution_id comes from answerData's selection, not from the selection argument, and
            // is blank when absent.
            params.put(
                "solution_id",
                answerData.solutionSelection?.solution?.solutionID?.toString().orEmpty()
            )
            EventLogger.logEvent("dev_feature_stability", params, false)
        }

        return getCopilotState
    }

    fun getVisibleCopilotState(): ShortCutState {
        // In the error stage no shortcuts are visible, whatever copilotState holds.
        return if (modelStageState.currentStage() == ModelStageState.ModelStage.ErrorStage) {
            ShortCutState.Empty
        } else {
            copilotState
        }
    }

    // 日志输出名为UIState
    override fun toString(): String {
        return "UIState(questionStem=$questionStem, pageState=$pageState, answerData=$answerData" +
            ", preloadObserveData=$preloadObserveData, copilotState=$copilotState" +
            ", solvingDoneState=$solvingDoneState, copilotViewState=$copilotViewState" +
            ", modelStageState=$modelStageState, isFromCreate=$isFromCreate" +
            ", onSaveInstanceData=$onSaveInstanceData, questionSearchType=$questionSearchType" +
            ", liveTutorEntranceType=$liveTutorEntranceType, hasGauthAiProSolution=$hasGauthAiProSolution" +
            ", shortCutList=$shortCutList)"
    }
}
