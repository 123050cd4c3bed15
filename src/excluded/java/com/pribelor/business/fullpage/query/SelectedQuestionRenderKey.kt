/*
 * Snapshot of everything that shapes how the selected question renders: phase, page states,
 * readiness and load flags, solving and copilot state, question metadata, and solution and chunk
 * fields. Because it is a data class, two keys are equal only when every field matches.
 */
package com.pribelor.business.fullpage.query

import com.pribelor.business.fullpage.pagesolve.ui.PageQuestionUiPhase
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIState
import com.pribelor.business.fullpage.query.uilayer.contract.ModelStageState
import com.pribelor.business.fullpage.requester.KeyPointData
import com.pribelor.business.fullpage.requester.QuestionTypeData
import com.pribelor.common.business.utility.input.copilot.ShortCutState
import com.ss.android.business.web.constants.WebLoadState

/**
 * The solution fields typed Any? compare through their own equals. The Int hash and size fields
 * summarize contents, so differing contents with the same hash and size still give equal keys.
 */
internal data class SelectedQuestionRenderKey(
    val selectedQid: String,
    val questionPhase: PageQuestionUiPhase?,
    val pageState: PageStateRenderKey,
    val uiPageState: PageStateRenderKey,
    val pageReady: Boolean,
    val preloadLoadState: WebLoadState?,
    val solvingDoneState: Boolean,
    val copilotState: ShortCutState?,
    val copilotViewState: UIState,
    val modelStageState: ModelStageState?,
    val questionId: Long?,
    val questionType: QuestionTypeData?,
    val keyPoint: KeyPointData?,
    val liveTutorEntranceType: Int?,
    val hasGauthAiProSolution: Boolean,
    val solutionId: Any?,
    val solutionStatus: Any?,
    val solutionType: Any?,
    val solutionLockStatus: Any?,
    val solutionUpdateTime: Any?,
    val answerId: Long?,
    val chunkSolutionId: Any?,
    val chunkDone: Boolean?,
    val chunkContentHash: Int?,
    val transEventHash: Int,
    val transEventListHash: Int,
    val msgListSize: Int?,
    val solutionMessageListSize: Int?,
)
