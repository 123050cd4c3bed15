package com.pribelor.business.quiz.detail

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.melsatro.quizpractice.api.v1.QuizPracticeApi
import com.pribelor.common.business.chatinput.view.ChatInputView
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.EhiApplication
import com.ss.android.business.ticket.idleUntil
import com.ss.android.business.ticket.withBackend
import com.ss.android.business.web.bridge.single.AsyncSendLocalEventBridge
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The quiz detail page: its web page reports the quiz state and opens the tutor input over local events. */
@RunWith(RobolectricTestRunner::class)
class QuizDetailActivityTest {
    @After
    fun forgetThePages() {
        com.ss.android.business.init.letTheStartsCallsEnd()
        com.ss.android.business.init.forgetTheStartsPages()
    }

    private fun launch(quizId: String?): ActivityController<QuizDetailActivity> {
        // The start registers the device, so the page waiting for the device id is made at once.
        (RuntimeEnvironment.getApplication() as EhiApplication).setup()
        val intent = Intent(RuntimeEnvironment.getApplication(), QuizDetailActivity::class.java)
        quizId?.let { intent.putExtra("quiz_id", it) }
        val controller = Robolectric.buildActivity(QuizDetailActivity::class.java, intent).setup()
        shadowOf(Looper.getMainLooper()).idle()
        return controller
    }

    private fun fragment(controller: ActivityController<QuizDetailActivity>) =
        controller.get().supportFragmentManager.fragments.filterIsInstance<QuizDetailFragment>().single()

    private fun send(controller: ActivityController<QuizDetailActivity>, type: String, data: String): BridgeResult {
        val fragment = fragment(controller)
        var answer: BridgeResult? = null
        (fragment.getSparkParams() as AsyncSendLocalEventBridge).sendLocalEvent(type, data, object : IBridgeContext {
            override fun callback(result: BridgeResult) { answer = result }
            override fun getActivity(): Activity = controller.get()
            override fun getWebView(): WebView? = fragment.webView
        })
        idleUntil { answer != null }
        return answer!!
    }

    @Test
    fun backFromThePreviewLeavesTheQuizAndReportsTheExit() {
        withBackend { backend ->
            val controller = launch("q1")
            val state = send(controller, "quiz_ui_state",
                """{"quiz_id":"q1","quiz_session_id":"s1","current_question_id":"a2","phase":"preview",""" +
                """"tracking":{"query_source":"home","content_type":null,"pitch_subject":null,"intention_type":null},"preview_scroll":null}""")
            assertEquals(state.message, 1, state.code)
            assertEquals(QuizUIPhase.PREVIEW, controller.get().quizState!!.phase)

            controller.get().onBackPressed()
            assertTrue(controller.get().isFinishing)
            idleUntil { backend.stored("/ehi/quiz_practice/progress/report").isNotEmpty() }
            assertEquals("a2", (backend.stored("/ehi/quiz_practice/progress/report").single() as QuizPracticeApi.ReportQuizPracticeProgressRequest).currentQuestionId)
        }
    }

    @Test
    fun aStateForAnotherQuizOrAnUnknownPhaseIsRefused() {
        val controller = launch("q1")
        val otherQuiz = send(controller, "quiz_ui_state", """{"quiz_id":"q9","quiz_session_id":null,"current_question_id":null,"phase":"preview","tracking":null,"preview_scroll":null}""")
        assertEquals(0, otherQuiz.code)
        val badPhase = send(controller, "quiz_ui_state", """{"quiz_id":"q1","quiz_session_id":null,"current_question_id":null,"phase":"paused","tracking":null,"preview_scroll":null}""")
        assertEquals(0, badPhase.code)
        assertEquals(null, controller.get().quizState)
        // With no state the page's back press simply closes it.
        controller.get().onBackPressed()
        assertTrue(controller.get().isFinishing)
    }

    @Test
    fun openTutorShowsTheInputAndBackClosesItFirst() {
        val controller = launch("q1")
        send(controller, "quiz_ui_state", """{"quiz_id":"q1","quiz_session_id":"s1","current_question_id":"a2","phase":"question","tracking":null,"preview_scroll":null}""")
        val refused = send(controller, "open_tutor", """{"QuizSessionID":"s1","QuizID":"q9","QuestionID":"a2"}""")
        assertEquals(0, refused.code)

        val opened = send(controller, "open_tutor", """{"QuizSessionID":"s1","QuizID":"q1","QuestionID":"a2"}""")
        assertEquals(1, opened.code)
        val input = controller.get().findViewById<View>(R.id.quizTutorInputView)
        assertEquals(View.VISIBLE, input.visibility)

        controller.get().onBackPressed()
        assertEquals(View.GONE, input.visibility)
        assertFalse(controller.get().isFinishing)
    }

    @Test
    fun aQuestionSentFromTheTutorInputOpensTheTutorChatWithTheQuiz() {
        val controller = launch("q1")
        send(controller, "open_tutor", """{"QuizSessionID":"s1","QuizID":"q1","QuestionID":"a2","query_source":"home"}""")
        val input = controller.get().findViewById<ChatInputView>(R.id.quizTutorInputView)
        input.setText("  why is it 4? ")
        assertTrue(input.trySubmit())
        val fragment = fragment(controller)
        idleUntil { fragment.childFragmentManager.findFragmentByTag("ObleLiaDialog") != null }
        assertTrue(fragment.childFragmentManager.findFragmentByTag("ObleLiaDialog") != null)
        // The sent question's draft is dropped and the input closes.
        assertEquals(View.GONE, input.visibility)
    }

    @Test
    fun aRouteWithoutQuizIdCloses() {
        val controller = launch(null)
        assertTrue(controller.get().isFinishing)
    }
}
