package cyvidor

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ttp.orbu.sdk.app.domain.entity.gecko.GeckoValidationError
import ttp.orbu.sdk.app.domain.entity.gecko.GeckoValidationType
import ttp.orbu.sdk.configuration.model.ConfigType
import ttp.orbu.sdk.database.room.TTPRoomDatabase

/**
 * What the SDK's repositories store in its Room database ("ttpDB.db") and read back.
 */
@RunWith(RobolectricTestRunner::class)
class TtpDatabaseTest {
    private lateinit var context: Context
    private lateinit var database: TTPRoomDatabase

    @Before
    fun setUp() {
        context = ApplicationProvider.getApplicationContext()
        TtpDatabaseManager.deleteDatabase(context)
        database = RoomDatabaseProvider.getDatabase(context)
    }

    @After
    fun tearDown() {
        database.close()
        TtpDatabaseManager.deleteDatabase(context)
    }

    /**
     * Room refuses database work on the main thread; the SDK does it on IO coroutines.
     */
    private fun onDatabaseThread(block: suspend () -> Unit) = runBlocking(Dispatchers.IO) { block() }

    private fun user(region: String, exRegions: MutableList<String>, status: Jurisdiction?) = TtpUser(
        userId = "u1",
        deviceId = "d1",
        region = region,
        lastUpdateTime = 1_700_000_000_000L,
        clientIdentifier = "client",
        exRegions = exRegions,
        regionStatus = status,
        activated = true,
    )

    @Test
    fun userRepositoryAddsUpdatesAndReadsUsersBack() = onDatabaseThread {
        val repository = UserRepositoryImpl(database.userDao())
        assertNull(repository.getLatest())

        // delete() is the repository's insert path (ActivationUseCase uses it for a new user).
        val first = user("US", mutableListOf(), null)
        repository.delete(first)
        assertEquals(first, repository.getByKey("u1"))

        val moved = user("GB", mutableListOf("US", "CA"), Jurisdiction.migrated)
        repository.save(moved)
        assertEquals(moved, repository.getLatest())
        assertEquals(listOf(moved), repository.listAll())
        assertNull(repository.getByKey("nobody"))
    }

    @Test
    fun sentEventRepositoryRemembersTheLastSendOfEachKind() = onDatabaseThread {
        val repository = SentEventRepository(database.sentEventDao())
        assertNull(repository.lookup("heartbeat"))

        assertTrue(repository.set(SentEvent("heartbeat", Date(1_000L))))
        assertTrue(repository.save(SentEvent("heartbeat", Date(5_000L))))
        assertEquals(SentEvent("heartbeat", Date(5_000L)), repository.lookup("heartbeat"))
        assertTrue(repository.existsById("heartbeat"))
        // Updating a kind that was never stored changes nothing.
        assertFalse(repository.save(SentEvent("activation", Date(1L))))

        assertTrue(repository.delete("heartbeat"))
        assertFalse(repository.existsById("heartbeat"))
        assertFalse(repository.delete("heartbeat"))
    }

    private fun eventRepository(): EventRepository {
        val registry = EventParserRegistry().apply {
            registerHandler("activation", ActivationEvent)
            registerHandler("cleanup", CleanupEvent)
        }
        return EventRepository(database.eventDao(), registry)
    }

    private fun activation(userId: String, at: Long) = ActivationEvent(
        createdAt = Date(at),
        payload = ActivationEvent.Metadata("US", userId, "d1", "login", LogicError.invalidUserAction),
    )

    @Test
    fun eventRepositoryStoresEventsAndRebuildsThemByKind() = onDatabaseThread {
        val repository = eventRepository()
        val older = activation("u1", 1_000L)
        val newer = activation("u2", 2_000L)
        val cleanup = CleanupEvent(createdAt = Date(3_000L), payload = CleanupEvent.Metadata("reset", 0, "client"))
        assertTrue(repository.set(newer))
        assertTrue(repository.set(older))
        assertTrue(repository.set(cleanup))

        val read = repository.get(older.id) as ActivationEvent
        assertEquals(older.id, read.id)
        assertEquals(older.createdAt, read.createdAt)
        assertEquals(older.payload, read.payload)

        assertEquals(listOf("activation", "cleanup"), repository.getKinds().sorted())
        assertEquals(2, repository.countByKind("activation"))
        // Oldest first, and at most the given number.
        assertEquals(listOf(older.id), repository.getByKind(1, "activation").map { it.id })
        assertEquals(listOf(cleanup.id), repository.getAll(10, listOf("activation")).map { it.id })
        assertEquals(1, repository.countAll(listOf("activation")))

        // existsById deletes the row; the event is gone afterwards.
        assertTrue(repository.existsById(older.id))
        assertNull(repository.get(older.id))
    }

