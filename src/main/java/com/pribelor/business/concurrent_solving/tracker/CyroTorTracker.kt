/*
 * Turns concurrent-solving UI state or pro-detail route args into analytics parameter maps, and
 * wraps those maps into click and entrance events. threadSolvingParams and solvingPageParams build
 * the page-level maps, and each adds the keys from solutionParams when a solution is available.
 * The event factories all route through createToolEvent, and each one fixes its own resultKey.
 * Shortcut events keep only allowedKeys through filterCommonParams, and createShortcutItem relies
 * on a caller-owned set so that each shortcut type is reported once.
 */
package com.pribelor.business.concurrent_solving.tracker

import app.cyrotor.action.CyroTorUiState
import app.cyrotor.action.getQuestionId
import app.cyrotor.action.getSolution
import com.pribelor.business.concurrent_solving.model.CyroTorChatScene
import app.dispatch.UiEvent
import events.EventBuilder
import com.pribelor.business.concurrent_solving.contract.CyroTorScreenshotShareTarget
import com.pribelor.business.concurrent_solving.contract.CyroTorTab
import com.pribelor.business.concurrent_solving.detail.CyroTorProDetailRouteArgs
import com.pribelor.business.concurrent_solving.model.CyroTorChatContextFactory
import com.pribelor.business.concurrent_solving.model.CyroTorSolutionUtils
import com.pribelor.business.concurrent_solving.model.currentAnswerIdOrNull
import com.pribelor.business.concurrent_solving.model.solutionIdText
import com.pribelor.common.business.solve.toSearchType
import com.pribelor.common.business.utility.input.copilot.PbShortcutKeyType
import com.welsato.h.question.proto.PB_QUESTION.Solution

// Keys of the page params that are carried over into shortcut events.
val allowedKeys = setOf(
    "solution_tab",
    "question_id",
    "solution_id",
    "answer_id",
    "solution_type",
    "model_type",
)

/**
 * The map always gets page, is_concurrent_solving, solution_tab, from_source and is_recommend. The
 * other keys are added only when their values are present and non-blank. Solution keys are added
 * only on the GAUTH tab when a solution exists.
 */
internal fun threadSolvingParams(state: CyroTorUiState): Map<String, Any?> {
    return buildMap {
        put("page", "thread_solving_page")
        put("is_concurrent_solving", 1)
        put(
            "solution_tab",
            when (state.selectedTab) {
                CyroTorTab.GAUTH -> "gauth_solve"
                CyroTorTab.GAUTH_PRO -> "gauthpro_solve"
            },
        )
        put("from_source", state.questionFromSource)
        put(
            "is_recommend",
            when (state.selectedTab) {
                CyroTorTab.GAUTH -> {
                    // On the GAUTH tab, is_recommend mirrors whether the shown solution matches
                    // the question's main answer. On GAUTH_PRO it is always false.
                    CyroTorSolutionUtils.isSameAnswerAsMain(
                        state.question,
                        state.getSolution(),
                    )
                }

                CyroTorTab.GAUTH_PRO -> false
            },
        )

        state.getQuestionId()?.let { put("question_id", it) }

        // Blank values are skipped rather than logged. For search_type, a blank or null state
        // value falls back to the log value derived from the question.
        state.question?.stemDesc?.subject
            ?.takeIf { it.isNotBlank() }
            ?.let { put("ocr_subject", it) }

        (state.searchType
            ?.takeIf { it.isNotBlank() }
            ?: state.question?.toSearchType()?.logValue)
            ?.let { put("search_type", it) }

        when (state.selectedTab) {
            CyroTorTab.GAUTH -> {
                // return@buildMap leaves the builder early but keeps every key already put, so a
                // missing solution only drops the solution keys.
                val solution = state.getSolution() ?: return@buildMap
                // The model type falls back to "gauth_ai" when the solution setting has no key or
                // a blank one.
                val modelType = solution.userSolutionSetting?.solveModelKey
                    ?.takeIf { it.isNotBlank() }
                    ?: "gauth_ai"
                putAll(
                    solutionParams(
                        solution = solution,
                        modelType = modelType,
                        isUnlocked = isSolutionUnlocked(solution),
                    ),
                )
            }

            CyroTorTab.GAUTH_PRO -> Unit
        }
    }
}

/**
 * With null args, the map holds only the four base keys, and is_recommend is false. With args, the
 * solution is always reported as unlocked.
 */
