package com.pribelor.business.concurrent_solving.requester

import app.cyrotor.action.CymemexHandleSnapshot
import com.pribelor.business.concurrent_solving.model.questionIdText
import com.pribelor.business.concurrent_solving.model.solutionIdText
import com.welsato.h.question.proto.PB_QUESTION.Solution

/**
 * Holds the one cymemex handle the page is bound to. Binding another handle replaces it, so tokens
 * of the earlier binding no longer find it; submissions and polls take their key from the binding,
 * and only the key set last may deliver results.
 */
internal class CyroTorCymemexBinder {

    class Binding(val handle: CymemexHandleSnapshot) {
        var submissionKey: Any? = null
        var pollKey: Any? = null
    }

    class HandleToken(val binding: Binding)

    class PollToken(val binding: Binding, val key: Any, val questionId: String, val solutionId: String)

    class SubmissionToken(val binding: Binding, val key: Any)

    var currentBinding: Binding? = null
        private set

    /** Rebinding the handle already bound keeps its binding and keys. */
    fun bind(handle: CymemexHandleSnapshot): HandleToken? {
        if (handle.pageId.isBlank()) return null
        val binding = currentBinding?.takeIf { it.handle == handle } ?: Binding(handle).also { currentBinding = it }
        return HandleToken(binding)
    }

    fun findBinding(token: HandleToken): Binding? = token.binding.takeIf { it === currentBinding }

    fun release(token: HandleToken) {
        if (token.binding === currentBinding) {
            currentBinding = null
        }
    }

    companion object {
        fun questionIdOf(solution: Solution): String? = solution.questionIdText

        fun solutionIdOf(solution: Solution): String? = solution.solutionIdText
    }
}
