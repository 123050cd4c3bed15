package cyvidor

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ttp.orbu.sdk.configuration.model.SessionIdHeaderFrequency
import ttp.orbu.sdk.requestvalidator.Request

/**
 * The session id is taken from the session dataflow's cookie and sent with the events the config
 * names.
 */
@RunWith(RobolectricTestRunner::class)
class SessionIdExtractorTest {
    private val store = SessionIdHeaderStore()
    private val extractor = SessionIdExtractorImpl(store)

    @After
    fun tearDown() = store.clear()

    private fun request(dataFlowId: Int, cookie: String) =
        Request.Http(dataFlowId, "https://login.test/session", "GET", null, mapOf("Cookie" to listOf(cookie)))

    @Test
    fun theSessionIdGoesWithTheConfiguredEventsUntilReset() = runBlocking {
        store.setSessionIdHeaderFrequency(SessionIdHeaderFrequency.HeartbeatOnly)
        extractor.send(request(12, "sessionid=0a1B"))
        extractor.send(request(671088640, "sessionid=not-hex"))
        assertNull(extractor.fetchValues("heartbeat"))

        extractor.send(request(671088640, "sessionid=0a1B"))
        assertEquals(mapOf("sessionid" to "0a1B"), extractor.fetchValues("heartbeat"))
        assertNull(extractor.fetchValues("activation"))
        extractor.ping()
        assertNull(extractor.fetchValues("heartbeat"))
    }
}
