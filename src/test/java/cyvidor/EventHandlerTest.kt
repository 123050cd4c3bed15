package cyvidor

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import java.security.SecureRandom
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ttp.orbu.sdk.configuration.model.EventSetting

/**
 * The event handler keeps events reported before the SDK is up, stores those their reporting
 * frequency allows, and sends them to the logging server on its schedule.
 */
@RunWith(RobolectricTestRunner::class)
class EventHandlerTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val database = TtpDatabaseManager.deleteDatabase(context).let { RoomDatabaseProvider.getDatabase(context) }
    private val server = LocalHttpServer()
    private val events = EventRepository(database.eventDao(), EventParserRegistry().apply {
        registerHandler("activation", ActivationEvent)
        registerHandler("cleanup", CleanupEvent)
    })
    private val sent = SentEventRepository(database.sentEventDao())

    @After
    fun tearDown() {
        server.close()
        database.close()
        TtpDatabaseManager.deleteDatabase(context)
    }

    private fun activation() = ActivationEvent(payload = ActivationEvent.Metadata("US", "u1", "d1", "login", LogicError.deviceIdChanged))

    @Test
    fun earlyEventsAreStoredThenSentOnSchedule() = runBlocking(Dispatchers.IO) {
        AppGraph.instance.appContext = context
        val handler = EventHandler()
        handler.enqueueEvent(activation())
        handler.enqueueEvent(CleanupEvent(createdAt = Date(1_000L), payload = CleanupEvent.Metadata("reset", 0, "client")))
        assertEquals(0, events.countByKind("activation"))

        val settings = listOf(EventSetting("activation", SamplingStrategy.Once, 5), EventSetting("cleanup", SamplingStrategy.Always, 5))
        handler.initialize(
            events, sent,
            RetrofitLogSender(
                RetrofitNetworkManager(), retrofitFor(server).create(LoggingApi::class.java),
                ServerConfigRepository(GeneralConfigManager().getGeneralConfig()), "com.app",
            ),
            SessionIdManager(), RetrofitSamplingRepository(
                RetrofitNetworkManager(), retrofitFor(server).create(SampleApi::class.java), context,
                ServerConfigRepository(GeneralConfigManager().getGeneralConfig()), "com.app",
            ),
            GetExternalChallengeRepository(GeneralConfigManager(), RetrofitNetworkManager(), retrofitFor(server).create(ChallengeService::class.java), "com.app", "1.0"),
            HashCashGenerator(SecureRandom()), settings,
        )
        assertEquals(listOf("activation", "cleanup"), events.kinds.sorted())

        handler.updateConfigProperties(settings, "logId9", 1L, ProofOfWorkType.None)
        server.enqueue(200)
        server.enqueue(200)
        handler.activateScheduler(force = false)
        val lines = listOf(server.requests.take(), server.requests.take()).map { it.requestLine }
        // The send runs on the scheduler's own job, so wait until both kinds are marked sent.
        withTimeout(5_000) { while (sent.lookup("activation") == null || sent.lookup("cleanup") == null) delay(10) }
        assertEquals(listOf("POST /v1/apps/com.app/logs?logId=logId9 HTTP/1.1"), lines.distinct())
        assertEquals(emptyList<String>(), events.kinds)
        assertNotNull(sent.lookup("activation"))

        // An activation is reported once only.
        handler.enqueueEvent(activation())
        assertEquals(0, events.countByKind("activation"))
    }
}
