package cyvidor

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import java.security.SecureRandom
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ttp.orbu.sdk.app.domain.usecase.UseCaseResult

/**
 * The clean-up event goes straight to the logging server, after the challenge the config asks
 * for, if any.
 */
@RunWith(RobolectricTestRunner::class)
class SendCleanUpEventTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val server = LocalHttpServer()
    private val retrofit = retrofitFor(server)
    private val useCase = SendCleanUpEventUseCase(
        RetrofitLoggingRepository(context, GeneralConfigManager(), RetrofitNetworkManager(), retrofit.create(PutLogsApi::class.java)),
        GetExternalChallengeRepository(GeneralConfigManager(), RetrofitNetworkManager(), retrofit.create(ChallengeService::class.java), "com.app", "1.0"),
        HashCashGenerator(SecureRandom()),
    )

    @After
    fun tearDown() = server.close()

    private fun send(challenge: ProofOfWorkType) =
        runBlocking { useCase.execute(CleanupParams("reset", 3, challenge, "client")) }

    @Test
    fun theCleanUpEventIsSent() {
        server.enqueue(200, """{"challengeId":"none"}""")
        server.enqueue(200)
        assertEquals(UseCaseResult.Success(Unit), send(ProofOfWorkType.HashCash))
        assertEquals("GET /v1/apps/com.app/challenge?target_resource=logs HTTP/1.1", server.requests.take().requestLine)
        val entry = JSONObject(server.requests.take().body).getJSONArray("logEntryBatches").getJSONObject(0)
            .getJSONArray("entries").getJSONObject(0)
        val metadata = JSONObject(entry.getString("data")).getJSONObject("metadata")
        assertEquals("reset" to 3, metadata.getString("reasonCode") to metadata.getInt("returnCode"))
    }

    @Test
    fun eachFailingStepIsNamed() {
        server.enqueue(200, """{"challengeId":"hashcash"}""")
        assertEquals(UseCaseResult.Failure(UseCaseError.ChallengeFailure), send(ProofOfWorkType.HashCash))
        server.enqueue(500)
        assertEquals(UseCaseResult.Failure(UseCaseError.ChallengeFailure), send(ProofOfWorkType.HashCash))
        server.enqueue(503)
        assertEquals(UseCaseResult.Failure(UseCaseError.LogFailure), send(ProofOfWorkType.None))
    }
}
