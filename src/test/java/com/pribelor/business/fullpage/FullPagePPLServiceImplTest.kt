package com.pribelor.business.fullpage

import android.graphics.Bitmap
import android.os.Looper
import app.fullpage.FullPageCreateQuestionParams
import app.fullpage.FullPageServiceProxy
import backend.BackendServer
import com.bytedance.rpc.RpcClient
import com.pribelor.business.fullpage.pagesolve.data.PageRepoPhase
import com.pribelor.business.fullpage.pagesolve.data.PageSolveRepository
import com.pribelor.business.fullpage.pagesolve.data.QuestionPhase
import com.pribelor.business.fullpage.pagesolve.data.PageSolveSession
import com.pribelor.business.fullpage.pagesolve.data.PageSolveSessionManager
import com.ss.android.common.applog.TeaThread
import com.ss.android.service.ppl.LocalImageData
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.time.Duration
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.cancel
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/**
 * A full-page photo handed to the full-page service starts the page-solve session that the solving
 * page takes over: its repository follows the page_solve stream on the RPC base URL.
 */
@RunWith(RobolectricTestRunner::class)
class FullPagePPLServiceImplTest {
    private val app = RuntimeEnvironment.getApplication()
    private val backend = BackendServer.start(0)
    // Its own server for what the stand-in never streams: error events, a split naming a question twice, an open stream, a 500.
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply { start() }

    init {
        System.setProperty(RpcClient.BASE_URL_PROPERTY, backend.url())
    }

    private fun useOwnServer() = System.setProperty(RpcClient.BASE_URL_PROPERTY, "http://127.0.0.1:${server.address.port}")

