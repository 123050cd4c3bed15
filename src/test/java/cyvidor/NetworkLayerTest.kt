package cyvidor

import java.io.IOException
import java.net.UnknownHostException
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ttp.orbu.sdk.app.domain.usecase.TTPError
import ttp.orbu.sdk.app.domain.usecase.TTPResult
import ttp.orbu.sdk.configuration.model.ServerAPIType
import ttp.orbu.sdk.configuration.model.ServerConfig
import ttp.orbu.sdk.constants.TTPErrorCode

/**
 * How the SDK's HTTP calls are sent (server config, throttling) and how their outcomes become
 * [TTPResult]s. No request leaves the machine: a last interceptor plays the server.
 */
class NetworkLayerTest {

    /** Answers every request with [code] and records the requests it saw. */
    private class FakeServer(var code: Int = 200) : Interceptor {
        val seen = mutableListOf<Request>()
        override fun intercept(chain: Interceptor.Chain): Response {
            seen += chain.request()
            return Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                .code(code).message("fake").body("ok".toResponseBody(null)).build()
        }
    }

    private fun call(client: OkHttpClient, url: String): Response =
        client.newCall(Request.Builder().url(url).build()).execute().also { it.close() }

    @Test
    fun executorMapsResponsesAndFailuresToResults() = runBlocking {
        val executor = NetworkExecutor()
        val okBody = retrofit2.Response.success("body", okhttp3.Headers.headersOf("ETag", "v1"))
        assertEquals(TTPResult.Success("body", mapOf("etag" to listOf("v1"))), executor.executeRequest { okBody })
        assertEquals(
            TTPResult.Error(TTPError(TTPErrorCode.Unknown)),
            executor.executeRequest { retrofit2.Response.success<String>(null) },
        )

        val notFound = executor.executeRequest<String> { retrofit2.Response.error(404, "missing".toResponseBody(null)) }
        assertEquals(TTPError(TTPErrorCode.NotFound, "missing"), (notFound as TTPResult.Error).error)
        val teapot = executor.executeRequest<String> { retrofit2.Response.error(418, "".toResponseBody(null)) }
        assertEquals(TTPErrorCode.Unknown, (teapot as TTPResult.Error).error.code)

        assertEquals(TTPErrorCode.UnknownHostException, (executor.executeRequest<String> { throw UnknownHostException("h") } as TTPResult.Error).error.code)
        assertEquals(TTPErrorCode.IOException, (executor.executeRequest<String> { throw IOException("io") } as TTPResult.Error).error.code)
        assertEquals(TTPErrorCode.Exception, (executor.executeRequest<String> { throw IllegalStateException("x") } as TTPResult.Error).error.code)
    }

    private class FixedServers(vararg configs: ServerConfig) : ServerConfigStore {
        private val byType = configs.associateBy { it.name }.toMutableMap()
        override fun getServerConfig(apiType: ServerAPIType) = byType.getValue(apiType)
        override fun setServerConfigs(configs: List<ServerConfig>) = Unit
        override fun setServerConfig(config: ServerConfig) = Unit
    }

    @Test
    fun callsGoToTheConfiguredServerOfTheirApiType() {
        val servers = FixedServers(
            ServerConfig(ServerAPIType.LOGGING, baseUrl = "https://logs.test/", maxPayloadSizeInBytes = null),
        )
        val server = FakeServer()
        val client = OkHttpClient.Builder()
            .addInterceptor(ServerConfigInterceptor(ServerAPIType.LOGGING, servers, useTestLogId = true))
            .addInterceptor(server)
            .build()

        call(client, "https://placeholder.test/v1/logs?logId=prod1&app=a")
        assertEquals("https://logs.test/v1/logs?logId=testLogId1&app=a", server.seen.single().url.toString())
        // an encoded ampersand in a value stays encoded
        call(client, "https://placeholder.test/v1/logs?logId=prod1&q=a%26b")
        assertEquals("https://logs.test/v1/logs?logId=testLogId1&q=a%26b", server.seen.last().url.toString())
    }

    @Test
    fun throttlingAnswersLocallyAfterRateLimitsAndForGoodAfterForbidden() {
        val server = FakeServer(code = 429)
        val client = OkHttpClient.Builder().addInterceptor(ThrottleInterceptor()).addInterceptor(server).build()

        assertEquals(429, call(client, "https://api.test/a").code)
        // A 429 costs ten calls that are answered without reaching the server.
        server.code = 200
        repeat(10) { assertEquals(TTPErrorCode.RequestThrottledInternally.value, call(client, "https://api.test/a").code) }
        assertEquals(200, call(client, "https://api.test/a").code)
        assertEquals(2, server.seen.size)

        server.code = 403
        assertEquals(403, call(client, "https://api.test/a").code)
        server.code = 200
        repeat(3) { assertEquals(TTPErrorCode.RequestThrottledInternally.value, call(client, "https://api.test/a").code) }
        assertEquals(3, server.seen.size)
    }

    @Test
    fun anInterceptorFailureBecomesAnInterceptorExceptionResponse() {
        val failing = object : SafeInterceptor() {
            override fun produceResponse(chain: Interceptor.Chain): Response = throw IllegalStateException("broken")
        }
        val client = OkHttpClient.Builder().addInterceptor(failing).addInterceptor(FakeServer()).build()
        val response = call(client, "https://api.test/a")
        assertEquals(TTPErrorCode.InterceptorException.value, response.code)
        assertTrue(response.message == "InterceptorException")
    }
}
