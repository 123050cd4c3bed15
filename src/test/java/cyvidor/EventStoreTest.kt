package cyvidor

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import java.security.SecureRandom
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ttp.orbu.sdk.configuration.model.EventSetting
import ttp.orbu.sdk.configuration.model.GeneralConfig
import ttp.orbu.sdk.repository.model.DBEventSent

/**
 * The event store the use cases write to: events kept in the Room database, and whether an event
 * may be kept at all, by the reporting frequency of its kind.
 */
@RunWith(RobolectricTestRunner::class)
class EventStoreTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val database = TtpDatabaseManager.deleteDatabase(context).let { RoomDatabaseProvider.getDatabase(context) }
    private val config = GeneralConfigManager()
    private val registry = EventParserRegistry().apply {
        registerHandler("activation", ActivationEvent)
        registerHandler("cleanup", CleanupEvent)
    }
    private val store = EventRepositoryImpl(database.eventDao(), database.sentEventDao(), config, registry, SecureRandom())

    @After
    fun tearDown() {
        database.close()
        TtpDatabaseManager.deleteDatabase(context)
        config.clear()
    }

    private fun onDatabaseThread(block: suspend () -> Unit) = runBlocking(Dispatchers.IO) { block() }

    private fun activation(at: Long = 1_000L) = ActivationEvent(
        createdAt = Date(at),
        payload = ActivationEvent.Metadata("US", "u1", "d1", "login", LogicError.deviceIdChanged),
    )

    private val cleanup = CleanupEvent(payload = CleanupEvent.Metadata("reset", 0, "client"))

    @Test
    fun eventsAreStoredAndReadBackByKind() = onDatabaseThread {
        val event = activation()
        store.save(event)
        store.save(cleanup)
        assertEquals(listOf("activation", "cleanup"), store.listNames().sorted())
        assertEquals(1, store.getCount("activation"))
        assertEquals(listOf(event.payload), store.getByType("activation").map { it.payload })
        assertTrue(store.isRegistered(event.id))
    }

    @Test
    fun whetherAnEventIsKeptFollowsTheReportingFrequencyOfItsKind() = onDatabaseThread {
        val settings = listOf(EventSetting("activation", SamplingStrategy.Once), EventSetting("cleanup", SamplingStrategy.Never))
        config.update((config.get() as GeneralConfig).copy(events = settings))
        assertTrue(store.canSave(activation()))
        database.sentEventDao().insert(DBEventSent("activation", 1_000L))
        assertFalse(store.canSave(activation()))
        assertFalse(store.canSave(cleanup))

        config.update((config.get() as GeneralConfig).copy(events = listOf(EventSetting("activation", SamplingStrategy.Timed(500L)))))
        assertFalse(store.canSave(activation(at = 1_400L)))
        assertTrue(store.canSave(activation(at = 1_600L)))
        // A kind without a setting follows the event's own frequency (always, for PKI reports).
        assertTrue(store.canSave(EventRecord(payload = EventRecord.Metadata("no key"))))
    }

    @Test
    fun aStoredKindNobodyCanReadIsAnError() = onDatabaseThread {
        val withoutCleanup = EventParserRegistry().apply { registerHandler("activation", ActivationEvent) }
        store.save(cleanup)
        val reader = EventRepositoryImpl(database.eventDao(), database.sentEventDao(), config, withoutCleanup, SecureRandom())
        assertThrows(TtpApi.TtpApiException.TimeoutApiException::class.java) { runBlocking { reader.getByType("cleanup", 1) } }
    }
}
