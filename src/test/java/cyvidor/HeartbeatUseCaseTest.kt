package cyvidor

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import java.security.SecureRandom
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ttp.orbu.sdk.app.domain.usecase.UseCaseResult
import ttp.orbu.sdk.init.TTPOrbuContext

/**
 * The heartbeat reports the SDK's users by region, with the fields the config asks for, and
 * settles users who moved to the US.
 */
@RunWith(RobolectricTestRunner::class)
class HeartbeatUseCaseTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val database = TtpDatabaseManager.deleteDatabase(context).let { RoomDatabaseProvider.getDatabase(context) }
    private val events = EventRepositoryImpl(
        database.eventDao(), database.sentEventDao(), GeneralConfigManager(),
        EventParserRegistry().apply { registerHandler("heartbeat", HeartbeatEvent) }, SecureRandom(),
    )
    private val users = UserRepositoryImpl(database.userDao())
    private val heartbeat = HeartbeatUseCase(events, users, GeneralConfigStore(GeneralConfigManager()), OrbuCodeConfigRepository(OrbuCodeHolder()))

    @After
    fun tearDown() {
        database.close()
        TtpDatabaseManager.deleteDatabase(context)
    }

    private fun beat() = runBlocking(Dispatchers.IO) { heartbeat.execute() }

    @Test
    fun theHeartbeatReportsUsersByRegionAndSettlesMigratedOnes() = runBlocking(Dispatchers.IO) {
        assertEquals(UseCaseResult.Failure(ConfigurationState.Expired), beat())

        AppGraph.instance.appContext = context
        AppGraph.instance.ttpOrbuContext = TTPOrbuContext("US", "u1", "d1", "login", context, JSONObject().put("perfScore", 45))
        users.delete(TtpUser("u1", "d1", "US", 1L, "client", mutableListOf("FR"), Jurisdiction.migrated, true))
        assertEquals(UseCaseResult.Success(ConfigState.ConfigLoading), beat())

        val sent = (events.getByType("heartbeat", 1).single() as HeartbeatEvent).payload
        assertEquals(listOf("u1"), sent.migratedAccounts.map { it.userId })
        // Fields by mask: activation state (8), platform (16), OS version (512), extra info (256), ...
        assertEquals("inactive", sent.heartbeatGenericDataMap["8"])
        assertEquals(JSONObject().put("perfScore", 45).toString(), sent.heartbeatGenericDataMap["256"])
        assertEquals(Jurisdiction.us, users.getByKey("u1")!!.regionStatus)
    }
}