    @Test
    fun everyEventKindReadsBackAsItWasStored() = onDatabaseThread {
        val registry = EventParserRegistry().apply {
            registerHandler("activation", ActivationEvent)
            registerHandler("heartbeat", HeartbeatEvent)
            registerHandler("bundleValidation", BundleValidationEvent)
            registerHandler("invalidSignature", SignedDbEvent.MAPPER)
            registerHandler("configuration", ConfigErrorEvent.ConfigEventFactory)
            registerHandler("compromisedDb", CompromisedDbEvent)
            registerHandler("pki", EventRecord)
            registerHandler("cleanup", CleanupEvent)
            registerHandler("crashLog", CrashlogEvent.CrashLogEventFactory)
            registerHandler("nativeNetworkValidation", NetworkValidationEvent.parser)
        }
        val repository = EventRepository(database.eventDao(), registry)
        val events = listOf(
            activation("u1", 1L),
            HeartbeatEvent(heartbeatMetadata = HeartbeatEvent.Metadata("u1", "d1", "US", emptyList(), emptyList(), emptyList(), "s", mapOf("1" to "a"), "client")),
            BundleValidationEvent(metadata = BundleValidationEvent.Metadata("/gecko/a", GeckoValidationError.HashDoesNotMatch, GeckoValidationType.Structure)),
            SignedDbEvent(payload = SignedDbEvent.Metadata(SourceType.CONFIG, 2)),
            ConfigErrorEvent(configMetadata = ConfigErrorEvent.Metadata(ConfigErrorType.failToDeserializeConfigJson, "bad json", ConfigType.General)),
            CompromisedDbEvent(metadata = CompromisedDbEvent.Metadata(DbIntegrityError.noDbFileFound, "gone")),
            EventRecord(payload = EventRecord.Metadata("no keys")),
            CleanupEvent(payload = CleanupEvent.Metadata("reset", 3, "client")),
            CrashlogEvent(crashMetadata = CrashlogEvent.Metadata(listOf(FileStatus("npth/crash/a.txt", ItemState.CREATED)), "client")),
            NetworkValidationEvent(validationMetadata = NetworkValidationEvent.Metadata(1, 12, 40, "GET", "https://api.test/", mapOf("h" to "v"), null)),
        )
        events.forEach { assertTrue(it.sessionId, repository.set(it)) }

        events.forEach { stored ->
            val read = repository.get(stored.id)!!
            assertEquals(stored.sessionId, read.sessionId)
            assertEquals(stored.createdAt, read.createdAt)
            assertEquals(stored.payload, read.payload)
        }
    }

    @Test(expected = IllegalStateException::class)
    fun anEventKindWithoutARegisteredMapperCannotBeReadBack() = onDatabaseThread {
        val repository = EventRepository(database.eventDao(), EventParserRegistry())
        val event = activation("u1", 1_000L)
        repository.set(event)
        repository.get(event.id)
    }

    @Test
    fun aVersionOneDatabaseIsMigratedKeepingItsUsers() = onDatabaseThread {
        database.close()
        TtpDatabaseManager.deleteDatabase(context)
        RoomDatabaseProvider.clearInstance()
        // Schema version 1: the users table still had the previousRegion column.
        val file = context.getDatabasePath("ttpDB.db").apply { parentFile?.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            db.execSQL("CREATE TABLE `users` (`userId` TEXT NOT NULL, `deviceId` TEXT NOT NULL, `region` TEXT NOT NULL, `previousRegion` TEXT, `lastUpdateTime` INTEGER NOT NULL, `clientIdentifier` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`userId`))")
            db.execSQL("INSERT INTO `users` VALUES ('u1', 'd1', 'US', 'CA', 42, 'client')")
            db.execSQL("CREATE TABLE `events` (`id` BLOB NOT NULL, `timestamp` INTEGER NOT NULL, `kind` TEXT NOT NULL, `metadata` TEXT NOT NULL, PRIMARY KEY(`id`))")
            db.execSQL("CREATE TABLE `sent_event` (`id` TEXT NOT NULL, `last_sent_event` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            db.execSQL("INSERT INTO `sent_event` VALUES ('heartbeat', 7)")
            db.version = 1
        }

        database = RoomDatabaseProvider.getDatabase(context)
        val migrated = database.userDao().findByUserId("u1")!!
        assertEquals("US", migrated.region)
        assertEquals(42L, migrated.lastUpdateTime)
        assertEquals("client", migrated.clientIdentifier)
        assertEquals("", migrated.regionStatus)
        assertEquals(emptyList<String>(), migrated.exRegions)
        assertFalse(migrated.activated)
        assertEquals(7L, database.sentEventDao().getById("heartbeat")!!.lastSentDate)
    }
}
