/*
 * Folds launch events into the current question state and returns either the same instance, when
 * nothing applies, or a question built from cloneQuestion results or a fresh Question, so current
 * itself is not edited. reduce first filters events through the handle, then dispatches on the
 * event type. Started goes to upsertSolution, StemChanged merges a stem and shortcut entries,
 * QuestionKnown attaches the handle's question id and layers prior stem and solutions over the
 * incoming question, and Failed changes nothing. The shared helpers set the string and numeric ids
 * together, copy shortcut entries, and key solutions for merging.
 */
package com.pribelor.business.concurrent_solving.model

import com.welsato.h.question.proto.PB_QUESTION.Question
import com.welsato.h.question.proto.PB_QUESTION.QuestionCopilotInfo
import com.welsato.h.question.proto.PB_QUESTION.Solution
import app.cyrotor.action.CymemexHandleSnapshot
import app.cyrotor.action.CymemexLaunchEvent

internal object QuestionReducer {
    fun reduce(
        current: Question?,
        handle: CymemexHandleSnapshot,
        event: CymemexLaunchEvent,
    ): Question? {
        // Each early exit in the reducer hands back current unchanged, which may itself be null,
        // rather than a cleared state.
        if (!CyroTorHandleUtils.isEventRelevant(handle, event)) return current
        return when (event) {
            is CymemexLaunchEvent.Started -> upsertSolution(
                current = current,
                handle = handle,
                solution = event.solution,
            )
            is CymemexLaunchEvent.StemChanged -> {
                // An incoming question that cannot be cloned or has no stem description is
                // ignored.
                val incoming = event.question.cloneQuestion() ?: return current
                val stem = incoming.stemDesc ?: return current
                // A blank handle id is treated the same as no id.
                val targetQid = handle.questionId?.takeIf { it.isNotBlank() }
                if (targetQid == null) {
                    // Without a target id only a question that has no id yet takes the stem.
                    if (current?.questionIdText != null) return current
                    val merged = current?.cloneQuestion() ?: Question()
                    merged.stemDesc = stem
                    merged.mergeCopilotInfo(incoming)
                    merged
                } else {
                    val incomingQid = incoming.questionIdText
                    // An incoming question bound to another id is dropped, while one without an id
                    // is accepted.
                    if (incomingQid != null && incomingQid != targetQid) return current

                    val currentQid = current?.questionIdText
                    // Current state is reused only if it has no id or already has the target id;
                    // otherwise it belongs to another question and a fresh Question replaces it,
                    // e.g. current id "7" with target "9" starts empty.
                    val merged = if (current != null && (currentQid == null || currentQid == targetQid)) {
                        current.cloneQuestion() ?: return current
                    } else {
                        Question()
                    }
                    merged.applyQuestionId(targetQid)
                    merged.stemDesc = stem
                    merged.mergeCopilotInfo(incoming)
                    merged
                }
            }
            is CymemexLaunchEvent.QuestionKnown -> {
                // QuestionKnown needs a non-blank target id, and both the event id and any id
                // embedded in the question must equal it.
                val targetQid = handle.questionId?.takeIf { it.isNotBlank() } ?: return current
                if (event.questionId != targetQid) return current
                event.question?.questionIdText?.let { embeddedQid ->
                    if (embeddedQid != targetQid) return current
                }

                val currentQid = current?.questionIdText
                val canMerge = current != null && (currentQid == null || currentQid == targetQid)
                val incoming = event.question
                if (incoming == null) {
                    // With no incoming data and the id already set, the same instance is returned.
                    if (currentQid == targetQid) {
                        current
                    } else {
                        val merged = if (canMerge) {
                            current?.cloneQuestion() ?: return current
                        } else {
                            Question()
                        }
                        merged.applyQuestionId(targetQid)
                        merged
                    }
                } else {
                    // The incoming question is the base, and a compatible current contributes its
                    // stem, shortcut entries and solutions on top.
                    val merged = incoming.cloneQuestion() ?: return current
                    merged.applyQuestionId(targetQid)
                    if (canMerge) {
                        val prev = current?.cloneQuestion()
                        if (prev != null) {
                            // A non-null previous stem overrides the incoming one.
                            prev.stemDesc?.let {
                                merged.stemDesc = it
                            }
                            merged.mergeCopilotInfo(prev)

                            // Previous solutions replace same-key incoming ones in place or are
                            // appended, and previous ones without a key are dropped; e.g. incoming
                            // [id A, model x] and previous [id A', id B] give [A', model x, B].
                            val mergedSolutions = merged.solutions.orEmpty().toMutableList()
                            prev.solutions.orEmpty().forEach { previousSolution ->
                                val solutionKey = previousSolution.solutionKey() ?: return@forEach
                                val existingIndex = mergedSolutions.indexOfFirst {
                                    it.solutionKey() == solutionKey
                                }
                                if (existingIndex >= 0) {
                                    mergedSolutions[existingIndex] = previousSolution
                                } else {
                                    mergedSolutions += previousSolution
                                }
                            }
                            merged.solutions = mergedSolutions
                        }
                    }
                    merged
                }
            }
            is CymemexLaunchEvent.Failed -> current
        }
    }

