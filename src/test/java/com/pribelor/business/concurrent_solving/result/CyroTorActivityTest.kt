package com.pribelor.business.concurrent_solving.result

import android.net.Uri
import android.os.Looper
import android.widget.TextView
import backend.BackendServer
import com.bytedance.rpc.RpcClient
import com.pribelor.business.concurrent_solving.contract.CyroTorNormalStatus
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.init.InitLifecycleCallbackTask
import com.ss.android.business.init.InitSmartRouterTask
import com.ss.android.business.init.withoutTheAccessCheck
import com.welsato.h.question.proto.PB_QUESTION
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import router.SchemeRouter

/** The concurrent-solving result page, opened by its route from a history entry. */
@RunWith(RobolectricTestRunner::class)
class CyroTorActivityTest {
    @After
    fun forgetTheStackedPages() = com.ss.android.business.init.forgetTheStartsPages()

    private val app = RuntimeEnvironment.getApplication()
    private val backend = BackendServer.start(0)

    @After
    fun stop() {
        backend.stop()
        System.clearProperty(RpcClient.BASE_URL_PROPERTY)
    }

    private fun open(url: String): CyroTorActivity {
        System.setProperty(RpcClient.BASE_URL_PROPERTY, backend.url())
        withoutTheAccessCheck { InitSmartRouterTask().run() }
        InitLifecycleCallbackTask.registerLifecycleCallbacks()
        SchemeRouter.buildRoute(app, url).open()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(CyroTorActivity::class.java.name, started.component?.className)
        val page = Robolectric.buildActivity(CyroTorActivity::class.java, started).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return page
    }

    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun historyEntryOpensThePageOnItsQuestionAndShowsTheFailedAnswer() {
        val page = open("pribelor://concurrent_solving_page?entry=real_tutor_history&question_id=%2042%20")
        // The history entry is rewritten as a question-id entry with the trimmed id.
        assertEquals("42", page.intent.getStringExtra("question_id"))
        assertEquals("history", page.intent.getStringExtra("from_source"))
        // No question 42 was created: the server refuses it.
        await { backend.stored("/ehi/question/get_extra").isNotEmpty() && page.findViewById<TextView>(R.id.answer_text).text.isNotBlank() }
        assertEquals(42L, (backend.stored("/ehi/question/get_extra").first() as PB_QUESTION.GetQuestionV2Req).questionID)
        assertTrue(page.findViewById<TextView>(R.id.answer_text).text.isNotBlank())
        // A deep link to the question shown is taken by this page, one to another question is not.
        assertTrue(page.acceptUri(Uri.parse("pribelor://concurrent_solving_page?question_id=42")))
        assertFalse(page.acceptUri(Uri.parse("pribelor://concurrent_solving_page?question_id=43")))
    }

    @Test
    fun historyEntryWithoutAValidQuestionIdRequestsNothing() {
        val page = open("pribelor://concurrent_solving_page?entry=real_tutor_history&question_id=0")
        assertNull(page.intent.getStringExtra("concurrent_solving_launch_scene"))
        assertEquals(CyroTorNormalStatus.EMPTY, page.findCyroTorFragment()!!.viewModel.uiState.value.normalStatus)
        assertTrue(backend.stored("/ehi/question/get_extra").isEmpty())
    }
}
