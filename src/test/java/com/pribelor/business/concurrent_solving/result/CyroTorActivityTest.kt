package com.pribelor.business.concurrent_solving.result

import android.net.Uri
import android.os.Looper
import android.widget.TextView
import com.bytedance.rpc.RpcClient
import com.pribelor.business.concurrent_solving.contract.CyroTorNormalStatus
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.init.InitLifecycleCallbackTask
import com.ss.android.business.init.InitSmartRouterTask
import com.ss.android.business.init.withoutTheAccessCheck
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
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
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val paths = mutableListOf<String>()

    @After
    fun stop() {
        server.stop(0)
        System.clearProperty(RpcClient.BASE_URL_PROPERTY)
    }

    private fun open(url: String): CyroTorActivity {
        server.createContext("/") { exchange ->
            synchronized(paths) { paths += exchange.requestURI.path }
            exchange.sendResponseHeaders(500, -1)
            exchange.close()
        }
        server.start()
        System.setProperty(RpcClient.BASE_URL_PROPERTY, "http://127.0.0.1:${server.address.port}")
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
        await { synchronized(paths) { "/ehi/question/get_extra" in paths } && page.findViewById<TextView>(R.id.answer_text).text.isNotBlank() }
        assertTrue(synchronized(paths) { "/ehi/question/get_extra" in paths })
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
        assertTrue(synchronized(paths) { paths.none { it.startsWith("/ehi/question/") } })
    }
}
