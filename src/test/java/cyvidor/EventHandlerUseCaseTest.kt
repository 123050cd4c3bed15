package cyvidor

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import java.security.SecureRandom
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ttp.orbu.sdk.app.domain.usecase.UseCaseResult
import ttp.orbu.sdk.configuration.model.GeneralConfig
import ttp.orbu.sdk.constants.TTPErrorCode

/**
 * The event-handler use case sends the stored events of each kind in batches of the configured
 * size, and reports each batch.
 */
@RunWith(RobolectricTestRunner::class)
class EventHandlerUseCaseTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val database = TtpDatabaseManager.deleteDatabase(context).let { RoomDatabaseProvider.getDatabase(context) }
    private val server = LocalHttpServer()
    private val config = GeneralConfigManager().apply { update((get() as GeneralConfig).copy(sendInterval = 1L)) }
    private val store = EventRepositoryImpl(
        database.eventDao(), database.sentEventDao(), config,
        EventParserRegistry().apply {
            registerHandler("cleanup", CleanupEvent)
            registerHandler("sample", SampleEvent.Factory)
        },
        SecureRandom(),
    )
    private val useCase = retrofitFor(server).let { retrofit ->
        EventHandlerUseCase(
            GeneralConfigStore(config),
            GetExternalChallengeRepository(config, RetrofitNetworkManager(), retrofit.create(ChallengeService::class.java), "com.app", "1.0"),
            HashCashGenerator(SecureRandom()),
            store,
            SentEventDaoHandler(database.sentEventDao()),
            SessionIdExtractorImpl(SessionIdHeaderStore()),
            RetrofitLoggingRepository(context, config, RetrofitNetworkManager(), retrofit.create(PutLogsApi::class.java)),
            SampleRepositoryImpl(RetrofitNetworkManager(), retrofit.create(SampleApi::class.java), context, config),
        )
    }

    @After
    fun tearDown() {
        server.close()
        database.close()
        TtpDatabaseManager.deleteDatabase(context)
        config.clear()
    }

    /** Runs the (endless) use case until it has reported [count] times. */
    private fun reports(count: Int) = runBlocking(Dispatchers.IO) {
        val reports = mutableListOf<UseCaseResult<EventReport, SdkError>>()
        launch { useCase.execute().collect { reports += it; if (reports.size == count) cancel() } }.join()
        reports
    }

    private suspend fun storeCleanups(count: Int) = (1..count).map {
        CleanupEvent(createdAt = Date(it.toLong()), payload = CleanupEvent.Metadata("reset", it, "client")).also { event -> store.save(event) }
    }

    @Test
    fun storedEventsGoOutInBatchesAndAreRemoved() = runBlocking(Dispatchers.IO) {
        val events = storeCleanups(3).map { it.id.toString() }
        server.enqueue(200)
        server.enqueue(200)
        assertEquals(
            listOf(EventReport.SentEvents("cleanup", events.take(2)), EventReport.SentEvents("cleanup", events.drop(2))),
            reports(2).map { (it as UseCaseResult.Success).data },
        )
        assertEquals(0, store.getCount("cleanup"))
    }

    @Test
    fun aRefusedBatchIsReportedAndKeptOnlyForRetryableCodes() = runBlocking(Dispatchers.IO) {
        val events = storeCleanups(1).map { it.id.toString() }
        server.enqueue(429)
        assertEquals(
            UseCaseResult.Failure(SdkError.SendLogError(events, "cleanup", TTPErrorCode.RateLimitExceeded)),
            reports(1).single(),
        )
        assertEquals(1, store.getCount("cleanup"))
        server.enqueue(400)
        assertEquals(
            UseCaseResult.Failure(SdkError.SendLogError(events, "cleanup", TTPErrorCode.BadRequest)),
            reports(1).single(),
        )
        assertEquals(0, store.getCount("cleanup"))
    }

    @Test
    fun aStoredSampleIsSubmittedToTheSamplingServer() = runBlocking(Dispatchers.IO) {
        val sample = SampleEvent(
            metadata = SampleEvent.Metadata("b1", "b1", 1, 1_000L, "network", emptyMap(), "ZGF0YQ==", "client", emptyMap()),
        )
        store.save(sample)
        server.enqueue(200)
        assertEquals(UseCaseResult.Success(EventReport.SentEvents("sample", listOf(sample.id.toString()))), reports(1).single())
        val request = server.requests.take()
        assertEquals("POST /v1/apps/${context.packageName}/sample?masBucketId=b1 HTTP/1.1", request.requestLine)
        assertEquals(sample.id.toString(), request.headers["client-generated-id"])
        assertEquals(0, store.getCount("sample"))
    }
}
