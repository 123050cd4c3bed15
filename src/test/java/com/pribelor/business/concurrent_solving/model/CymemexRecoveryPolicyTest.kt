package com.pribelor.business.concurrent_solving.model

import app.cyrotor.action.CymemexHandleSnapshot
import app.cyrotor.action.CymemexPollFailure
import app.cyrotor.action.CymemexRequestFailure
import app.cyrotor.action.CyroTorCymemexUiState
import com.pribelor.business.concurrent_solving.contract.CymemexLaunchOrigin
import com.pribelor.business.concurrent_solving.contract.CymemexRecoverAction
import com.pribelor.business.concurrent_solving.contract.CymemexRequestState
import com.welsato.h.model_question.proto.MODEL_QUESTION
import com.welsato.h.question.proto.PB_QUESTION
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class CymemexRecoveryPolicyTest {

    private fun solution(statusType: Int, reaskType: Int? = null) = PB_QUESTION.Solution().apply {
        solutionType = 3
        statusFormat = MODEL_QUESTION.StatusFormat().also { it.statusType = statusType }
        if (reaskType != null) solutionAskConf = PB_QUESTION.SolutionAskConf().also { it.tutorReaskType = reaskType }
    }

    private fun handle(questionId: String? = null, solutionId: String? = null) =
        CymemexHandleSnapshot("page", "trace", CymemexLaunchOrigin.EXISTING_QUESTION, questionId = questionId, solutionId = solutionId)

    @Test
    fun failedSolutionIsRecoveredByItsReaskType() {
        val failed = CyroTorCymemexUiState(requestState = CymemexRequestState.STARTED, solution = solution(7, 0), handle = handle("q1"))
        assertEquals(CymemexRecoverAction.RETRY_SAME_QUESTION, CymemexRecoveryPolicy.getRecoverAction(failed))
        assertNull(CymemexRecoveryPolicy.getRecoverAction(failed.copy(handle = handle(""))))
        assertEquals(CymemexRecoverAction.REUPLOAD, CymemexRecoveryPolicy.getRecoverAction(failed.copy(solution = solution(11, 1), handle = null)))
        assertNull(CymemexRecoveryPolicy.getRecoverAction(failed.copy(solution = solution(2, 1))))
    }

    @Test
    fun pollFailureOrUnverifiedAnswerRetriesTheQueryOnlyWithASolutionId() {
        val poll = CymemexPollFailure(500, true, false, "poll")
        val polled = CyroTorCymemexUiState(solution = solution(7, 1), pollFailure = poll, handle = handle("q1", "s1"))
        assertEquals(CymemexRecoverAction.RETRY_QUERY, CymemexRecoveryPolicy.getRecoverAction(polled))
        assertEquals(CymemexRecoverAction.REUPLOAD, CymemexRecoveryPolicy.getRecoverAction(polled.copy(handle = handle("q1", " "))))

        val unknown = CyroTorCymemexUiState(requestState = CymemexRequestState.STARTED, solution = PB_QUESTION.Solution(), handle = handle(solutionId = "s1"))
        assertEquals(CymemexRecoverAction.RETRY_QUERY, CymemexRecoveryPolicy.getRecoverAction(unknown))
        assertNull(CymemexRecoveryPolicy.getRecoverAction(unknown.copy(awaitingInitialSnapshot = true)))
    }

    @Test
    fun specialErrorCodeCountsOnlyWithAKnownOutcomeAndRestartsOnANewFailure() {
        val special = CymemexRequestFailure(CymemexLaunchOrigin.EXISTING_QUESTION, 390120600, false, false, null)
        assertTrue(CymemexRecoveryPolicy.isSpecialErrorCode(special))
        assertFalse(CymemexRecoveryPolicy.isSpecialErrorCode(special.copy(outcomeUnknown = true)))

        val before = CyroTorCymemexUiState(handle = handle("q1"))
        val after = before.copy(requestState = CymemexRequestState.FAILED, requestFailure = special)
        assertTrue(CymemexRecoveryPolicy.shouldRestartSolving(before, after))
        assertFalse(CymemexRecoveryPolicy.shouldRestartSolving(after, after.copy()))
        assertTrue(CymemexRecoveryPolicy.isExistingQuestionEligible(after))
        assertFalse(CymemexRecoveryPolicy.isExistingQuestionEligible(after.copy(handle = handle())))
    }
}
