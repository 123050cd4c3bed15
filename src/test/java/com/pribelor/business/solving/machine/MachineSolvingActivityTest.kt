package com.pribelor.business.solving.machine

import android.content.Intent
import android.widget.TextView
import backend.BackendServer
import com.bytedance.rpc.RpcClient
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.ticket.idleUntil
import com.ss.android.business.ticket.withLocalRpc
import com.ss.android.common.imageloader.image.initJvmFresco
import com.ss.android.common.imageloader.image.resetFresco
import com.welsato.h.comm_base.proto.PB_Base
import com.welsato.h.model_comm.proto.Model_Common
import com.welsato.h.model_question.proto.MODEL_QUESTION
import com.welsato.h.question.proto.PB_QUESTION
import com.welsato.h.service.proto.Pb_I_Service
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The machine solving page loads its question from the backend and shows the answer; its load rules. */
@RunWith(RobolectricTestRunner::class)
class MachineSolvingActivityTest {

    @Test
    fun thePageShowsTheAnswerOfTheQuestionFromTheBackend() {
        initJvmFresco(RuntimeEnvironment.getApplication())
        val backend = BackendServer.start(0)
        System.setProperty(RpcClient.BASE_URL_PROPERTY, backend.url())
        try {
            val sent = PB_QUESTION.CreateQuestionV2Req().apply { image = Model_Common.Image().apply { uri = "tos-question" } }
            val id = Pb_I_Service.createQuestionV2Sync(sent).questionID
            val intent = Intent(RuntimeEnvironment.getApplication(), MachineSolvingActivity::class.java)
                .putExtra("question_id", id).putExtra("trace_id", "trace-1")
            val page = Robolectric.buildActivity(MachineSolvingActivity::class.java, intent).setup()
            val answer = page.get().findViewById<TextView>(R.id.machine_solving_answer)
            idleUntil { answer.text.isNotEmpty() }
            assertEquals("Stand-in answer to the question in tos-question", answer.text.toString())
            assertEquals(LoadingStatus.FINISHED_WITH_ANSWERS, page.get().viewModel.solvingStatusHelper.questionStatus.value)
            assertEquals("", page.get().findViewById<TextView>(R.id.machine_solving_status).text.toString())
            idleUntil { page.get().findViewById<android.view.View>(R.id.machine_solving_loading).visibility == android.view.View.GONE }
            assertEquals(android.view.View.GONE, page.get().findViewById<android.view.View>(R.id.machine_solving_loading).visibility)
            page.pause().stop().destroy()
        } finally {
            System.clearProperty(RpcClient.BASE_URL_PROPERTY)
            backend.stop()
            resetFresco()
        }
    }

    private fun solution(id: Long, type: Int, statusType: Int = 0) = PB_QUESTION.Solution().apply {
        solutionID = id
        solutionType = type
        statusFormat = MODEL_QUESTION.StatusFormat().apply { this.statusType = statusType }
        answerExts = listOf(PB_QUESTION.AnswerExt().apply { subQuestionAnswers = listOf("answer $id") })
    }

    @Test
    fun aLoadDropsLockedSolutionsAndKeepsTheFirstOrder() {
        val model = MachineSolvingViewModel().apply { tracker = MachineSolvingTracker(null, null) }
        val load = LoadQuestionCallback(model)
        // a tutor's (3) first, then an answer, then a locked (status 7) answer, which is dropped
        load(PB_QUESTION.Question().apply { solutions = mutableListOf(solution(3, 3), solution(1, 1), solution(2, 1, statusType = 7)) })
        idleUntil { model.questionLiveData.value != null }
        assertEquals(listOf(3L, 1L), model.questionLiveData.value!!.solutions.map { it.solutionID })
        assertEquals(1L, model.currentSolutionId)

        // the next load sends them in another order with a new one: the known ones keep their places
        load(PB_QUESTION.Question().apply { solutions = mutableListOf(solution(4, 2), solution(1, 1), solution(3, 3)) })
        idleUntil { model.questionLiveData.value!!.solutions.size == 3 }
        assertEquals(listOf(3L, 1L, 4L), model.questionLiveData.value!!.solutions.map { it.solutionID })
    }

    @Test
    fun theLoaderAsksAgainWhileTheQuestionIsSolvingAndStopsAtItsLimit() {
        val asked = java.util.concurrent.atomic.AtomicInteger()
        // Its own server: the stand-in answers a question solved at once, never still solving.
        withLocalRpc({ path ->
            if (path != "/ehi/question/get_v2") null else PB_QUESTION.GetQuestionV2Resp().apply {
                baseResp = PB_Base.BaseResp().apply { error = PB_Base.BaseError() }
                // solved (1) from the third answer on
                question = PB_QUESTION.Question().apply {
                    solvingStatus = if (asked.incrementAndGet() >= 3) 1 else 2
                    solutions = mutableListOf(solution(1, 1))
                }
            }
        }) {
            val helper = SolvingStatusHelper()
            val loaded = mutableListOf<PB_QUESTION.Question?>()
            QuestionLoader(7L, helper, { loaded += it }).start()
            idleUntil { helper.questionStatus.value != LoadingStatus.LOADING }
            assertEquals(LoadingStatus.FINISHED_WITH_ANSWERS, helper.questionStatus.value)
            assertEquals(3, loaded.size)

            // a question still solving at the poll limit ends with the answers it has
            asked.set(-100)
            val timedOut = SolvingStatusHelper()
            QuestionLoader(7L, timedOut, {}).start()
            idleUntil { timedOut.questionStatus.value != LoadingStatus.LOADING }
            assertEquals(LoadingStatus.FINISHED_WITH_ANSWERS_LOOP_TIMEOUT, timedOut.questionStatus.value)
        }
        // no server: the load fails
        val failed = SolvingStatusHelper()
        var delivered: PB_QUESTION.Question? = PB_QUESTION.Question()
        withLocalRpc({ null }) {
            QuestionLoader(7L, failed, { delivered = it }).start()
            idleUntil { failed.questionStatus.value == LoadingStatus.ERROR }
        }
        assertEquals(LoadingStatus.ERROR, failed.questionStatus.value)
        assertEquals(null, delivered)
    }
}
