/*
 * Builds a share target for a solution from either the detail screen state or the main solving
 * screen state. It returns null when sharing is not possible. Both entry points first refuse while
 * a solution share or a screenshot share is in progress. They then pass a solution and a question
 * ID to buildShareModel, which applies the solution-level checks and resolves the numeric IDs. The
 * main-screen path also requires the content page, no error, the GAUTH tab, a finished normal
 * status and a solution the model can solve.
 */
package com.pribelor.business.concurrent_solving.model

import app.cyrotor.action.CyroTorSolutionShareTarget
import app.cyrotor.action.CyroTorUiState
import app.cyrotor.action.getQuestionId
import app.cyrotor.action.getSolution
import com.pribelor.business.concurrent_solving.contract.CyroTorNormalStatus
import com.pribelor.business.concurrent_solving.contract.CyroTorPageStatus
import com.pribelor.business.concurrent_solving.contract.CyroTorSolutionShareScene
import com.pribelor.business.concurrent_solving.contract.CyroTorTab
import com.pribelor.business.concurrent_solving.detail.CyroTorProDetailUiState
import com.welsato.h.question.proto.PB_QUESTION.Solution

internal object CyroTorShareUtils {

    fun getShareModelFromDetail(
        state: CyroTorProDetailUiState,
    ): CyroTorSolutionShareTarget? {
        // The state is busy if the solution share is not idle, a screenshot target is pending, or
        // the screenshot panel is showing.
        val isBusy =
            !state.solutionShareState.isIdle ||
                state.screenshotShareState.pendingTarget != null ||
                state.screenshotShareState.panelShowing
        if (isBusy) {
            return null
        }
        // Without route args there is no solution or question ID to build from.
        val routeArgs = state.routeArgs ?: return null
        return buildShareModel(
            solution = routeArgs.solution,
            questionId = routeArgs.questionId,
            scene = CyroTorSolutionShareScene.PRO_DETAIL,
        )
    }

    fun getShareModelFromState(
        state: CyroTorUiState,
    ): CyroTorSolutionShareTarget? {
        if (
            state.pageStatus != CyroTorPageStatus.CONTENT ||
            state.errorState != null ||
            state.selectedTab != CyroTorTab.GAUTH ||
            state.normalStatus != CyroTorNormalStatus.FINISHED
        ) {
            return null
        }
        val isBusy =
            !state.solutionShareState.isIdle ||
                state.screenshotShareState.pendingTarget != null ||
                state.screenshotShareState.panelShowing
        if (isBusy) {
            return null
        }
        // A solution that fails CyroTorSolutionUtils.isSolvableByModel is not offered for sharing
        // from this screen.
        val solution = state.getSolution()?.takeIf { candidate ->
            CyroTorSolutionUtils.isSolvableByModel(candidate)
        } ?: return null
        return buildShareModel(
            solution = solution,
            questionId = state.getQuestionId(),
            scene = CyroTorSolutionShareScene.GAUTH,
        )
    }

    private fun buildShareModel(
        solution: Solution,
        questionId: String?,
        scene: CyroTorSolutionShareScene,
    ): CyroTorSolutionShareTarget? {
        // Only solution status 10000 passes. A lock with status 1 is then rejected even when the
        // status passes.
        if (solution.solutionStatus != 10000) {
            return null
        }
        if (solution.solutionLock?.status == 1) {
            return null
        }
        // Only the first answer extension is consulted. An empty or null list means no share.
        val answerExt = solution.answerExts.orEmpty().firstOrNull() ?: return null
        // For the listed answer types, the answer must also have lockStatus 0. Other types need
        // only the shareable flag. For example, type 2 with shareable true and lockStatus 1 gives
        // null.
        val canShare = if (answerExt.answerType in listOf(1, 2, 9, 11, 13, 15)) {
            answerExt.shareable && answerExt.lockStatus == 0
        } else {
            answerExt.shareable
        }
        if (!canShare) {
            return null
        }
        // The string ID is preferred. If it does not parse or is not positive, the numeric field
        // is used, and the result is null when neither is positive. For example, "abc" with
        // answerID 42 resolves to 42.
        val answerId = answerExt.answerIDStr?.toLongOrNull()?.takeIf { it > 0L }
            ?: answerExt.answerID.takeIf { it > 0L }
            ?: return null
        val solutionId = solution.solutionIDStr?.toLongOrNull()?.takeIf { it > 0L }
            ?: solution.solutionID.takeIf { it > 0L }
            ?: return null
        // Text copying is allowed for type 2 only when the answer text is non-empty. It is never
        // allowed for types 1 and 3, and always allowed for every other type.
        val enableCopyText = when (solution.solutionType) {
            1 -> false
            2 -> !answerExt.answer?.answerText.isNullOrEmpty()
            3 -> false
            else -> true
        }
        return CyroTorSolutionShareTarget(
            answerId = answerId,
            solutionId = solutionId,
            questionId = questionId,
            scene = scene,
            enableCopyText = enableCopyText,
        )
    }
}
