package com.pribelor.business.fullpage.requester

import android.os.Looper
import com.bytedance.rpc.RpcClient
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The full-page query requester asks the question stream with the typed text. */
@RunWith(RobolectricTestRunner::class)
class PplsseRequesterTest {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply { start() }
    private val bodies = LinkedBlockingQueue<JSONObject>()

    init {
        System.setProperty(RpcClient.BASE_URL_PROPERTY, "http://127.0.0.1:${server.address.port}")
        server.createContext("/ehi/question/streaming/query_v2") { exchange ->
            bodies.add(JSONObject(exchange.requestBody.reader().readText()))
            exchange.responseHeaders.add("Content-Type", "text/event-stream")
            exchange.sendResponseHeaders(200, 0)
            exchange.responseBody.use { it.write("data: {\"eventType\":8}\n\n".toByteArray()) }
        }
    }

    @After
    fun stopServer() {
        server.stop(0)
        System.clearProperty(RpcClient.BASE_URL_PROPERTY)
    }

    @Test
    fun aTypedQuestionIsSentWithItsPresetKeyAndRequestId() {
        val requester = PplsseRequester("x + 1 = 3", "solve", "req-1")
        requester.startRequest()
        var body: JSONObject? = null
        val end = System.currentTimeMillis() + 20000
        while (body == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            body = bodies.poll(10, TimeUnit.MILLISECONDS)
        }
        assertNotNull(body)
        assertEquals("x + 1 = 3", body!!.getString("text"))
        assertEquals("solve", body.getString("presetQuestionKey"))
        assertEquals("req-1", body.getString("requestID"))
        // The first request stamps its own time as the first request's time.
        assertTrue(body.getJSONObject("metrics").getLong("firstReqTimestampMs") > 0)
        assertEquals("query", requester.tag)
    }
}
