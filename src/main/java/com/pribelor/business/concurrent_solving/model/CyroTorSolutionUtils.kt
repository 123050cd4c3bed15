/*
 * Selects and classifies solutions inside a Question: which ones the model can solve, which are
 * visible, which carry answer content, and whether one matches the main solution.
 * isSolvableByModel is the shared filter used by both lookup methods and by the visibility check.
 * hasAnswerContent relies on getFirstAttachmentImage so that attachment-only answers still count.
 * The lookups scan the solution list from the end, so later entries take precedence.
 */
package com.pribelor.business.concurrent_solving.model

import com.welsato.h.model_comm.proto.Model_Common.Image
import com.welsato.h.question.proto.PB_QUESTION.Question
import com.welsato.h.question.proto.PB_QUESTION.Solution
import com.ss.android.service.idladdtionaldef.PbModelKey

object CyroTorSolutionUtils {

    fun findModelSolution(question: Question?, modelSolutionId: String?): Solution? {
        // A null or blank ID returns null without scanning the list.
        val targetId = when {
            modelSolutionId.isNullOrBlank() -> null
            else -> modelSolutionId
        }
        if (targetId == null) {
            return null
        }
        // Searches from the end, so the latest matching solution wins.
        return question?.solutions.orEmpty().lastOrNull { solution ->
            solution.solutionIdText == targetId && isSolvableByModel(solution)
        }
    }

    /**
     * When the targeted lookup finds nothing, this falls back to the last model-solvable solution
     * of any ID. An unknown ID therefore still returns the latest solvable solution, if one
     * exists.
     */
    fun findSolutionOrFallback(question: Question?, modelSolutionId: String?): Solution? {
        return findModelSolution(
            question = question,
            modelSolutionId = modelSolutionId,
        ) ?: question?.solutions.orEmpty().lastOrNull { solution -> isSolvableByModel(solution) }
    }

    fun isSolvableByModel(solution: Solution): Boolean {
        // An explicit model key decides on its own: GauthAiKey.KEY means solvable, and any other
        // non-blank key means not solvable. With no key, only types 1, 2, 6 and 10 are solvable.
        val solveModelKey = solution.userSolutionSetting?.solveModelKey
        return when {
            solveModelKey == PbModelKey.GauthAiKey.KEY -> true
            !solveModelKey.isNullOrBlank() -> false
            else -> when (solution.solutionType) {
                1, 2, 6, 10 -> true
                else -> false
            }
        }
    }

    fun isSolutionVisible(solution: Solution): Boolean {
        // A solution is visible only if the model can solve it and it either has status 10000 or a
        // lock with status 1.
        return isSolvableByModel(solution = solution) &&
            (
                solution.solutionStatus == 10000 ||
                    solution.solutionLock?.status == 1
                )
    }

    fun hasAnswerContent(solution: Solution): Boolean {
        val lock = solution.solutionLock
        // A lock with status 1 and a positive lock ID counts as content even without any answer
        // text.
        if (lock?.status == 1 && lock.lockID > 0) {
            return true
        }
        val answer = solution.answerExts.orEmpty().firstOrNull()?.answer ?: return false
        // Returns false only when all three texts are blank and no attachment image qualifies.
        return !(answer.answerText.isNullOrBlank() && answer.parsedAnswerText.isNullOrBlank() && answer.parsedExplanationText.isNullOrBlank() && getFirstAttachmentImage(solution) == null)
    }

    fun isSameAnswerAsMain(question: Question?, solution: Solution?): Boolean {
        val targetSolution = solution ?: return false
        // The main solution is the first one whose type is not 3. If there is none, nothing
        // matches.
        val mainSolution = question?.solutions.orEmpty().firstOrNull { candidate ->
            candidate.solutionType != 3
        } ?: return false
        val targetAnswerId = targetSolution.currentAnswerIdOrNull()
        // Answer IDs are compared when the target has one. Otherwise solution IDs are compared,
        // and a null target solution ID never matches.
        return if (targetAnswerId != null) {
            targetAnswerId == mainSolution.currentAnswerIdOrNull()
        } else {
            val targetSolutionId = targetSolution.solutionIdText
            targetSolutionId != null && targetSolutionId == mainSolution.solutionIdText
        }
    }

    fun getFirstAttachmentImage(solution: Solution): Image? {
        // Takes only the first answer extension, and returns the first image entry there with
        // status 100 and a non-blank URI.
        return solution.answerExts.orEmpty().firstOrNull()?.answer?.attachment?.imgList.orEmpty().firstOrNull { imgExt ->
            imgExt.status == 100 && !(imgExt.img?.uri.isNullOrBlank())
        }?.img
    }
}
