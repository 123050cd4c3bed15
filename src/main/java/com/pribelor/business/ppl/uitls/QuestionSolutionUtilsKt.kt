/*
 * Extension helpers over the question and solution protos: they map a solution to its
 * model-selection UI state, pick the newest solution for a model key, choose the crowd entrance
 * action, name solution types for tracking, decide answer shareability and wrap a solution for the
 * answer layer. findLatestSolutionByPbModelKey goes through toUIState, so changing its key rules
 * also changes which solution that lookup returns.
 */
package com.pribelor.business.ppl.uitls

import app.query.result.AnswerWrapper
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIState.Normal.ModelKeyState
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIState.Normal.ModelKeyState.ExpandableStageContentState
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIState.Normal.ModelKeyState.NoModelSelection
import com.pribelor.business.ppl.query.uilayer.contract.CreateScene
import com.welsato.h.question.proto.PB_QUESTION.AnswerExt
import com.welsato.h.question.proto.PB_QUESTION.Question
import com.welsato.h.question.proto.PB_QUESTION.Solution
import com.ss.android.service.idladdtionaldef.PbModelKey

// tutor 和手写解答没有模型选择；识题、计算器和 gauthAI 解答固定使用 PbModelKey.GauthAiKey
fun Solution.toUIState(): ModelKeyState {
    
    // This is null when the solution has no user setting; the else branch treats null and blank
    // keys the same way.
    val solveModelKey = userSolutionSetting?.solveModelKey

    return if (this.isTutorSolution() ||
        solutionType == 11) {
        NoModelSelection
    } else {

        // For any other type, a key that is blank or equal to GauthAiKey resolves to GauthAiKey.
        // For example, type 9 with a blank key yields GauthAiKey, and type 9 with any other key
        // yields fromKey of that key.
        when (solutionType) {
            2,
            1,
            6
                -> ExpandableStageContentState(PbModelKey.GauthAiKey)

            else ->
                if (solveModelKey == PbModelKey.GauthAiKey.KEY
                    || (solveModelKey.isNullOrBlank() && solutionType != 3))
                        ExpandableStageContentState(PbModelKey.GauthAiKey)
                else {
                        ExpandableStageContentState(PbModelKey.fromKey(solveModelKey.orEmpty()))
                }
        }
    }
}

fun Question.toCrowdEntranceActionType(): CrowdEntranceActionType {
    // Tutor outranks handwritten. A null list or neither type also gives CROWD, so HAND_SOLVE
    // needs a type-11 solution and no type-3 one.
    val hasTutor = this.solutions?.any {
        it.solutionType == 3
    } ?: false
    val hasHandWritten = this.solutions?.any {
        it.solutionType == 11
    } ?: false
    return when {
        hasTutor -> CrowdEntranceActionType.CROWD
        hasHandWritten -> CrowdEntranceActionType.HAND_SOLVE
        else -> CrowdEntranceActionType.CROWD
    }
}

/**
 * This compares the raw stored key, so solutions without a setting never match. A null list or no
 * match returns null.
 */
fun Question.findLatestSolutionByModelKey(modelKey: String): Solution? {
    return this.solutions
        ?.filter { solution ->
            val modelKeyObj = solution.userSolutionSetting
            modelKeyObj?.solveModelKey == modelKey
        }
        ?.maxByOrNull { it.createTime }
}

/**
 * This matches on the resolved key, so a blank stored key counts as GauthAiKey, and
 * NoModelSelection solutions are skipped.
 */
fun Question.findLatestSolutionByPbModelKey(modelKey: String): Solution? {
    return this.solutions
        ?.filter { solution ->
            val modelKeyObj = solution.toUIState() as? ExpandableStageContentState
            modelKeyObj?.pbModelKey?.key == modelKey
        }
        ?.maxByOrNull { it.createTime }
}

/**
 * 解答类型对应的埋点名称，solution 为空时返回 "empty"
 */
fun Solution?.getSolutionTypeName(ignoreDisklayStype: Boolean): String {
    if (this == null) return "empty"
    return when (solutionType) {
        1 ->
            "calculator"

        3 ->
            "tutor"

        2 ->
            "matching"

        11 ->
            "handwritten_solve"

        9 ->
            "custom_model"

        10 ->
            "query"

        // Types 6 and 7 report "matching" only when the display style is 1 and the flag is false.
        6 -> {
            if (ignoreDisklayStype || this.solutionDisplayStyle != 1)
                "gauthAI"
            else
                "matching"
        }

        7 -> {
            if (ignoreDisklayStype || this.solutionDisplayStyle != 1)
                "gauthgenius"
            else
                "matching"
        }

        else ->
            "UNKNOWN"
    }
}

fun Solution?.isTutorSolution(): Boolean {
    return this?.solutionType == 3
}

// shareable 字段单独判断不够，还需要根据 answerType 判断。
fun AnswerExt?.isAnswerShareable(): Boolean {
    if (this == null) return false

    return when (this.answerType) {
        1,
        2,
        9,
        11,
        13,
        15 -> this.shareable && this.lockStatus == 0

        else -> this.shareable
    }
}

fun Solution.buildSolutionWrapper(createScene: CreateScene): AnswerWrapper {
    // This falls back to 0 when answerExts is null or empty.
    val answerId = this.answerExts?.firstOrNull()?.answerID ?: 0L
    return AnswerWrapper(this, answerId, createScene)
}
