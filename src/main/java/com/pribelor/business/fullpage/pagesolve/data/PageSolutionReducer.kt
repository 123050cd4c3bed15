/*
 * Pure reducers that return new PageQuestionState copies as solution data arrives.
 * ensureActiveSolution seeds a LOADING entry when none is active, finishActiveSolution closes the
 * active entry as DONE or LOCKED, and applyChunk merges one streamed chunk and its solution into
 * the map, choosing which entry to update or create and whether it becomes active.
 */
package com.pribelor.business.fullpage.pagesolve.data

import com.welsato.h.question.proto.PB_QUESTION
import com.welsato.h.solve_event.proto.SOLVE_EVENT

val doneStatusCodes: Set<Int> = setOf(5, 6, 9, 12, 61)

fun PageQuestionState.ensureActiveSolution(): PageQuestionState {
    if (activeSolutionKey != null) return this
    val key = SolutionKey(
        round = questionRound,
        source = if (questionRound == 1L) {
            SolutionSource.FIRST_SOLVE
        } else {
            SolutionSource.BATCH_ADJUST
        },
    )
    val state = PageSolutionState(
        key = key,
        phase = SolutionPhase.LOADING,
    )
    return copy(
        activeSolutionKey = key,
        solutions = solutions + (key to state)
    )
}

fun PageQuestionState.finishActiveSolution(): PageQuestionState {
    // With no active key this seeds one and recurses once; the second call finds the key, so it
    // cannot loop.
    val key = activeSolutionKey ?: return ensureActiveSolution().finishActiveSolution()
    val current = solutions[key] ?: return this
    val nextPhase = if (current.locked) SolutionPhase.LOCKED else SolutionPhase.DONE
    val nextState = current.copy(phase = nextPhase, error = null)
    return copy(
        solutions = solutions + (key to nextState),
        error = null,
    )
}

fun applyChunk(
    self: PageQuestionState,
    solution: PB_QUESTION.Solution?,
    chunk: SOLVE_EVENT.Chunk?,
    statusCode: Int,
): PageQuestionState {
    val locked = isSolutionLocked(solution)
    // Source priority: a locked solution wins, then any round other than 1, then status code 5 on
    // round 1; everything else counts as a model switch.
    val source = when {
        locked -> SolutionSource.LOCKED
        self.questionRound != 1L -> SolutionSource.BATCH_ADJUST
        statusCode == 5 -> SolutionSource.FIRST_SOLVE
        else -> SolutionSource.MODEL_SWITCH
    }
    val phase = when {
        locked -> SolutionPhase.LOCKED
        chunk?.isDone == true -> SolutionPhase.DONE
        else -> SolutionPhase.STREAMING
    }
    val currentKey = self.activeSolutionKey
    val currentSource = currentKey?.source
    // Decides whether the updated entry takes over as active: batch and model-switch updates
    // always do; otherwise the sources must match, an unlocked update may replace a locked active
    // entry, or a locked update may replace a FIRST_SOLVE entry still loading without an id.
    val sameAreaAsCurrent = when {
        currentKey == null -> true
        source == SolutionSource.BATCH_ADJUST || source == SolutionSource.MODEL_SWITCH -> true
        else -> {
            val activeSolution = self.getActiveSolution()
            val replaceLoadingFirstSolve = source == SolutionSource.LOCKED &&
                currentKey.source == SolutionSource.FIRST_SOLVE &&
                activeSolution?.phase == SolutionPhase.LOADING &&
                activeSolution.solutionId.isNullOrBlank()
            replaceLoadingFirstSolve || currentSource == source || (currentSource == SolutionSource.LOCKED && !locked)
        }
    }

    // The chunk's id wins, the solution's id is the fallback, and a blank result becomes null.
    val rawSolutionId = chunk.chunkSolutionId()
        .ifBlank { solution.solutionIdOf() }
        .takeIf { it.isNotBlank() }
    val requestedKey = SolutionKey(
        modelKey = solutionModelKey(solution),
        solutionId = rawSolutionId,
        round = self.questionRound,
        source = source,
    )
    // Reuse an existing entry: exact key, same solution id, or the active key still waiting for its id.
    val existingKey = when {
        requestedKey in self.solutions -> requestedKey
        !rawSolutionId.isNullOrBlank() -> self.solutions.keys.firstOrNull { it.solutionId == rawSolutionId }
        else -> null
    } ?: currentKey?.takeIf {
        it.source == source && it.round == requestedKey.round && it.solutionId.isNullOrBlank()
    }

    val oldState = existingKey?.let { self.solutions[it] }
    // Fields this update lacks are filled from the reused entry, so an earlier model key or id is
    // kept.
    val resolvedKey = SolutionKey(
        modelKey = requestedKey.modelKey ?: existingKey?.modelKey,
        solutionId = requestedKey.solutionId ?: oldState?.solutionId,
        round = requestedKey.round,
        source = requestedKey.source,
    )
    val nextChunks = oldState?.chunks.orEmpty().plus(listOfNotNull(chunk))
    val nextState = PageSolutionState(
        key = resolvedKey,
        phase = phase,
        solutionId = resolvedKey.solutionId,
        solution = solution ?: oldState?.solution,
        chunks = nextChunks,
        latestChunk = chunk ?: oldState?.latestChunk,
        answerText = (chunk?.content ?: "").ifBlank { oldState?.answerText.orEmpty() },
        error = null,
        locked = isSolutionLocked(solution ?: oldState?.solution),
    )

    val nextSolutions = self.solutions.toMutableMap()
    // When the key changed, the old entry is dropped so one solution never sits under two keys.
    if (existingKey != null && existingKey != resolvedKey) {
        nextSolutions.remove(existingKey)
    }
    nextSolutions[resolvedKey] = nextState

    // The active key follows the resolved key when the update is in the same area or rewrote the
    // active entry; otherwise the entry is stored without becoming active.
    return self.copy(
        activeSolutionKey = if (sameAreaAsCurrent || existingKey == currentKey) resolvedKey else self.activeSolutionKey,
        solutions = nextSolutions,
        error = null,
    )
}

/**
 * Prefers a non-blank solveModelKey, then a non-zero solutionType as text; null otherwise.
 */
fun solutionModelKey(solution: PB_QUESTION.Solution?): String? {
    val value = solution ?: return null
    return value.userSolutionSetting?.solveModelKey?.takeIf { it.isNotBlank() }
        ?: value.solutionType.takeIf { it != 0 }?.toString()
}

fun isSolutionLocked(solution: PB_QUESTION.Solution?): Boolean {
    return solution?.solutionLock?.status == 1
}
