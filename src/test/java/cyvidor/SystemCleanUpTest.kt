package cyvidor

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ttp.orbu.sdk.app.domain.usecase.UseCaseResult
import ttp.orbu.sdk.configuration.model.GeneralConfig

/**
 * Cleaning the SDK up removes its database, its stored preferences and the configs it applied.
 */
@RunWith(RobolectricTestRunner::class)
class SystemCleanUpTest {
    @Test
    fun theCleanUpRemovesTheSdksState() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        RoomDatabaseProvider.getDatabase(context).openHelper.writableDatabase
        val configPreferences = context.getSharedPreferences("config", Context.MODE_PRIVATE)
        val crashPreferences = context.getSharedPreferences("crashlog", Context.MODE_PRIVATE)
        configPreferences.edit().putString("sandbox_rules_experiment_group", "A").commit()
        crashPreferences.edit().putString("/npth/crash/minidump", "1").commit()
        val general = GeneralConfigManager()
        general.update((general.get() as GeneralConfig).copy(version = 9))

        val cleaner = DefaultSystemCleaner(TtpDatabaseManager(context), configPreferences, crashPreferences, general, OrbuCodeHolder())
        assertEquals(UseCaseResult.Success(CompletedCleanupOutcome.Success), runBlocking { CleanUpUseCase(cleaner).execute(CleanUpSystemParams(false)) })

        assertFalse(context.getDatabasePath("ttpDB.db").exists())
        assertEquals(emptyMap<String, Any>(), configPreferences.all + crashPreferences.all)
        assertEquals(-1, general.get().version)
    }
}
