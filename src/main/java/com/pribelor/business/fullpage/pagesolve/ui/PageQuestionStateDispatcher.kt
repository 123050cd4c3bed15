/*
 * Sends question state updates to the web page through a PageSolveEventListener, logging each one
 * and reporting it to FullPageTechTracker. updateQuestionState records the latest key for each
 * question and the reset token last sent for it. resolveResetToken compares against those recorded
 * tokens, so a caller can forward a reset token only when it differs from the one already sent for
 * that question.
 */
package com.pribelor.business.fullpage.pagesolve.ui

import com.pribelor.business.fullpage.debug.PageSolveDebugLogger
import com.pribelor.business.fullpage.pagesolve.monitor.FullPageTechTracker

class PageQuestionStateDispatcher(
    private val sender: PageSolveEventListener,
    private val pageIdProvider: () -> String,
    private val feedbackConfigProvider: () -> String = { "" },
    private val visibleSwitchModelProvider: () -> Int = { DEFAULT_VISIBLE_MODEL },
) {
    companion object {
        const val DEFAULT_VISIBLE_MODEL = 0
        private const val TAG = "PageQuestionStateDispatcher"
    }

    var lastQuestionId: String? = null
    private val questionStates = mutableMapOf<String, QuestionStateMessageKey>()
    private val resetTokens = mutableMapOf<String, Long>()
    var pendingReset: Boolean = false

    fun updateQuestionState(
        qid: String,
        phase: PageQuestionUiPhase,
        key: QuestionStateMessageKey,
        reason: String?,
    ) {
        // A positive token requests a reset. The stored copy has its token zeroed, so
        // questionStates keeps only the status and error. For example, token 5 sends
        // resetQuestion=true and records 5 in resetTokens.
        val resetQuestion = key.resetQuestionToken > 0L
        val storedKey = key.copy(resetQuestionToken = 0L)
        lastQuestionId = qid
        questionStates[qid] = storedKey
        if (resetQuestion) {
            resetTokens[qid] = key.resetQuestionToken
        }
        PageSolveDebugLogger.log(
            TAG,
            "send update_question_state qid=$qid, nativePhase=$phase, h5Status=${key.status}, resetQuestion=$resetQuestion, reason=${reason ?: ""}, error=${key.errorMessage}"
        )
        sender.report(
            buildMap {
                put("type", "update_question_state")
                put("questionId", qid)
                put("status", key.status)
                // When no reset is requested, resetQuestion is left out rather than sent as false,
                // and a null errorMessage is left out too.
                if (resetQuestion) {
                    put("resetQuestion", true)
                }
                key.errorMessage?.let { put("errorMessage", it) }
            }
        )
        FullPageTechTracker.reportNativeToH5UpdateQuestionState(
            pageId = pageIdProvider(),
            questionId = qid,
            status = key.status,
            nativePhase = phase.name,
            resetQuestion = resetQuestion,
            reason = reason,
            errorMessage = key.errorMessage,
        )
    }

    data class QuestionStateMessageKey(
        val status: String,
        val errorMessage: String?,
        val resetQuestionToken: Long,
    )

    fun resolveResetToken(state: PageSolveQuestionUiState, qid: String): Long {
        val reset = state.h5ResetQuestionToken
        /**
         * For example, a state token of 7 with 7 already recorded for qid gives 0. Token 7 with
         * nothing or 3 recorded gives 7. A zero or negative token always gives 0.
         */
        val shouldReset = reset > 0L && resetTokens[qid] != reset
        return if (shouldReset) reset else 0L
    }
}
