package cyvidor

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ttp.orbu.sdk.configuration.model.ConfigType
import ttp.orbu.sdk.constants.TTPErrorCode
import ttp.orbu.sdk.init.TTPOrbuContext
import org.json.JSONObject

/**
 * Signed config artefacts: fetched from the config server, kept in the config preferences, or
 * read from the host's built-in copy.
 */
@RunWith(RobolectricTestRunner::class)
class ConfigArtefactTest {
    private val server = LocalHttpServer()
    private val api = retrofitFor(server).create(ConfigService::class.java)
    private val artefact = SignedArtefact("{\"v\":3}", "c2ln", SourceType.CONFIG, 3)

    @After
    fun tearDown() = server.close()

    @Test
    fun aConfigArtefactIsFetchedForTheApp() = runBlocking<Unit> {
        server.enqueue(200, """{"payload":"{\"v\":3}","type":"CONFIG","version":3,"signature":"c2ln"}""")
        assertEquals(artefact, OrbucodeConfigRepository(api, "com.app", RetrofitNetworkManager()).fetch())
        assertEquals("GET /config-orbucode-signed.json?app_id=com.app HTTP/1.1", server.requests.take().requestLine)
    }

    @Test
    fun aFailedFetchNamesTheConfigAndTheError() = runBlocking<Unit> {
        val repository = GetGeneralConfigArtefactRepository(api, "com.app", RetrofitNetworkManager())
        server.enqueue(403)
        val refused = assertThrows(ConfigFetcher.ConfigFailure.InvalidConfigFailure::class.java) { runBlocking { repository.fetch() } }
        assertEquals(ConfigType.General to TTPErrorCode.Forbidden, refused.configType to refused.errorCode)
        // An artefact of a type the SDK does not know is no config either.
        server.enqueue(200, """{"payload":"p","type":"OTHER","version":1,"signature":"s"}""")
        val unknown = assertThrows(ConfigFetcher.ConfigFailure.InvalidConfigFailure::class.java) { runBlocking { repository.fetch() } }
        assertEquals(TTPErrorCode.Unknown, unknown.errorCode)
    }

    @Test
    fun theStoredArtefactCountsOnlyForItsExperimentGroup() = runBlocking<Unit> {
        val preferences = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("config", Context.MODE_PRIVATE)
        var group = "A"
        val store = LocalConfigStore(preferences) { group }
        preferences.edit().putString("sandbox_rules_experiment_group", "A").commit()
        store.saveConfig(artefact, ConfigType.General)
        assertTrue(store.isEnabled(ConfigType.General))
        assertFalse(store.isEnabled(ConfigType.OrbuCode))
        assertEquals(artefact, store.loadConfig(ConfigType.General))

        group = "B"
        assertFalse(store.isEnabled(ConfigType.General))
        assertThrows(ConfigStore.ConfigStoreException.ConfigLoadException::class.java) { runBlocking { store.loadConfig(ConfigType.General) } }
        group = "A"
        store.resetConfig(ConfigType.General)
        assertThrows(ConfigStore.ConfigStoreException.ConfigLoadException::class.java) { runBlocking { store.loadConfig(ConfigType.General) } }
    }

    @Test
    fun theBuiltInArtefactComesFromTheHostAndCannotBeChanged() = runBlocking<Unit> {
        val context = TTPOrbuContext(
            "US", "u", "d", "login", ApplicationProvider.getApplicationContext(), JSONObject(),
            generalConfigProvider = { artefact.serialize() },
            orbuCodeConfigProvider = { " " },
        )
        val source = ConfigDataSource(context)
        assertTrue(source.isEnabled(ConfigType.General))
        assertEquals(artefact, source.loadConfig(ConfigType.General))
        assertFalse(source.isEnabled(ConfigType.OrbuCode))
        assertThrows(ConfigStore.ConfigStoreException.ConfigLoadException::class.java) { runBlocking { source.loadConfig(ConfigType.OrbuCode) } }
        assertThrows(ConfigStore.ConfigStoreException.ConfigSaveException::class.java) { runBlocking { source.saveConfig(artefact, ConfigType.General) } }
    }
}
