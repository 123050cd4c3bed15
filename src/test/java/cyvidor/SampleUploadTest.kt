package cyvidor

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import java.io.File
import java.util.Base64
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ttp.orbu.sdk.app.domain.usecase.TTPResult
import ttp.orbu.sdk.constants.TTPErrorCode

/**
 * A sample goes to the sampling server as a multipart upload; it stays on disk until it is sent.
 */
@RunWith(RobolectricTestRunner::class)
class SampleUploadTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val server = LocalHttpServer()
    private val repository = RetrofitSamplingRepository(
        RetrofitNetworkManager(),
        retrofitFor(server).create(SampleApi::class.java),
        context,
        ServerConfigRepository(GeneralConfigManager().getGeneralConfig()),
        "com.app",
    )

    @After
    fun tearDown() = server.close()

    @Test
    fun aSampleIsUploadedWithItsHeadersAndThenRemoved() = runBlocking {
        server.enqueue(200)
        val result = repository.putSample("s1", "sample".toByteArray(), "bucket-7", mapOf("challenge_id" to "c"))
        assertEquals(TTPResult.Success(Unit, result.let { (it as TTPResult.Success).headers }), result)
        assertFalse(File(context.filesDir, "s1").exists())
        val request = server.requests.take()
        assertEquals("POST /v1/apps/com.app/sample?masBucketId=bucket-7 HTTP/1.1", request.requestLine)
        assertEquals("s1", request.headers["client-generated-id"])
        assertEquals("c", request.headers["challenge_id"])
        assertTrue(request.body.contains(Base64.getMimeEncoder().encodeToString("sample".toByteArray())))
    }

    @Test
    fun aSampleTheServerRefusesStaysOnDisk() = runBlocking {
        server.enqueue(500)
        val result = repository.putSample("s2", "sample".toByteArray(), "bucket-7", emptyMap())
        assertEquals(TTPErrorCode.InternalServer, (result as TTPResult.Error).error.code)
        assertTrue(File(context.filesDir, "s2").exists())
    }
}