    /**
     * Inserts or replaces the solution whose id equals the handle's solution id.
     */
    private fun upsertSolution(
        current: Question?,
        handle: CymemexHandleSnapshot,
        solution: Solution?,
    ): Question? {
        val incoming = solution ?: return current
        if (!CyroTorHandleUtils.isSolutionMatching(handle, incoming)) return current

        // requireNotNull throws IllegalArgumentException if the handle lacks either id.
        val targetQid = requireNotNull(handle.questionId)
        val targetSolutionId = requireNotNull(handle.solutionId)
        val currentQid = current?.questionIdText
        val canMerge = current != null && (currentQid == null || currentQid == targetQid)
        val existing = current?.solutions?.firstOrNull { it.solutionIdText == targetSolutionId }
        // No copy is made when the id already matches and the stored solution equals the incoming
        // one.
        if (currentQid == targetQid && existing == incoming) return current

        val merged = if (canMerge) {
            current?.cloneQuestion() ?: return current
        } else {
            Question()
        }
        merged.applyQuestionId(targetQid)

        val nextSolutions = merged.solutions.orEmpty().toMutableList()
        val index = nextSolutions.indexOfFirst {
            it.solutionIdText == targetSolutionId
        }
        // A solution with the same id keeps its position; a new one goes to the end.
        if (index >= 0) {
            nextSolutions[index] = incoming
        } else {
            nextSolutions += incoming
        }
        merged.solutions = nextSolutions
        return merged
    }

    /**
     * Copies the other question's shortcut entries only when there is at least one, creating
     * copilot info if absent and leaving other copilot fields untouched.
     */
    private fun Question.mergeCopilotInfo(other: Question) {
        val otherCopilotInfo = other.questionCopilotInfo ?: return
        val otherEntries = otherCopilotInfo.shortCutEntries
            ?.takeIf { it.isNotEmpty() }
            ?: return
        val currentCopilotInfo = questionCopilotInfo ?: QuestionCopilotInfo().also {
            questionCopilotInfo = it
        }
        currentCopilotInfo.shortCutEntries = otherEntries
    }

    /**
     * The string id is always set, while the numeric id changes only for a positive parse, e.g.
     * "42" sets 42 and "0" or "abc" leave it as it was.
     */
    private fun Question.applyQuestionId(questionIDStr: String) {
        this.questionIDStr = questionIDStr
        questionIDStr.toLongOrNull()?.takeIf { it > 0L }?.let { questionId = it }
    }

    // Matching key for merging solutions: the solution id, else the solve model key.
    private fun Solution.solutionKey(): String? {
        // The prefixes stop an id and a model key with the same text from matching each other.
        solutionIdText?.let { return "solution:$it" }
        userSolutionSetting?.solveModelKey?.takeIf { it.isNotBlank() }?.let { return "model:$it" }
        return null
    }
}
