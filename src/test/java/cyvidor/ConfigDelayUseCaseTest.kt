package cyvidor

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ttp.orbu.sdk.app.domain.usecase.UseCaseResult
import ttp.orbu.sdk.configuration.model.GeneralConfig
import ttp.orbu.sdk.init.TTPOrbuContext

/**
 * Before the config is fetched the SDK waits: at start-up as long as the device's score allows,
 * later for the config's refresh interval.
 */
@RunWith(RobolectricTestRunner::class)
class ConfigDelayUseCaseTest {
    private val config = GeneralConfigManager()
    private val context = TTPOrbuContext(
        "US", "u1", "d1", "login", ApplicationProvider.getApplicationContext<Context>(), JSONObject().put("perfScore", 45),
    )

    @After
    fun tearDown() = config.clear()

    private fun delay(repository: StoredConfigRepository, initial: Boolean) = runBlocking {
        ConfigDelayRetrievalUseCase(repository, context, FeatureFlagChecker(config)).execute(ConfigDelayParams(initial))
    }

    @Test
    fun theWaitFollowsTheScoreAtStartAndTheRefreshIntervalLater() {
        // A score of 40 or more means no start-up wait.
        assertEquals(UseCaseResult.Success(OverlapTime.NoOverlapTime), delay(GeneralConfigStore(config), initial = true))
        config.update((config.get() as GeneralConfig).copy(configRefreshIntervalMillis = 5L))
        assertEquals(UseCaseResult.Success(OverlapTime.RemainingOverlapTime(5L)), delay(GeneralConfigStore(config), initial = false))
        // Without a general config there is nothing to wait for yet.
        assertEquals(UseCaseResult.Failure(Outcome.Pending), delay(OrbuCodeConfigRepository(OrbuCodeHolder()), initial = true))
    }
}
