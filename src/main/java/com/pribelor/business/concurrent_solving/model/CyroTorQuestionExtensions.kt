/*
 * Extensions that read id text from question protos, deep-copy questions and solutions through a
 * Gson round trip, and merge a locally held question with an incoming one. mergeQuestion copies
 * incoming, then walks current's solutions, replacing, appending or dropping each against the
 * copy. It ends by filling question ids missing from the copy with current's ids.
 */
package com.pribelor.business.concurrent_solving.model

import com.welsato.h.question.proto.PB_QUESTION.Answer
import com.welsato.h.question.proto.PB_QUESTION.AnswerExt
import com.welsato.h.question.proto.PB_QUESTION.Question
import com.welsato.h.question.proto.PB_QUESTION.Solution
import com.ss.android.common.utility.GsonUtils

/**
 * Returns the first answer ext id, preferring a non-blank string id over a positive numeric id
 * within each ext; e.g. exts ("", 0) then ("", 42) yield "42".
 */
internal fun Solution.currentAnswerIdOrNull(): String? {
    return answerExts.orEmpty()
        .asSequence()
        .mapNotNull { ext ->
            ext.answerIDStr?.takeIf { it.isNotBlank() }
                ?: ext.answerID?.takeIf { it > 0L }?.toString()
        }
        .firstOrNull()
}

/**
 * 把 current 的答案合并到 incoming 的副本上；incoming 为空时返回 current。
 * 答案按 solutionIdText 或 solveModelKey 匹配，未匹配到的答案追加到末尾。
 */
internal fun mergeQuestion(
    current: Question?,
    incoming: Question?,
    incomingSolutionIdText: String? = null,
    expectedQuestionIdTextHint: String? = null,
    expectedQuestionIdStrHint: String? = null
): Question? {
    if (incoming == null) return current
    val expectedQuestionIdText = expectedQuestionIdTextHint?.takeIf { it.isNotBlank() }
    // Only when a non-blank expected id text is given: incoming is rejected if the string hint or
    // incoming's own id text differs from it, or if neither is available.
    if (expectedQuestionIdText != null) {
        val incomingByStr = expectedQuestionIdStrHint?.takeIf { it.isNotBlank() }
        if (
            (incomingByStr != null && incomingByStr != expectedQuestionIdText) ||
            (incoming.questionIdText != null && incoming.questionIdText != expectedQuestionIdText) ||
            (incomingByStr == null && incoming.questionIdText == null)
        ) {
            // 题目标识与期望不一致，丢弃 incoming，保留 current。
            return current
        }
    }
    // Incoming is copied so its solution list can be rewritten without touching the caller's
    // object; if cloning yields null, the original incoming is used and mutated.
    val merged = incoming.copyQuestion()
    val mergedSolutions = merged.solutions?.toMutableList() ?: mutableListOf()
    // Each current solution either replaces a matched slot, is appended when unmatched, or is
    // dropped. Type 3 solutions whose id text equals incomingSolutionIdText match by solution id
    // text; all others match by non-blank solveModelKey and are dropped when they have none.
    current?.solutions.orEmpty().forEach { currentSolution ->
        val incomingIndex = if (!incomingSolutionIdText.isNullOrBlank() &&
            currentSolution.solutionType == 3 &&
            currentSolution.solutionIdText == incomingSolutionIdText
        ) {
            // Here solutionIdText already equals the non-blank incomingSolutionIdText, so it is
            // non-null.
            val solutionIdText = currentSolution.solutionIdText ?: throw IllegalArgumentException("Required value was null.")
            val matchedIndex = mergedSolutions.indexOfFirst { it.solutionIdText == solutionIdText }
            if (matchedIndex < 0) {
                mergedSolutions += currentSolution.copyAnswerExt()
                return@forEach
            }
            matchedIndex
        } else {
            // 可由模型解析的答案不参与 solveModelKey 匹配。
            val currentModelKey = (
                if (CyroTorSolutionUtils.isSolvableByModel(currentSolution)) null
                else currentSolution.userSolutionSetting?.solveModelKey?.takeIf { it.isNotBlank() }
                ) ?: return@forEach
            // Merged entries get their key by the same rule, so solutions solvable by model never
            // match here.
            val matchedIndex = mergedSolutions.indexOfFirst {
                val modelKey = if (CyroTorSolutionUtils.isSolvableByModel(it)) null
                else it.userSolutionSetting?.solveModelKey?.takeIf { key -> key.isNotBlank() }
                modelKey == currentModelKey
            }
            if (matchedIndex < 0) {
                mergedSolutions += currentSolution.copyAnswerExt()
                return@forEach
            }
            val incomingSolution = mergedSolutions[matchedIndex]
            // 仅当 current 状态为 10000，或 incoming 状态不是 10000 时才覆盖。
            if (!(currentSolution.solutionStatus == 10000 || incomingSolution.solutionStatus != 10000)) {
                // Reached when incoming is 10000 and current is not, e.g. current 0 against
                // incoming 10000: incoming's solution stays and current's is discarded.
                return@forEach
            }
            matchedIndex
        }

        // Stored entries are Gson copies, so later edits to the result do not reach current's
        // solutions unless cloning returned the original.
        mergedSolutions[incomingIndex] = currentSolution.copyAnswerExt()
    }
    merged.solutions = mergedSolutions
    // merged 缺少题目 ID 时用 current 的补齐。
    if (current?.questionId?.takeIf { it > 0L } != null && merged.questionId <= 0L) {
        merged.questionId = current.questionId
    }
    if (
        current?.questionIDStr?.takeIf { it.isNotBlank() } != null &&
        merged.questionIDStr.isNullOrBlank()
    ) {
        merged.questionIDStr = current.questionIDStr
    }
    return merged
}

