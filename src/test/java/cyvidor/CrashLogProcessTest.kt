package cyvidor

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import java.io.File
import java.nio.file.Files
import java.security.SecureRandom
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ttp.orbu.sdk.app.domain.usecase.UseCaseResult
import ttp.orbu.sdk.configuration.model.FeatureSetting
import ttp.orbu.sdk.configuration.model.GeneralConfig
import ttp.orbu.sdk.constants.TTPErrorCode

/**
 * Crash reports left by the crash reporter are looked up, and new crash files are uploaded to the
 * sampling server once.
 */
@RunWith(RobolectricTestRunner::class)
class CrashLogProcessTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val database = TtpDatabaseManager.deleteDatabase(context).let { RoomDatabaseProvider.getDatabase(context) }
    private val server = LocalHttpServer()
    private val config = GeneralConfigManager()
    private val crashDir = Files.createTempDirectory("npth").toFile()

    @After
    fun tearDown() {
        server.close()
        database.close()
        TtpDatabaseManager.deleteDatabase(context)
        config.clear()
    }

    private fun run(): List<UseCaseResult<FileSyncState, CrashLogOutcome>> = runBlocking(Dispatchers.IO) {
        val retrofit = retrofitFor(server)
        CrashLogProcessUseCase(
            PreferenceFileTracker(context.getSharedPreferences("crashlog", Context.MODE_PRIVATE)),
            FeatureFlagChecker(config),
            GeneralConfigStore(config),
            GetExternalChallengeRepository(config, RetrofitNetworkManager(), retrofit.create(ChallengeService::class.java), "com.app", "1.0"),
            HashCashGenerator(SecureRandom()),
            CrashLogRepository(RetrofitNetworkManager(), retrofit.create(SampleApi::class.java), context, database.userDao(), config),
            FileSystemLister(),
            listOf("minidump"),
        ).execute(CrashLogBaseParams(crashDir.path)).toList()
    }

    private fun enableCrashLogs() = config.update((config.get() as GeneralConfig).let { general ->
        general.copy(features = general.features.map { if (it.name == "crashLogs") FeatureSetting("crashLogs", enabled = true) else it })
    })

    @Test
    fun newCrashFilesAreUploadedOnce() {
        assertEquals(listOf(UseCaseResult.Success(FileSyncState.Initial)), run())
        enableCrashLogs()
        val dump = File(crashDir, "c1/minidump").apply { parentFile!!.mkdirs(); writeText("dump") }
        server.enqueue(200)
        val states = run().map { (it as UseCaseResult.Success).data }
        assertEquals(listOf(File(crashDir, "c1").path, dump.path), states.map {
            when (it) {
                is FileSyncState.NotReportedChange -> it.fileStatus.path
                is FileSyncState.StatusSent -> it.fileStatus.path
                else -> it.toString()
            }
        })
        assertEquals("POST /v1/apps/crash.${context.packageName}/sample HTTP/1.1", server.requests.take().requestLine)
        assertEquals(listOf(UseCaseResult.Success(FileSyncState.NoChange::class)), run().map { UseCaseResult.Success((it as UseCaseResult.Success).data::class) }.distinct())
    }

    @Test
    fun aRefusedUploadIsReportedAndNotRetried() {
        enableCrashLogs()
        File(crashDir, "minidump").writeText("dump")
        server.enqueue(400)
        assertEquals(UseCaseResult.Failure(CrashLogOutcome.InvalidCrashlogService(TTPErrorCode.BadRequest)), run().last())
        assertEquals(FileSyncState.NoChange::class, (run().single() as UseCaseResult.Success).data::class)
    }
}
