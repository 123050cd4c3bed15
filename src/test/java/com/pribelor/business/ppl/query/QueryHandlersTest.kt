package com.pribelor.business.ppl.query

import android.os.Looper
import app.dispatch.UiEvent
import app.query.result.ShowLiveTutorEntryEvent
import backend.BackendServer
import com.bytedance.rpc.RpcClient
import com.pribelor.business.ppl.query.uilayer.contract.ModelStageState.ModelStage
import com.pribelor.business.ppl.query.uilayer.contract.TutorAnswerStatus
import com.pribelor.business.ppl.query.viewmodel.handler.EmitHolder
import com.pribelor.business.ppl.query.viewmodel.handler.GetLiveTutorStatusCallback
import com.pribelor.business.ppl.query.viewmodel.handler.toModelStageStatus
import com.pribelor.business.ppl.query.viewmodel.QueryResultViewModel
import com.pribelor.business.ppl.query.viewmodel.handler.SolutionMatchHandler
import app.query.result.AnswerWrapper
import com.welsato.h.question.proto.PB_QUESTION
import org.junit.Assert.assertFalse
import com.welsato.h.ai_live_tutor.proto.PB_AI_LIVE_TUTOR
import com.welsato.h.service.proto.Pb_I_Service
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The query page's handlers that stand on their own: the live tutor status answer, the tutor stages. */
@RunWith(RobolectricTestRunner::class)
class QueryHandlersTest {
    private val backend = BackendServer.start(0).also { System.setProperty(RpcClient.BASE_URL_PROPERTY, it.url()) }

    @After
    fun stop() {
        System.clearProperty(RpcClient.BASE_URL_PROPERTY)
        backend.stop()
    }

    private fun askStatus(): List<UiEvent> {
        val events = CopyOnWriteArrayList<UiEvent>()
        val done = CopyOnWriteArrayList<Boolean>()
        val callback = GetLiveTutorStatusCallback(EmitHolder { events.add(it) })
        Pb_I_Service.getLiveTutorStatusAsync(PB_AI_LIVE_TUTOR.GetLiveTutorStatusReq(), object : com.bytedance.rpc.callback.RpcCallback<PB_AI_LIVE_TUTOR.GetLiveTutorStatusResp> {
            override fun onSuccess(response: PB_AI_LIVE_TUTOR.GetLiveTutorStatusResp?) { callback.onSuccess(response); done.add(true) }
            override fun onFailure(error: com.bytedance.rpc.RpcException) { callback.onFailure(error); done.add(false) }
        })
        val end = System.currentTimeMillis() + 20000
        while (done.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(done.isNotEmpty())
        return events
    }

    @Test
    fun theBackendsLiveTutorStatusShowsTheEntryAndAFailedCallShowsNothing() {
        assertTrue(askStatus().single() is ShowLiveTutorEntryEvent)
        assertEquals(1, backend.stored("/ehi/live_tutor/get_status").size)

        backend.stop()
        assertTrue(askStatus().isEmpty())
    }

    @Test
    fun aTutorAnswersStatusMapsToItsModelStage() {
        assertNull(TutorAnswerStatus.NONE.toModelStageStatus())
        assertEquals(ModelStage.PendingStage.WaitingStage, TutorAnswerStatus.TODO.toModelStageStatus())
        assertEquals(ModelStage.LoadingStage.NormalLoadingStage(false, ""), TutorAnswerStatus.DOING.toModelStageStatus())
        assertEquals(ModelStage.FinishStage(true, ""), TutorAnswerStatus.DONE.toModelStageStatus())
    }

    @Test
    fun anAnswerMatchesByItsAnswerIdAndWithoutOneByItsSolution() {
        val match = SolutionMatchHandler(QueryResultViewModel(null, false)) {}
        fun answer(solutionId: Long, answerId: Long) = AnswerWrapper(PB_QUESTION.Solution().apply { solutionID = solutionId }, answerId)
        assertFalse(match.isSameSolution(null))
        assertFalse(match.isSameSolution(answer(1, 0)))

        match.currentSolution = answer(1, 5)
        assertTrue(match.isSameSolution(answer(2, 5)))
        assertFalse(match.isSameSolution(answer(1, 6)))
        assertTrue(match.isSameSolution(answer(1, 0)))
        assertFalse(match.isSameSolution(answer(2, 0)))
    }
}
