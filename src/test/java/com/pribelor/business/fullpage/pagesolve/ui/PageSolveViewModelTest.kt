package com.pribelor.business.fullpage.pagesolve.ui

import android.graphics.Bitmap
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.fullpage.FullPageCreateQuestionParams
import app.fullpage.FullPageServiceProxy
import com.bytedance.rpc.RpcClient
import com.pribelor.business.fullpage.pagesolve.data.PageSolveRequest
import com.pribelor.business.fullpage.pagesolve.data.PageSolveSessionManager
import com.ss.android.service.ppl.LocalImageData
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.time.Duration
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.cancel
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The solving page's model follows the page solve and shows the page's and each question's phase. */
@RunWith(RobolectricTestRunner::class)
class PageSolveViewModelTest {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply { start() }
    private val store = ViewModelStore()
    private val model = ViewModelProvider(store, ViewModelProvider.NewInstanceFactory())[PageSolveViewModel::class.java]

    init {
        System.setProperty(RpcClient.BASE_URL_PROPERTY, "http://127.0.0.1:${server.address.port}")
    }

    @After
    fun stop() {
        store.clear()
        PageSolveSessionManager.sessions.remove(TRACE_ID)?.let {
            it.repository.reset()
            it.scope.cancel()
        }
        server.stop(0)
        System.clearProperty(RpcClient.BASE_URL_PROPERTY)
    }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    /** A photo's page solve, started by the full-page service, is taken over by the page: its two questions end answered. */
    @Test
    fun thePageTakesOverThePhotosSessionAndShowsItsPhases() {
        server.createContext("/ehi/question/streaming/page_solve") { exchange ->
            val answers = listOf(1, 2).joinToString("") { qid ->
                "data: {\"eventType\":5,\"gauthAI\":{\"questionID\":\"$qid\",\"solution\":{\"solutionID\":${qid}0,\"questionID\":$qid,\"solutionType\":6}," +
                    "\"chunk\":{\"solutionID\":\"${qid}0\",\"content\":\"Answer $qid\",\"isDone\":true}}}\n\n"
            }
            val body = "data: {\"eventType\":211,\"questionSplit\":{\"page\":{\"pageID\":42,\"questions\":[{\"questionId\":1},{\"questionId\":2}]}}}\n\n" +
                answers + "data: {\"eventType\":100}\n\n"
            exchange.sendResponseHeaders(200, 0)
            exchange.responseBody.use { it.write(body.toByteArray()) }
        }
        val photo = File(RuntimeEnvironment.getApplication().cacheDir, "page.png").apply {
            outputStream().use { Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        FullPageServiceProxy.createQuestionWithSSE(
            FullPageCreateQuestionParams(localImageData = LocalImageData(photo.path), questionStartTime = 0L, traceId = TRACE_ID, cropDevData = null, extraParams = emptyMap())
        )

        model.startPageSolve(TRACE_ID, null)
        val answered = mapOf("1" to PageQuestionUiPhase.COMPLETED, "2" to PageQuestionUiPhase.COMPLETED)
        idleUntil { model.pagePhase.value == PageSolveUiPhase.DONE && model.questionPhases.value == answered }

        assertEquals(PageSolveUiPhase.DONE, model.pagePhase.value)
        assertEquals(answered, model.questionPhases.value)
        assertEquals(PageSolveSessionManager.sessions.getValue(TRACE_ID).repository, model.getPageRepository())
    }

    /** A history page has no session: the model asks for it by its id itself, and a refusal shows as the page's error. */
    @Test
    fun aHistoryPageIsRequestedByItsIdAndARefusalShowsAsError() {
        val sent = AtomicReference<JSONObject>()
        server.createContext("/ehi/question/streaming/page_solve") { exchange ->
            sent.set(JSONObject(exchange.requestBody.reader().readText()))
            exchange.sendResponseHeaders(500, -1)
            exchange.close()
        }
        model.startPageSolve(null, PageSolveRequest(pageId = "42", isFromHistory = true))
        idleUntil { model.pagePhase.value == PageSolveUiPhase.ERROR }

        assertEquals(PageSolveUiPhase.ERROR, model.pagePhase.value)
        assertEquals(42L, sent.get().getLong("pageID"))
        assertEquals(emptyMap<String, PageQuestionUiPhase>(), model.questionPhases.value)
    }

    private companion object {
        const val TRACE_ID = "trace-page-vm"
    }
}
