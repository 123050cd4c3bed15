/*
 * Extension helpers classify Question and Solution protos by their integer solutionType and
 * solveModelKey. They turn these into UI model states, shareability flags, crowd-entrance actions
 * and report names. toUIState is the central mapping, findLatestSolutionByPbModelKey filters
 * through it, and both lookups pick the newest match by createTime.
 */
package com.pribelor.business.fullpage.uitls

import app.event3.SolutionSelection
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIState
import com.pribelor.business.fullpage.query.uilayer.contract.CreateScene
import com.welsato.h.question.proto.PB_QUESTION.AnswerExt
import com.welsato.h.question.proto.PB_QUESTION.Question
import com.welsato.h.question.proto.PB_QUESTION.Solution
import com.ss.android.service.idladdtionaldef.PbModelKey

fun Solution?.isTutorSolution(): Boolean {
    return this?.solutionType == 3
}


/**
 * A null AnswerExt is never shareable. For answer types 1, 2, 9, 11, 13 and 15, shareable also
 * needs lockStatus 0; other types use shareable alone.
 */
fun AnswerExt?.isAnswerShareable() : Boolean {
    if (this == null) {
        return false
    }
    return when (this.answerType) {
        1,
        2,
        9,
        11,
        13,
        15,
            -> this.shareable && this.lockStatus == 0
        else -> this.shareable
    }
}

fun Solution.toSolutionAnswerData(createScene: CreateScene): SolutionSelection {
    // The answer id is that of the first answerExt, or 0 when the list is null or empty.
    val id = this.answerExts?.firstOrNull()?.answerID ?: 0L
    return SolutionSelection(this, id, createScene)
}

/**
 * Returns null when solutions is null or nothing matches. Among equal createTime values,
 * maxByOrNull keeps the first in list order.
 */
fun Question.findLatestSolutionByModelKey(modelKey: String): Solution? {
    return this.solutions?.filter { solution ->
        solution.userSolutionSetting?.solveModelKey == modelKey
    }?.maxByOrNull { sol ->
        sol.createTime
    }
}

fun Question.findLatestSolutionByPbModelKey(modelKey: String): Solution? {
    return this.solutions?.filter { sol ->
        when (val uiState = sol.toUIState()) {
            is UIState.Normal.ModelType.AdvancedModelKey -> {
                uiState.pbModelKey.key == modelKey
            }
            else -> false
        }

    }?.maxByOrNull { sol ->
        sol.createTime
    }
}

fun Question.classifyCrowdEntrance(): CrowdEntranceActionType {
    val hasCrowdData = this.solutions?.any { it.solutionType == 3 } ?: false

    val hasHandwritten = this.solutions?.any {
        it.solutionType == 11
    } ?: false

    // The result is HAND_SOLVE only when a type 11 exists and no type 3 does; a question holding
    // both, or neither, gets CROWD.
    return if (!hasCrowdData && hasHandwritten) {
        CrowdEntranceActionType.HAND_SOLVE
    } else {
        CrowdEntranceActionType.CROWD
    }
}

fun Solution.toUIState(): UIState.Normal.ModelType {
    return when {
        // tutor or handwritten solve
        this.isTutorSolution() ||
                this.solutionType == 11 -> {
            UIState.Normal.ModelType.CrowdKey
        }

        else -> {
            val solveModelKey = this.userSolutionSetting?.solveModelKey

            // Types 6, 1 and 2 map to GauthAiKey before the key is read. Otherwise a non-blank key
            // goes through PbModelKey.factory, and a null or blank key falls back to GauthAiKey.
            when {
                // gauthAI, calculator, matching
                this.solutionType == 6 ||
                        this.solutionType == 1 ||
                        this.solutionType == 2 -> {
                    UIState.Normal.ModelType.AdvancedModelKey(PbModelKey.GauthAiKey)
                }

                solveModelKey == PbModelKey.GauthAiKey.KEY -> {
                    UIState.Normal.ModelType.AdvancedModelKey(PbModelKey.GauthAiKey)
                }

                solveModelKey?.isNotBlank() == true ||
                        this.solutionType == 3 -> {
                    val modelKey: PbModelKey = PbModelKey.factory
                        .fromKey(solveModelKey ?: "")

                    UIState.Normal.ModelType.AdvancedModelKey(modelKey)
                }

                else -> {
                    UIState.Normal.ModelType.AdvancedModelKey(PbModelKey.GauthAiKey)
                }
            }
        }
    }
}

fun Solution.getSolveModelKeyOrDefault(): String {
    // Tutor solutions report an empty key. Others fall back to "gauth_ai" only when the setting or
    // its key is null, so a blank key is returned unchanged.
    return if (this.isTutorSolution()) {
        ""
    } else {
        this.userSolutionSetting?.solveModelKey ?: "gauth_ai"
    }
}

fun getSolutionTypeName(solution: Solution?, ignoreDisplayStyle: Boolean): String {
    if (solution == null) {
        return "empty"
    }
    return when (solution.solutionType) {
        1 -> "calculator"
        2 -> "matching"
        9 -> "custom_model"
        6 -> {
            // With ignoreDisplayStyle false and solutionDisplayStyle 1, types 6 and 7 both report
            // "matching"; otherwise they report "gauthAI" or "gauthgenius".
            if (ignoreDisplayStyle || solution.solutionDisplayStyle != 1) {
                "gauthAI"
            } else {
                "matching"
            }
        }
        7 -> {
            if (ignoreDisplayStyle || solution.solutionDisplayStyle != 1) {
                "gauthgenius"
            } else {
                "matching"
            }
        }
        3 -> "tutor"
        11 -> "handwritten_solve"
        10 -> "query"
        else -> "UNKNOWN"
    }
}