/**
 * Fills only missing ids: the numeric id when it is not positive, the string id when it is null or
 * blank; existing values are never overwritten.
 */
internal fun Question.fillQuestionIdFromSolution(solution: Solution) {
    if (questionId <= 0L && solution.questionID > 0L) {
        questionId = solution.questionID
    }
    if (questionIDStr == null || questionIDStr.isNullOrBlank()) {
        if (solution.questionIDStr != null && solution.questionIDStr.isNotBlank()) {
            questionIDStr = solution.questionIDStr
        }
    }
}

/**
 * Falls back to the same instance when the round trip yields null, so callers may end up mutating
 * the original.
 */
internal fun Question.copyQuestion(): Question {
    return cloneQuestion() ?: this
}

internal fun Solution.copyAnswerExt(): Solution {
    return cloneAnswerExt() ?: this
}

/**
 * Deep copy by serializing to JSON and parsing back; returns whatever fromJsonOrNull gives, null
 * included.
 */
internal fun Question.cloneQuestion(): Question? {
    return GsonUtils.fromJsonOrNull(GsonUtils.toJsonString(this), Question::class.java)
}

internal fun Solution.cloneAnswerExt(): Solution? {
    return GsonUtils.fromJsonOrNull(GsonUtils.toJsonString(this), Solution::class.java)
}

/**
 * Prefers a non-blank string id, then a positive numeric id, e.g. ("", 7) gives "7" and ("", 0)
 * gives null.
 */
internal val Question.questionIdText: String?
    get() = questionIDStr?.takeIf { it.isNotBlank() }
        ?: questionId?.takeIf { it > 0L }?.toString()

internal val Solution.questionIdText: String?
    get() = questionIDStr?.takeIf { it.isNotBlank() }
        ?: questionID?.takeIf { it > 0L }?.toString()

/**
 * Same rule as the question id text, applied to the solution's own ids.
 */
internal val Solution.solutionIdText: String?
    get() = solutionIDStr?.takeIf { it.isNotBlank() }
        ?: solutionID?.takeIf { it > 0L }?.toString()

/**
 * Writes the text into the first answer ext's answer, creating the ext and answer when missing.
 * The list is assigned back because a new ext is appended only to the copied list.
 */
internal fun Solution.setAnswerText(content: String) {
    val exts = answerExts?.toMutableList() ?: mutableListOf()
    val firstAnswerExt = exts.firstOrNull() ?: AnswerExt().also { exts += it }
    val answer = firstAnswerExt.answer ?: Answer().also { firstAnswerExt.answer = it }
    answer.answerText = content
    answerExts = exts
}
