/*
 * Builds up the state of one solve from streamed events: a question with its solutions, the
 * selected solution id, and streamed answer text per solution id. extractAnswerPayload splits an
 * event into question, solution and chunk parts, which go to mergeQuestion, upsertSolution and
 * appendChunk, and snapshot packages the current state as an update. Chunk text is buffered by
 * solution id and written back into every solution after each question or solution merge, so
 * replacing a solution object does not lose streamed text. Both merges finish by laying
 * solutionList over the merged solutions.
 */
package com.pribelor.business.concurrent_solving.requester

import app.cyrotor.action.CyroTorNormalAnswer
import app.cyrotor.action.CyroTorPassthroughEvent
import com.pribelor.business.concurrent_solving.model.CyroTorSolutionUtils
import com.pribelor.business.concurrent_solving.model.copyQuestion
import com.pribelor.business.concurrent_solving.model.copyAnswerExt
import com.pribelor.business.concurrent_solving.model.fillQuestionIdFromSolution
import com.pribelor.business.concurrent_solving.model.solutionIdText
import com.pribelor.business.concurrent_solving.model.setAnswerText
import com.welsato.h.question.proto.PB_QUESTION
import com.welsato.h.solve_event.proto.SOLVE_EVENT

/**
 * A blank localSolutionId becomes null in every snapshot.
 */
internal class SolveSession(private val localSolutionId: String) {
    var question: PB_QUESTION.Question? = null
    var solutionId: String? = null
    /**
     * On every mergeQuestion and upsertSolution, each entry replaces the matching solution (per
     * isSameSolution) or is appended, so these entries override the event data.
     */
    var solutionList: List<PB_QUESTION.Solution> = emptyList()
    /**
     * When true and a question already exists, mergeQuestion overlays selected fields onto the
     * current question instead of replacing it.
     */
    var mergeWithExisting: Boolean = false

    /**
     * Holds the full streamed text per solution id, including text for ids that no solvable
     * solution matched yet.
     */
    private val chunkBuilders: LinkedHashMap<String, StringBuilder> = LinkedHashMap()
    internal val pendingEvents: MutableList<CyroTorPassthroughEvent> = mutableListOf()

    /**
     * Returns new containers each call: pendingEvents is copied with toList, so later events do
     * not change an update already handed out.
     */
    @Synchronized
    fun snapshot(): CyroTorNormalAnswerUpdate {
        return CyroTorNormalAnswerUpdate(
            question = question?.copyQuestion(),
            answer = CyroTorNormalAnswer(
                solutionId = solutionId,
                localSolutionId = localSolutionId.takeIf { it.isNotBlank() },
            ),
            passthroughSseData = pendingEvents.toList(),
        )
    }

    /**
     * Returns true only when the chunk's id matches a model-solvable solution in the current
     * question. Text for other ids is still buffered, and applyChunkContent writes it once a
     * matching solution arrives.
     */
    fun appendChunk(chunk: SOLVE_EVENT.Chunk?): Boolean {
        val raw = chunk ?: return false
        val sid = raw.solutionID.orEmpty()
        if (sid.isEmpty()) {
            return false
        }

        // If several solutions share the id, the last one is used.
        val relatedSolution = question?.solutions.orEmpty().lastOrNull {
            sid == it.solutionIdText
        }?.takeIf {
            CyroTorSolutionUtils.isSolvableByModel(it)
        }

        // The builder is seeded only on the first chunk for an id, from that solution's first
        // answer text; e.g. existing "x=" plus chunk "2" gives "x=2". If no solution matched then,
        // the seed is empty.
        val builder = chunkBuilders.getOrPut(sid) {
            StringBuilder(relatedSolution?.answerExts?.firstOrNull()?.answer?.answerText ?: "")
        }
        builder.append(raw.content.orEmpty())
        val target = relatedSolution ?: return false
        target.setAnswerText(builder.toString())
        if (raw.isDone) {
            target.solutionStatus = 10000
            target.solutionResultType = 1
        }
        // The selected id follows the most recently streamed solvable solution.
        solutionId = sid
        return true
    }

