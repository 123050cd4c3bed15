/*
 * Defines the closed set of per-question events from the page-level SSE flow, each exposing a qid
 * so consumers can route it to one question. Most cases carry the question's PageQuestionMeta and
 * proto Question. FullQuestion fills in its first solution and solution list from the question
 * when they are not given, Error takes its qid from its PageSolveError, and GauthAI carries no
 * data.
 */
package com.pribelor.business.fullpage.pagesolve.data

import com.welsato.h.question.proto.PB_QUESTION
import com.welsato.h.solve_event.proto.SOLVE_EVENT

/**
 * 作用：页面级 SSE 链路输出的题目级事件。
 */
sealed class QuestionEvent {
    abstract val qid: String

    /**
     * 作用：题目创建事件。
     */
    data class QuestionCreate(
        override val qid: String,
        val meta: PageQuestionMeta,
        val question: PB_QUESTION.Question
    ) : QuestionEvent()

    /**
     * 作用：进入理解阶段事件。
     */
    data class QuestionUnderstand(
        override val qid: String,
        val meta: PageQuestionMeta,
        val question: PB_QUESTION.Question
    ) : QuestionEvent()

    /**
     * 作用：GauthAI 事件，不携带任何字段，qid 为 null。
     */
    class GauthAI : QuestionEvent() {
        override val qid: String
            get() = nullQid()
        /**
         * Always null, since there is no constructor parameter or setter for it.
         */
        val solution: PB_QUESTION.Solution? = null
        val chunk: SOLVE_EVENT.Chunk? = null

        /**
         * Every GauthAI equals every other, because it holds no state. hashCode uses the class, so
         * equal instances hash alike.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is GauthAI
        }

        override fun hashCode(): Int = javaClass.hashCode()

        override fun toString(): String = "GauthAI(qid=null, solution=null, chunk=null)"

        // 以 null 返回 qid，而不是在访问时抛异常。
        @Suppress("UNCHECKED_CAST")
        private fun <T> nullQid(): T = null as T
    }

    /**
     * 作用：单题完整解析事件，首个解答和解答列表取自 question。
     */
    data class FullQuestion(
        override val qid: String,
        val meta: PageQuestionMeta,
        val question: PB_QUESTION.Question,
        val solution: PB_QUESTION.Solution? = question.solutions?.firstOrNull(),
        val solutions: List<PB_QUESTION.Solution> = question.solutions ?: emptyList()
    ) : QuestionEvent()

    /**
     * 作用：进入调整中状态，只作用当前单题。
     */
    data class BatchAdjustStart(
        override val qid: String,
        val meta: PageQuestionMeta,
        val localRound: Long
    ) : QuestionEvent()

    /**
     * 作用：原始 SSE 事件封装。
     */
    data class RawSolveEvent private constructor(
        override val qid: String,
        val event: SOLVE_EVENT.SolveEvent
    ) : QuestionEvent() {
        /**
         * The public constructor takes the event first and the qid second, then delegates to the
         * private primary constructor.
         */
        constructor(event: SOLVE_EVENT.SolveEvent, qid: String) : this(qid, event)
    }

    /**
     * 作用：透传的扩展解题事件容器。
     */
    data class TransEvent(
        override val qid: String,
        val data: String
    ) : QuestionEvent()

    /**
     * 作用：当前单题最终解已结束。
     */
    data class Done(override val qid: String) : QuestionEvent()
    data class Error(
        val error: PageSolveError,
        val scope: PageQuestionErrorScope,
        val eventType: Int
    ) : QuestionEvent() {
        /**
         * Computed once at construction, so an error whose qid is null gives the event an
         * empty-string qid.
         */
        private val msg = error.qid ?: ""
        override val qid: String get() = msg

        /**
         * The short form defaults to scope SOLUTION and eventType -1.
         */
        constructor(error: PageSolveError) : this(error, PageQuestionErrorScope.SOLUTION, -1)
    }
}
