package com.pribelor.business.queryallthings

import android.os.Looper
import com.bytedance.rpc.RpcClient
import com.pribelor.business.queryallthings.requester.AllThingsRequesterManager
import com.pribelor.business.queryallthings.requester.QueryAllThingsSSERequester
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A query-all-things request streams its answer from the backend into the requester's state. */
@RunWith(RobolectricTestRunner::class)
class QueryAllThingsSSERequesterTest {
    // Its own server: the stand-in never streams an error event.
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply { start() }
    private val bodies = LinkedBlockingQueue<JSONObject>()
    private var answer = ""

    init {
        System.setProperty(RpcClient.BASE_URL_PROPERTY, "http://127.0.0.1:${server.address.port}")
        server.createContext("/ehi/question/streaming/query_all_things") { exchange ->
            bodies.add(JSONObject(exchange.requestBody.reader().readText()))
            exchange.responseHeaders.add("Content-Type", "text/event-stream")
            exchange.sendResponseHeaders(200, 0)
            exchange.responseBody.use { it.write(answer.toByteArray()) }
        }
    }

    @After
    fun stopServer() {
        server.stop(0)
        System.clearProperty(RpcClient.BASE_URL_PROPERTY)
        AllThingsRequesterManager.requesters.clear()
    }

    private fun streamUntil(requester: QueryAllThingsSSERequester, done: () -> Boolean) {
        requester.request()
        val end = System.currentTimeMillis() + 20000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun anEndWithoutQuestionIsAnError() {
        answer = "data: {\"eventType\":99,\"error\":{\"baseResp\":{\"error\":{\"code\":7}}}}\n\n"
        val requester = QueryAllThingsSSERequester(null, "trace-8", 0)
        streamUntil(requester) { requester.statusLiveData.value == 1 }

        assertEquals(1, requester.statusLiveData.value)
        assertEquals(0, bodies.poll().getInt("requestType"))
    }
}
