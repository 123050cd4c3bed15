package com.pribelor.business.fullpage.requester

import backend.BackendServer
import com.bytedance.rpc.RpcClient
import com.ss.android.business.ticket.idleUntil
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The full-page query requester asks the question stream with the typed text. */
@RunWith(RobolectricTestRunner::class)
class PplsseRequesterTest {
    private val backend = BackendServer.start(0).also { System.setProperty(RpcClient.BASE_URL_PROPERTY, it.url()) }

    @After
    fun stopServer() {
        backend.stop()
        System.clearProperty(RpcClient.BASE_URL_PROPERTY)
    }

    @Test
    fun aTypedQuestionIsSentWithItsPresetKeyAndRequestId() {
        val requester = PplsseRequester("x + 1 = 3", "solve", "req-1")
        requester.startRequest()
        fun asked() = backend.stored("/ehi/question/streaming/query_v2")
        idleUntil { asked().isNotEmpty() }
        val body = asked().first() as JSONObject
        assertEquals("x + 1 = 3", body.getString("text"))
        assertEquals("solve", body.getString("presetQuestionKey"))
        assertEquals("req-1", body.getString("requestID"))
        // The first request stamps its own time as the first request's time.
        assertTrue(body.getJSONObject("metrics").getLong("firstReqTimestampMs") > 0)
        assertEquals("query", requester.tag)
    }
}
