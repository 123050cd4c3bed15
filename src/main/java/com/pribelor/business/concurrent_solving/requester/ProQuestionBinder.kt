/*
 * Keeps at most one current binding of a launch handle and checks launch events against it before
 * forwarding them. bindHandle validates a handle, replaces the single binding and returns a token.
 * dispatchEvent accepts an event only when its AttemptToken names the current binding and that
 * binding's current attempt. It then merges ids from the event into the handle and passes the
 * result to the sink. Tokens are compared by reference, so tokens from a replaced binding stop
 * matching everywhere.
 */
package com.pribelor.business.concurrent_solving.requester

import app.cyrotor.action.CymemexHandleSnapshot
import app.cyrotor.action.CymemexLaunchEvent
import com.welsato.h.question.proto.PB_QUESTION.Question
import com.welsato.h.question.proto.PB_QUESTION.Solution

internal class ProQuestionBinder {
    /**
     * handle is replaced by each accepted event. attempt and lastSolution are opaque values that
     * dispatchEvent only compares or clears.
     */
    class Binding(
        var handle: CymemexHandleSnapshot,
    ) {
        /**
         * Cleared after Started or Failed. Because AttemptToken.attempt is non-null, every later
         * dispatch with that token is rejected.
         */
        var attempt: Any? = null
        var lastSolution: Any? = null
    }

    class BindingToken {
        internal constructor(binding: Binding) {
            this.binding = binding
        }

        internal val binding: Binding
    }

    /**
     * The internal constructors mean only module code can mint tokens; identity, not equality, is
     * checked.
     */
    class AttemptToken {
        internal constructor(
            binding: Binding,
            attempt: Any,
        ) {
            this.binding = binding
            this.attempt = attempt
        }

        internal val binding: Binding
        internal val attempt: Any
    }

    class SessionToken {
        internal constructor(
            binding: Binding,
            session: Any,
            questionId: String,
            solutionId: String,
        ) {
            this.binding = binding
            this.session = session
            this.questionId = questionId
            this.solutionId = solutionId
        }

        internal val binding: Binding
        internal val session: Any
        internal val questionId: String
        internal val solutionId: String
    }

    /**
     * Single slot: each successful bindHandle overwrites it, invalidating earlier tokens.
     */
    private var binding: Binding? = null

    /**
     * Null ids are allowed, but blank ones are not. A solutionId also needs a questionId:
     * questionId null with solutionId s1 returns null and keeps the old binding.
     */
    fun bindHandle(handle: CymemexHandleSnapshot): BindingToken? {
        if (handle.pageId.isBlank() || handle.traceId.isBlank() ||
            handle.questionId?.isBlank() == true ||
            handle.solutionId?.isBlank() == true ||
            (handle.solutionId != null && handle.questionId == null)
        ) {
            return null
        }
        return Binding(handle).also { binding = it }.let(::BindingToken)
    }

    fun dispatchEvent(
        token: AttemptToken,
        event: CymemexLaunchEvent,
        eventSink: (CymemexHandleSnapshot, CymemexLaunchEvent) -> Unit,
    ): Boolean {
        // A stale binding or a different attempt object returns false with no change.
        val current = binding?.takeIf { token.binding === it && token.binding.attempt === token.attempt } ?: return false
        val currentHandle = current.handle
        // Every branch yields null to reject. For QuestionKnown, a handle without a question id or
        // with q1 accepts event id q1, as long as the question's key, when it has one, also equals
        // q1.
        val nextHandle =
            when (event) {
                is CymemexLaunchEvent.QuestionKnown ->
                    event.questionId
                        ?.takeIf(String::isNotBlank)
                        ?.let { questionId ->
                            currentHandle
                                .takeIf { current.handle.questionId == null || current.handle.questionId == questionId }
                                ?.takeIf { questionKey(event.question)?.let { it == questionId } ?: true }
                                ?.copy(questionId = questionId)
                        }

                is CymemexLaunchEvent.StemChanged ->
                    currentHandle.takeIf {
                        // The handle is kept as is; a question without a usable key always passes.
                        current.handle.questionId == null ||
                            questionKey(event.question)?.let { it == current.handle.questionId } ?: true
                    }

                is CymemexLaunchEvent.Started ->
                    event.questionId
                        ?.takeIf(String::isNotBlank)
                        ?.let { questionId ->
                            event.solutionId?.takeIf(String::isNotBlank)?.let { solutionId ->
                                currentHandle
                                    .takeIf { current.handle.questionId == null || current.handle.questionId == questionId }
                                    ?.takeIf {
                                        // If a solution payload is present, each key it carries
                                        // must equal the matching event id.
                                        event.solution?.let {
                                            (solutionQuestionKey(it)?.let { key -> key == questionId } ?: true) &&
                                                (solutionKey(it)?.let { key -> key == solutionId } ?: true)
                                        } ?: true
                                    }?.copy(questionId = questionId, solutionId = solutionId)
                            }
                        }

                is CymemexLaunchEvent.Failed ->
                    currentHandle
                        .takeIf { event.failure.origin == current.handle.origin }
            } ?: return false
        // The handle is updated before the sink runs, so the sink sees the merged ids.
        current.handle = nextHandle
        val finishesAttempt = event is CymemexLaunchEvent.Started || event is CymemexLaunchEvent.Failed
        if (finishesAttempt) current.attempt = null
        // Going from s1 to s2 clears lastSolution; a repeated s1 keeps it.
        if (event is CymemexLaunchEvent.Started && currentHandle.solutionId != nextHandle.solutionId) current.lastSolution = null
        eventSink(nextHandle, event)
        return true
    }

    fun currentBinding(token: BindingToken): Binding? =
        binding?.takeIf { token.binding === it }

    /**
     * A stale token returns early, so releasing an old token cannot drop a newer binding.
     */
    fun release(token: BindingToken) {
        if (currentBinding(token) == null) return
        binding = null
    }

    companion object {
        /**
         * A non-blank string id wins; otherwise a positive numeric id is used, so 0 gives null,
         * and the callers treat null as no constraint. The two helpers below follow the same rule.
         */
        fun questionKey(question: Question?): String? =
            question?.questionIDStr?.takeIf(String::isNotBlank)
                ?: question?.questionId
                    ?.takeIf { it > 0L }
                    ?.toString()

        fun solutionQuestionKey(solution: Solution): String? =
            solution.questionIDStr?.takeIf(String::isNotBlank)
                ?: solution.questionID
                    ?.takeIf { it > 0L }
                    ?.toString()

        fun solutionKey(solution: Solution): String? =
            solution.solutionIDStr?.takeIf(String::isNotBlank)
                ?: solution.solutionID
                    ?.takeIf { it > 0L }
                    ?.toString()
    }
}