    /**
     * Returns false only for a null question. Solutions are always merged from three sources: the
     * new question's, unmatched old ones, then solutionList.
     */
    fun mergeQuestion(question: PB_QUESTION.Question?): Boolean {
        val newQuestion = question?.copyQuestion() ?: return false

        val base = this.question
        // In overlay mode, stemDesc, questionId and questionIDStr are taken only when the new
        // question has a value (non-null, above zero, non-blank); the other listed fields are
        // always taken, even if null.
        val merged = if (mergeWithExisting && base != null) {
            val copy = base.copyQuestion()
            copy.coverImage = newQuestion.coverImage
            copy.markedImage = newQuestion.markedImage
            copy.ocrTextInfo = newQuestion.ocrTextInfo
            copy.versionCode = newQuestion.versionCode
            copy.versionName = newQuestion.versionName
            copy.userSetting = newQuestion.userSetting
            copy.questionStyle = newQuestion.questionStyle
            copy.multiImageInfos = newQuestion.multiImageInfos
            copy.questionCopilotInfo = mergeCopilotInfo(copy.questionCopilotInfo, newQuestion.questionCopilotInfo)
            val stemDesc = newQuestion.stemDesc
            if (stemDesc != null) {
                copy.stemDesc = stemDesc
            }
            if (newQuestion.questionId > 0L) {
                copy.questionId = newQuestion.questionId
            }
            if (!newQuestion.questionIDStr.isNullOrBlank()) {
                copy.questionIDStr = newQuestion.questionIDStr
            }
            copy
        } else {
            newQuestion
        }

        // Keep existing solutions that the new question does not contain.
        val mergedSolutions = newQuestion.solutions.orEmpty().toMutableList()
        // this.question still holds the previous question here because it is only reassigned
        // below. Unmatched old solutions are appended after the new ones.
        val existingSolutions = this.question?.solutions.orEmpty()
        existingSolutions.forEach { old ->
            if (mergedSolutions.none { cur -> isSameSolution(cur, old) }) {
                mergedSolutions += old.copyAnswerExt()
            }
        }
        merged.solutions = mergeSolutions(mergedSolutions, solutionList)

        this.question = merged
        // Replaced solutions may carry older text, so buffered chunk text is written back over
        // them.
        merged.solutions.orEmpty().forEach { solution ->
            applyChunkContent(solution)
        }
        // If no solution with an id is found, the previous solutionId is kept.
        val picked = CyroTorSolutionUtils.findSolutionOrFallback(merged, solutionId)
        val resolvedId = picked?.solutionIdText
        if (resolvedId != null) {
            solutionId = resolvedId
        }
        return true
    }

    /**
     * Without a current question, a fresh empty Question is created to hold the solution.
     */
    fun upsertSolution(solution: PB_QUESTION.Solution?): Boolean {
        val newSolution = solution?.copyAnswerExt() ?: return false
        val currentQuestion = question ?: PB_QUESTION.Question()

        val mergedSolutions = currentQuestion.solutions.orEmpty().toMutableList()
        // A match by solve model key with a different id counts as the same solution. For example,
        // old id "a" and new id "b", both with model "m", replace each other, and the buffer for
        // "a" is dropped.
        val existingIndex = mergedSolutions.indexOfFirst { isSameSolution(it, newSolution) }
        if (existingIndex >= 0) {
            // If the solution id changed, drop the chunk entry of the old id.
            val oldId = mergedSolutions[existingIndex].solutionIdText
            val newId = newSolution.solutionIdText
            if (oldId != null && newId != null && oldId != newId) {
                chunkBuilders.remove(oldId)
            }
            mergedSolutions[existingIndex] = newSolution
        } else {
            mergedSolutions += newSolution
        }

        currentQuestion.solutions = mergeSolutions(mergedSolutions, solutionList)
        currentQuestion.fillQuestionIdFromSolution(newSolution)
        question = currentQuestion
        currentQuestion.solutions.orEmpty().forEach { solution ->
            applyChunkContent(solution)
        }

        // Only model-solvable solutions move the selection, so other solutions are stored without
        // changing solutionId.
        if (CyroTorSolutionUtils.isSolvableByModel(newSolution)) {
            val newId = newSolution.solutionIdText
            if (newId != null) {
                solutionId = newId
            }
        }
        return true
    }

