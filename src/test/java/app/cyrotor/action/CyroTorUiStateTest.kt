package app.cyrotor.action

import com.pribelor.business.concurrent_solving.contract.CymemexLaunchOrigin
import com.pribelor.business.concurrent_solving.contract.CyroTorHistoryExtraStatus
import com.welsato.h.question.proto.PB_QUESTION
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class CyroTorUiStateTest {

    @Test
    fun historyQuestionStillRequestingEntersProOnlyWhenItsSolutionMatches() {
        val cymemex = CyroTorCymemexUiState(
            solution = PB_QUESTION.Solution().apply { solutionIDStr = ""; solutionID = 7L },
            handle = CymemexHandleSnapshot("page", "trace", CymemexLaunchOrigin.EXISTING_QUESTION, questionId = "42", solutionId = "7"),
        )
        val state = CyroTorUiState(
            question = PB_QUESTION.Question().apply { questionIDStr = "42" },
            questionFromSource = "history",
            cymemexState = cymemex,
            historyExtraStatus = CyroTorHistoryExtraStatus.READY,
        )
        assertTrue(state.isProEntryAllowed)
        assertTrue(state.shouldUseAlternateLaunch)
        assertFalse(state.copy(cymemexState = cymemex.copy(handle = cymemex.handle!!.copy(solutionId = "8"))).isProEntryAllowed)
        assertFalse(state.copy(questionFromSource = "create").isProEntryAllowed)
        assertFalse(state.copy(errorState = CyroTorErrorState("failed", true)).isProEntryAllowed)
    }
}
