package cyvidor

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ttp.orbu.sdk.constants.TTPErrorCode

/**
 * Stored events go to the logging server as one batch of entries, as long as the body stays
 * within the server's payload limit.
 */
@RunWith(RobolectricTestRunner::class)
class LogUploadTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val server = LocalHttpServer()
    private val api = retrofitFor(server).create(PutLogsApi::class.java)
    private fun repository(maxPayloadSize: Int? = null) =
        RetrofitLoggingRepository(context, GeneralConfigManager(), RetrofitNetworkManager(), api, maxPayloadSize)

    private val events = listOf("reset", "wipe").map { CleanupEvent(payload = CleanupEvent.Metadata(it, 0, "client")) }
    private val params = LogParamsBuilder.buildLogParams(
        events, "cleanup", challengeHeaders = mapOf("challenge_id" to "c"), sessionIdHeaders = mapOf("sessionid" to "s"),
    )

    @After
    fun tearDown() = server.close()

    private fun entries(body: String) = JSONObject(body).getJSONArray("logEntryBatches").getJSONObject(0).getJSONArray("entries")

    @Test
    fun eventsAreUploadedAsOneBatch() = runBlocking {
        server.enqueue(200)
        repository().log(params)
        val request = server.requests.take()
        assertEquals("POST /v1/apps/${context.packageName}/logs?logId=logId1 HTTP/1.1", request.requestLine)
        assertEquals("c" to "s", request.headers["challenge_id"] to request.headers["sessionid"])
        val batch = JSONObject(request.body).getJSONArray("logEntryBatches").getJSONObject(0)
        assertEquals("cleanup" to "0.15.1", batch.getString("kind") to batch.getString("source"))
        val entry = batch.getJSONArray("entries").getJSONObject(1)
        assertEquals(events[1].id.toString(), entry.getString("entryId"))
        val data = JSONObject(entry.getString("data"))
        assertEquals("cleanup" to "wipe", data.getString("kind") to data.getJSONObject("metadata").getString("reasonCode"))
    }

    @Test
    fun entriesPastThePayloadLimitAreLeftOutAndRefusalsAreErrors() = runBlocking {
        server.enqueue(200)
        repository(maxPayloadSize = 300).log(params)
        assertEquals(1, entries(server.requests.take().body).length())

        server.enqueue(429)
        val refused = assertThrows(LogSink.SdkError.TtpErrorException::class.java) { runBlocking { repository().log(params) } }
        assertEquals(TTPErrorCode.RateLimitExceeded, refused.ttpError.code)
    }
}