    @After
    fun stop() {
        PageSolveSessionManager.sessions.remove(TRACE_ID)?.let {
            it.repository.reset()
            it.scope.cancel()
        }
        server.stop(0)
        backend.stop()
        System.clearProperty(RpcClient.BASE_URL_PROPERTY)
    }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!done() && System.currentTimeMillis() < end) {
            // advances the clock too, so the repository's posted delays come due
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    private fun submitPhoto(): PageSolveSession {
        val photo = File(app.cacheDir, "page.png").apply {
            outputStream().use { Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        FullPageServiceProxy.createQuestionWithSSE(
            FullPageCreateQuestionParams(
                localImageData = LocalImageData(photo.path),
                questionStartTime = System.currentTimeMillis(),
                traceId = TRACE_ID,
                cropDevData = null,
                extraParams = emptyMap(),
            )
        )
        return PageSolveSessionManager.sessions.getValue(TRACE_ID)
    }

    @Test
    fun thePagesQuestionsAndTheirStreamedAnswersReachTheSession() {
        // The page is split into the two questions it holds and each is answered.
        backend.addPageQuestion("1+1")
        backend.addPageQuestion("2+2")
        val repository = submitPhoto().repository
        // The question repositories take their answers on their own; the page's summary phase is
        // not waited for (it is worked out when the page's Done arrives, which may come first).
        fun answers() = repository.getQuestionReposFlow().value.mapValues { it.value.state.value.getActiveSolution()?.answerText }
        val expected = mapOf("1" to "Stand-in answer 1 to 1+1", "2" to "Stand-in answer 2 to 2+2")
        idleUntil { answers() == expected }

        val sent = backend.stored("/ehi/question/streaming/page_solve").single() as JSONObject
        assertEquals(TRACE_ID, sent.getString("requestID"))
        assertTrue(sent.optString("imageBase64").isNotBlank())
        val meta = repository.getStateFlow().value!!
        assertEquals("1", meta.pageId)
        assertEquals(listOf("1+1", "2+2"), meta.questions.map { it.stemText })
        assertEquals(expected, answers())
    }

    /** The events of this name that reached the app log. */
    private fun sent(name: String): List<JSONObject> {
        shadowOf(TeaThread.getInst().looper).idle()
        return ShadowLog.getLogsForTag("AppLog").map { it.msg }.filter { it.startsWith("onEventV3 $name {") }
            .map { JSONObject(it.substringAfter("onEventV3 $name ")) }
    }

    private fun logIdReports() = sent("dev_feature_stability").filter { it.optString("type") == "fullpage_interface_log_id" }

    private fun requestResults(url: String) = sent("dev_query_event").filter { it.optString("method") == url }

    /** The page stream's log id is reported for its create request; an error event is its request's result, reported once. */
    @Test
    fun thePageStreamsLogIdAndFirstErrorEventAreReported() {
        // An earlier test's reports may still reach the app log's thread: they are not this page's.
        sent("")
        ShadowLog.clear()
        useOwnServer()
        server.createContext("/ehi/question/streaming/page_solve") { exchange ->
            exchange.responseHeaders.add("X-Tt-Logid", "log-page-7")
            exchange.sendResponseHeaders(200, 0)
            exchange.responseBody.use {
                it.write(("data: {\"eventType\":99,\"error\":{\"baseResp\":{\"error\":{\"code\":4001,\"eMessage\":\"busy\"}}}}\n\n" +
                    "data: {\"eventType\":100}\n\n").toByteArray())
            }
        }
        val repository = submitPhoto().repository
        idleUntil { repository.getPageFlow().value.phase == PageRepoPhase.ERROR }

        val logId = logIdReports().single { it.getString("log_id") == "log-page-7" }
        assertEquals(listOf("page_solve", "create", "log-page-7", TRACE_ID), listOf("method", "scene", "log_id", "trace_id").map { logId.getString(it) })
        val result = requestResults("/ehi/question/streaming/page_solve").single()
        assertEquals(listOf(99, 4001), listOf(result.getInt("status"), result.getInt("error_code")))
        assertEquals("busy", result.getString("error_message"))
    }

    private fun answer(text: String, solutionId: Int) =
        "data: {\"eventType\":5,\"gauthAI\":{\"questionID\":\"1\",\"solution\":{\"solutionID\":$solutionId,\"questionID\":1,\"solutionType\":6}," +
            "\"chunk\":{\"solutionID\":\"$solutionId\",\"content\":\"$text\",\"isDone\":true}}}\n\n"

    /** Splits the page into question 1 (with its area, answered) and question 2 (no area), then opens it. */
    private fun openAnsweredPage(): PageSolveRepository {
        useOwnServer()
        server.createContext("/ehi/question/streaming/page_solve") { exchange ->
            val points = listOf("0.1" to "0.2", "0.6" to "0.2", "0.6" to "0.5", "0.1" to "0.5")
                .joinToString(",") { (x, y) -> "{\"x\":\"$x\",\"y\":\"$y\"}" }
            val body = "data: {\"eventType\":211,\"questionSplit\":{\"page\":{\"pageID\":42,\"questions\":[{\"questionId\":1,\"ocrText\":\"1+1\"," +
                "\"questionArea\":{\"areaPosition\":{\"points\":[$points]}}},{\"questionId\":2,\"ocrText\":\"2+2\"}]}}}\n\n" +
                answer("First answer", 10) + "data: {\"eventType\":100}\n\n"
            exchange.sendResponseHeaders(200, 0)
            exchange.responseBody.use { it.write(body.toByteArray()) }
        }
        val repository = submitPhoto().repository
        idleUntil { repository.answerText() == "First answer" }
        return repository
    }

    private fun PageSolveRepository.answerText(question: String = "1") = getQuestionReposFlow().value[question]?.state?.value?.getActiveSolution()?.answerText

    /** A question's answer counts as finished on the page while the page's stream is still open. */
    @Test
    fun anAnsweredQuestionCountsOnThePageBeforeTheStreamEnds() {
        val release = CountDownLatch(1)
        useOwnServer()
        server.createContext("/ehi/question/streaming/page_solve") { exchange ->
            exchange.sendResponseHeaders(200, 0)
            exchange.responseBody.use {
                it.write(("data: {\"eventType\":211,\"questionSplit\":{\"page\":{\"pageID\":42,\"questions\":[{\"questionId\":1},{\"questionId\":2}]}}}\n\n" +
                    answer("First answer", 10)).toByteArray())
                it.flush()
                release.await(20, TimeUnit.SECONDS)
            }
        }
        val repository = submitPhoto().repository
        idleUntil { repository.getPageFlow().value.finishedQuestions == 1 }
        val page = repository.getPageFlow().value
        release.countDown()

        assertEquals(PageRepoPhase.STREAMING to 1, page.phase to page.finishedQuestions)
    }

    /** Retrying one question sends its page, id and area to page_question_solve; the new answer replaces the old one. */
    @Test
    fun retryingAQuestionSendsItsAreaAndTakesTheNewAnswer() {
        backend.addPageQuestion("1+1")
        backend.addPageQuestion("2+2")
        val repository = submitPhoto().repository
        idleUntil { repository.answerText("2") == "Stand-in answer 2 to 2+2" }

        assertTrue(repository.retryQuestion("2") > 0)
        idleUntil { repository.answerText("2") == "Stand-in answer 3 to 2+2" }

        assertEquals("Stand-in answer 3 to 2+2", repository.answerText("2"))
        val retried = backend.stored("/ehi/question/streaming/page_question_solve").single() as JSONObject
        assertEquals(1L, retried.getLong("pageID"))
        val item = retried.getJSONArray("items").getJSONObject(0)
        assertEquals(2L, item.getLong("questionID"))
        val corners = item.getJSONObject("questionPolygon").getJSONArray("points")
        assertEquals(listOf(0f to 0.5f, 1f to 0.5f, 1f to 1f, 0f to 1f),
            (0 until corners.length()).map { corners.getJSONObject(it).run { getString("x").toFloat() to getString("y").toFloat() } })
    }

    /** An error event in a retry's stream fails only the retried question, which may be retried again: the page stays out of error; the failure is reported with the stream's log id. */
    @Test
    fun aFailedRetryFailsOnlyThatQuestion() {
        server.createContext("/ehi/question/streaming/page_question_solve") { exchange ->
            exchange.responseHeaders.add("X-Tt-Logid", "log-retry-9")
            exchange.sendResponseHeaders(200, 0)
            exchange.responseBody.use { it.write("data: {\"eventType\":99,\"error\":{\"retryType\":1,\"baseResp\":{\"error\":{\"code\":77}}}}\n\n".toByteArray()) }
        }
        val repository = openAnsweredPage()
        fun phase() = repository.getQuestionReposFlow().value["1"]?.state?.value?.derivePhase()

        // A question the split gave no area can't be retried.
        assertEquals(-1L, repository.retryQuestion("2"))
        assertTrue(repository.retryQuestion("1") > 0)
        idleUntil { phase() == QuestionPhase.ERROR }

        assertEquals(QuestionPhase.ERROR, phase())
        assertTrue(repository.getQuestionReposFlow().value["1"]!!.state.value.error!!.canRetry)
        assertTrue(repository.getPageFlow().value.phase != PageRepoPhase.ERROR)
        // The retry's log id names its question and goes with its failure report.
        val logId = logIdReports().single { it.getString("method") == "page_question_solve" }
        assertEquals(listOf("batch_adjust", "log-retry-9", "1", "42"), listOf("scene", "log_id", "question_id", "page_id").map { logId.getString(it) })
        val result = requestResults("/ehi/question/streaming/page_question_solve").single()
        assertEquals(listOf(99, 77), listOf(result.getInt("status"), result.getInt("error_code")))
        assertEquals("log-retry-9", result.getString("log_id"))
    }

    /** A split that names one question twice is refused whole: nothing is registered and it is no retry case. */
    @Test
    fun aSplitNamingAQuestionTwiceEndsInAnError() {
        useOwnServer()
        server.createContext("/ehi/question/streaming/page_solve") { exchange ->
            val body = "data: {\"eventType\":211,\"questionSplit\":{\"page\":{\"pageID\":42,\"questions\":[{\"questionId\":1},{\"questionId\":1}]}}}\n\n" +
                "data: {\"eventType\":100}\n\n"
            exchange.sendResponseHeaders(200, 0)
            exchange.responseBody.use { it.write(body.toByteArray()) }
        }
        val repository = submitPhoto().repository
        idleUntil { repository.getPageFlow().value.phase == PageRepoPhase.ERROR }

        val error = repository.getPageFlow().value.error!!
        assertEquals(-3001, error.code)
        assertFalse(error.canRetry)
        assertEquals(null, repository.getStateFlow().value)
        assertTrue(repository.getQuestionReposFlow().value.isEmpty())
    }

    /** A stream the server refuses ends the page in a retryable error, with no questions. */
    @Test
    fun aRefusedPageSolveRequestEndsInARetryableError() {
        useOwnServer()
        server.createContext("/ehi/question/streaming/page_solve") { it.sendResponseHeaders(500, -1); it.close() }
        val repository = submitPhoto().repository
        idleUntil { repository.getPageFlow().value.phase == PageRepoPhase.ERROR }

        val page = repository.getPageFlow().value
        assertEquals(PageRepoPhase.ERROR, page.phase)
        assertTrue(page.error!!.canRetry)
        assertTrue(repository.getQuestionReposFlow().value.isEmpty())
    }

    private companion object {
        const val TRACE_ID = "trace-page-1"
    }
}
