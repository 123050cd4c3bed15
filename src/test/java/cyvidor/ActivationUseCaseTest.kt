package cyvidor

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import java.security.SecureRandom
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ttp.orbu.sdk.TTPOrbuSdk
import ttp.orbu.sdk.app.domain.usecase.UseCaseResult
import ttp.orbu.sdk.init.TTPOrbuContext

/**
 * Activation records the host's user in the SDK's database, follows the user's region, and
 * reports a new device once.
 */
@RunWith(RobolectricTestRunner::class)
class ActivationUseCaseTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val database = TtpDatabaseManager.deleteDatabase(context).let { RoomDatabaseProvider.getDatabase(context) }
    private val config = GeneralConfigManager()
    private val events = EventRepositoryImpl(
        database.eventDao(), database.sentEventDao(), config,
        EventParserRegistry().apply { registerHandler("activation", ActivationEvent) }, SecureRandom(),
    )
    private val users = UserRepositoryImpl(database.userDao())

    @After
    fun tearDown() {
        database.close()
        TtpDatabaseManager.deleteDatabase(context)
    }

    private fun activate(region: String, state: TTPOrbuSdk.OrbuState = TTPOrbuSdk.OrbuState.ENABLE) = runBlocking(Dispatchers.IO) {
        ActivationUseCase(
            events,
            users,
            UserContextProvider(TTPOrbuContext(region, "u1", "d1", "login", context, JSONObject())),
            ActivationStateProvider(state),
            GeneralConfigStore(config),
        ).execute()
    }

    @Test
    fun theUserIsStoredAndItsRegionFollowed() {
        val first = (activate("FR") as UseCaseResult.Success).data
        assertEquals(Jurisdiction.nonUs, first.regionStatus)
        assertTrue(first.activated)
        // A first activation reports both a new device and a new region.
        assertEquals(2, runBlocking(Dispatchers.IO) { events.getCount("activation") })

        val second = (activate("US", TTPOrbuSdk.OrbuState.DISABLE) as UseCaseResult.Success).data
        assertEquals(Jurisdiction.migrated, second.regionStatus)
        assertEquals(listOf("FR"), second.exRegions)
        assertEquals(first.clientIdentifier, second.clientIdentifier)
        assertEquals(false, second.activated)
        assertEquals(second.region, runBlocking(Dispatchers.IO) { users.getByKey("u1") }!!.region)
    }
}