fun solvingPageParams(args: CyroTorProDetailRouteArgs?): Map<String, Any?> {
    return buildMap {
        put("page", "gauthpro_solving_page")
        put("is_concurrent_solving", 1)
        put("solution_tab", "gauthpro_solve")
        put("is_recommend", args?.isRecommend == true)

        if (args == null) {
            return@buildMap
        }

        put("from_source", args.questionFromSource)
        args.ocrSubject
            ?.takeIf { it.isNotBlank() }
            ?.let { put("ocr_subject", it) }
        args.searchType
            ?.takeIf { it.isNotBlank() }
            ?.let { put("search_type", it) }
        args.questionId
            ?.takeIf { it.isNotBlank() }
            ?.let { put("question_id", it) }

        putAll(
            solutionParams(
                solution = args.solution,
                modelType = args.model.modelKey,
                isUnlocked = true,
            ),
        )
    }
}

// A solution counts as unlocked only when it has no active lock and its first answer is unlocked.
fun isSolutionUnlocked(solution: Solution): Boolean {
    // The lock check passes when solutionLock is null. A null or empty answerExts makes the second
    // check compare null with 0, so the result is false. For example, no lock with a first
    // lockStatus of 0 gives true, but no lock with no answers gives false.
    return !(solution.solutionLock?.status == 1) &&
        solution.answerExts?.firstOrNull()?.lockStatus == 0
}

/**
 * Returns null when args is null or when the factory cannot build a context. Otherwise it returns
 * exactly question_id and solution_id.
 */
fun questionSolutionParams(
    args: CyroTorProDetailRouteArgs?,
): Map<String, Any?>? {
    if (args == null) return null
    val context = CyroTorChatContextFactory.createContext(
        args.questionId,
        args.solution,
        CyroTorChatScene.PRO_DETAIL,
        args.model.modelKey,
    ) ?: return null

    return mapOf(
        "question_id" to context.questionId,
        "solution_id" to context.solutionId,
    )
}

/**
 * solution_id is added only on the GAUTH tab. The GAUTH_PRO map carries just question_id and
 * solution_tab.
 */
internal fun questionTabParams(
    state: CyroTorUiState,
): Map<String, Any?>? {
    val context = CyroTorChatContextFactory.createContextFromState(state) ?: return null

    return buildMap {
        put("question_id", context.questionId)
        put(
            "solution_tab",
            when (state.selectedTab) {
                CyroTorTab.GAUTH -> "gauth_solve"
                CyroTorTab.GAUTH_PRO -> "gauthpro_solve"
            },
        )
        if (state.selectedTab == CyroTorTab.GAUTH) {
            put("solution_id", context.solutionId)
        }
    }
}

fun solutionParams(
    solution: Solution,
    modelType: String?,
    isUnlocked: Boolean,
): Map<String, Any?> {
    // Codes without a branch, such as 4, 5 or 8, log as "UNKNOWN". The same text fills both
    // solution_type and solving_method.
    val solutionTypeText = when (solution.solutionType) {
        1 -> "calculator"
        2 -> "matching"
        3 -> "tutor"
        6 -> "gauthAI"
        7 -> "gauthgenius"
        9 -> "custom_model"
        10 -> "query"
        11 -> "handwritten_solve"
        else -> "UNKNOWN"
    }

    return buildMap {
        put("solution_type", solutionTypeText)
        put("solving_method", solutionTypeText)
        put("model_type", modelType)
        // The Boolean is logged as 1 or 0.
        put("is_unlock", if (isUnlocked) 1 else 0)

        solution.solutionIdText?.let { put("solution_id", it) }
        solution.currentAnswerIdOrNull()?.let { put("answer_id", it) }

        // A null corpus list counts as empty, and query_source is added only when at least one
        // corpus ID exists.
        val querySources = solution.queryCorpusList
            .orEmpty()
            .map { it.corpusID }
        if (querySources.isNotEmpty()) {
            put("query_source", querySources)
        }
    }
}

/**
 * The arguments are passed to ClickEvent by position, in the order toolPos, resultKey, params,
 * executionId. Reordering the parameters here would shift the fields.
 */
fun createToolEvent(
    toolPos: String,
    resultKey: String? = null,
    params: Map<String, Any?>?,
    executionId: String? = null,
) = EventBuilder.ClickEvent(
    toolPos,
    resultKey,
    params,
    executionId,
)

fun createSolvingEvent(
    toolPos: String,
    resultKey: String?,
    executionId: String?,
    params: Map<String, Any?>?,
): EventBuilder.ClickEvent = createToolEvent(
    toolPos = toolPos,
    resultKey = resultKey,
    params = params,
    executionId = executionId,
)

/**
 * The page value is passed on as the event's executionId.
 */