    companion object {
        @Suppress("unused")
        val redirectCodeRange = 300..400

        /**
         * Solutions match on an equal non-null id, or else on an equal non-blank solve model key;
         * two solutions with null ids and no model key never match.
         */
        fun isSameSolution(
            a: PB_QUESTION.Solution,
            b: PB_QUESTION.Solution,
        ): Boolean {
            val leftId = a.solutionIdText
            val rightId = b.solutionIdText
            if (leftId != null && leftId == rightId) {
                return true
            }

            val leftModel = a.userSolutionSetting?.solveModelKey.orEmpty()
            val rightModel = b.userSolutionSetting?.solveModelKey.orEmpty()
            if (leftModel.isNotBlank() && leftModel == rightModel) {
                return true
            }

            return false
        }

        // Copies the non-empty parts of the incoming info into the current one.
        fun mergeCopilotInfo(
            current: PB_QUESTION.QuestionCopilotInfo?,
            incoming: PB_QUESTION.QuestionCopilotInfo?,
        ): PB_QUESTION.QuestionCopilotInfo? {
            // Changes current in place and returns it; if either side is null, the other is
            // returned as is.
            if (incoming == null) {
                return current
            }
            if (current == null) {
                return incoming
            }
            if (!incoming.shortCutEntries.isNullOrEmpty()) {
                current.shortCutEntries = incoming.shortCutEntries
            }
            if (!incoming.loadingStyleMap.isNullOrEmpty()) {
                current.loadingStyleMap = incoming.loadingStyleMap
            }
            // A zero nextReSolveStatus is treated as unset and does not overwrite the current
            // value.
            if (incoming.nextReSolveStatus != 0) {
                current.nextReSolveStatus = incoming.nextReSolveStatus
            }
            val aiTutorEntrance = incoming.aiTutorEntrance
            // The incoming entrance is taken only when it has an entranceType.
            if (aiTutorEntrance?.entranceType != null) {
                current.aiTutorEntrance = aiTutorEntrance
            }
            return current
        }

        /**
         * Keeps the order of currentSolutions, replacing the first match in place and appending
         * non-matches. Example: current [A(id1), B(id2)] and incoming [B'(id2), C(id3)] give [A,
         * B', C]. Every element of the result passes through copyAnswerExt.
         */
        fun mergeSolutions(
            currentSolutions: List<PB_QUESTION.Solution>,
            incomingSolutions: List<PB_QUESTION.Solution>,
        ): List<PB_QUESTION.Solution> {
            val merged = currentSolutions.map { it.copyAnswerExt() }.toMutableList()
            incomingSolutions.forEach { incoming ->
                val index = merged.indexOfFirst { isSameSolution(it, incoming) }
                val incomingCopy = incoming.copyAnswerExt()
                if (index >= 0) {
                    merged[index] = incomingCopy
                } else {
                    merged += incomingCopy
                }
            }
            return merged
        }

        // Picks the solution, chunk and question carried by a solve event; null for other event types.
        fun extractAnswerPayload(event: SOLVE_EVENT.SolveEvent): AnswerPayload? {
            // Type 18 yields an empty non-null payload, unlike unlisted types, which return null.
            return when (event.eventType) {
                2 -> AnswerPayload(question = event.questionUnderstand?.question)
                3 -> AnswerPayload(solution = event.aiCalculator?.solution)
                4 -> AnswerPayload(solution = event.search?.solution)
                5 -> {
                    val gauthAI = event.gauthAI
                    AnswerPayload(solution = gauthAI?.solution, chunk = gauthAI?.chunk)
                }
                7 -> {
                    val fullQuestion = event.fullQuestion
                    AnswerPayload(solution = fullQuestion?.solution, question = fullQuestion?.question)
                }
                10 -> AnswerPayload(question = event.stemDesc?.question)
                18 -> AnswerPayload()
                19 -> AnswerPayload(question = event.questionPreview?.question)
                59 -> AnswerPayload(solution = event.querySource?.solution)
                60 -> {
                    val queryResult = event.queryResult
                    AnswerPayload(solution = queryResult?.solution, chunk = queryResult?.chunk)
                }
                61 -> {
                    val proQueryResult = event.proQueryResult
                    AnswerPayload(solution = proQueryResult?.solution, chunk = proQueryResult?.chunk)
                }
                else -> null
            }
        }
    }

    /**
     * Leaves the solution's text alone when nothing is buffered for its id, so an empty buffer
     * never clears existing text.
     */
    internal fun applyChunkContent(solution: PB_QUESTION.Solution) {
        val sid = solution.solutionIdText ?: return
        val text = chunkBuilders[sid]?.toString().orEmpty()
        if (text.isNotEmpty()) {
            solution.setAnswerText(text)
        }
    }

    /**
     * Each field is null when the event type does not carry that part.
     */
    data class AnswerPayload(
        val solution: PB_QUESTION.Solution? = null,
        val chunk: SOLVE_EVENT.Chunk? = null,
        val question: PB_QUESTION.Question? = null,
    )
}