fun createDialogueToolEvent(
    toolPos: String,
    page: String?,
    params: Map<String, Any?>?,
): EventBuilder.ClickEvent = createToolEvent(
    toolPos = toolPos,
    resultKey = "dialogue_tools",
    params = params,
    executionId = page,
)

fun createTextToolEvent(
    toolPos: String,
    quoteContent: String?,
    params: Map<String, Any?>,
): EventBuilder.ClickEvent = createToolEvent(
    toolPos = toolPos,
    resultKey = "text_tool",
    params = buildMap {
        // quote_content is put after the caller's params, so it replaces any quote_content key
        // those params already held.
        putAll(params)
        quoteContent?.takeIf { it.isNotBlank() }?.let { put("quote_content", it) }
    },
    executionId = null,
)

fun createSendMessageEvent(
    content: String?,
    imageCount: Int,
    params: Map<String, Any?>,
    executionId: String?,
    isVoice: Int,
): EventBuilder.ClickEvent? {
    // The content is trimmed first, so whitespace-only text counts as empty. If there is no text
    // and no image, no event is built. For example, content "  " with imageCount 2 gives
    // content_type image_only and no message_content key.
    val messageContent = content.orEmpty().trim()
    if (messageContent.isEmpty() && imageCount <= 0) {
        return null
    }

    return createDialogueToolEvent(
        toolPos = "send_message",
        page = executionId,
        params = buildMap {
            putAll(params)
            put(
                "content_type",
                when {
                    messageContent.isNotEmpty() && imageCount > 0 -> "image_and_text"
                    imageCount > 0 -> "image_only"
                    else -> "text_only"
                },
            )
            put("is_have_voice_content", isVoice)
            messageContent.takeIf { it.isNotEmpty() }
                ?.let { put("message_content", it) }
        },
    )
}

fun createShowEvent(
    params: Map<String, Any?>,
    toolPos: String,
): EventBuilder.CustomEntranceEvent = EventBuilder.CustomEntranceEvent(toolPos, params)

/**
 * The executionId is read from the unfiltered params, because filterCommonParams drops the page
 * key.
 */
fun createShortcutEvent(
    buttonType: String,
    params: Map<String, Any?>,
): EventBuilder.ClickEvent = createToolEvent(
    toolPos = mapShortcutType(buttonType),
    resultKey = "shortcut_area",
    params = params.filterCommonParams(),
    executionId = params["page"] as? String,
)

fun createShortcutItem(
    shortcutTypes: List<String>,
    reportedTypes: MutableSet<String>,
    params: Map<String, Any?>,
): List<UiEvent> {
    val commonParams = params.filterCommonParams()
    val page = params["page"] as? String
    // reportedTypes.add returns false for a type already in the set. Such a type yields no event,
    // so across calls sharing the set, each raw type is reported at most once. The set is mutated.
    // page is added back after filtering because allowedKeys excludes it.
    return shortcutTypes.mapNotNull { rawType ->
        if (!reportedTypes.add(rawType)) return@mapNotNull null
        EventBuilder.CustomEntranceEvent(
            "shortcut_area",
            commonParams + ("button_type" to mapShortcutType(rawType)) + ("page" to page),
        )
    }
}

internal fun screenshotShareParams(
    state: CyroTorUiState,
    target: CyroTorScreenshotShareTarget,
): Map<String, Any?> = buildMap {
    putAll(threadSolvingParams(state))

    // For PRO_LIST, the solution keys taken from threadSolvingParams are overwritten with 0, 0, an
    // empty string and 1.
    if (target == CyroTorScreenshotShareTarget.PRO_LIST) {
        put("solution_id", 0)
        put("solution_type", 0)
        put("model_type", "")
        put("is_unlock", 1)
    }

    // channel is put last, so it overrides any channel value from the thread params.
    put("channel", "solve_capture")
}

/**
 * The known shortcut keys are checked before the blank test. A blank type becomes "unknown", and
 * any other type passes through unchanged.
 */
fun mapShortcutType(type: String): String = when {
    type == PbShortcutKeyType.ADDITIONAL_INFO.key -> "add_info"
    type == PbShortcutKeyType.SHORTER_ANSWER.key -> "shorter_answer"
    type == PbShortcutKeyType.FURTHER_EXPLANATION.key -> "explain"
    type == PbShortcutKeyType.CHECK_ANSWER.key -> "check_answer"
    type.isBlank() -> "unknown"
    else -> type
}

/**
 * Only keys listed in allowedKeys survive, so page, from_source and similar keys are dropped.
 */
fun Map<String, Any?>.filterCommonParams(): Map<String, Any?> =
    filterKeys { it in allowedKeys }
