package cyvidor

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ttp.orbu.sdk.Channel
import ttp.orbu.sdk.ITTPOrbuNetworkRequestPayload
import ttp.orbu.sdk.ITTPOrbuRequest
import ttp.orbu.sdk.ITTPOrbuRequestPayload
import ttp.orbu.sdk.ITTPOrbuSDKRequestPayload
import ttp.orbu.sdk.ITTPOrbuSettingsRequestPayload
import ttp.orbu.sdk.ITTPOrbuWebRequestPayload
import ttp.orbu.sdk.requestvalidator.Request

/**
 * An intercepted request (channel, payload, metadata) becomes the [RequestContext] the validator
 * checks.
 */
@RunWith(RobolectricTestRunner::class)
class RequestConverterTest {
    private class Intercepted<T : ITTPOrbuRequestPayload>(
        private val channel: Channel,
        private val payload: T,
        private val metadata: Map<String, String> = mapOf("x-tt-dataflow-id" to "12"),
    ) : ITTPOrbuRequest<T> {
        override fun payload() = payload
        override fun description(): String? = null
        override fun channel() = channel
        override fun metadata() = metadata
    }

    private class Network(private val url: String?) : ITTPOrbuNetworkRequestPayload {
        override fun url() = url
        override fun method() = "POST"
        override fun data() = byteArrayOf(1, 2)
        override fun headers() = mapOf("Cookie" to listOf("a=1"))
    }

    @Test
    fun aNetworkRequestBecomesAnHttpRequestWithItsDataflowId() {
        val context = Intercepted(Channel.NETWORK, Network("https://api.test/v1?q=1")).toRequestWrapper(1_000L)
        assertEquals("network", context.requestType)
        assertEquals(1_000L, context.startTime)
        assertEquals(mapOf("x-tt-dataflow-id" to "12"), context.metadata)
        val http = context.request as Request.Http
        assertEquals(12, http.dataFlowId)
        assertEquals("https://api.test/v1?q=1", http.url)
        assertEquals("POST", http.method)
        assertArrayEquals(byteArrayOf(1, 2), http.body)
        assertEquals(mapOf("Cookie" to listOf("a=1")), http.headers)
    }

    @Test
    fun webHeadersAreSplitIntoValuesAndAMissingDataflowIdStaysNull() {
        val web = object : ITTPOrbuWebRequestPayload {
            override fun url() = "https://web.test/"
            override fun method(): String? = null
            override fun data(): ByteArray? = null
            override fun headers() = mapOf("Accept" to "text/html, application/json")
        }
        val http = Intercepted(Channel.WEB, web, metadata = emptyMap()).toRequestWrapper(0L).request as Request.Http
        assertEquals(null, http.dataFlowId)
        assertEquals(mapOf("Accept" to listOf("text/html", "application/json")), http.headers)
    }

    @Test
    fun aPayloadOfAnotherChannelOrWithoutUrlIsRefused() {
        val sdkPayload = object : ITTPOrbuSDKRequestPayload {
            override fun sdkDescriptor() = "sdk"
            override fun methodName() = "m"
            override fun params(): Map<String, Any?>? = null
        }
        val wrongKind = assertThrows(ValidationException::class.java) {
            Intercepted<ITTPOrbuRequestPayload>(Channel.NETWORK, sdkPayload).toRequestWrapper(0L)
        }
        assertEquals("Unexpected payload type, ITTPOrbuNetworkRequestPayload was expected", wrongKind.message)
        val noUrl = assertThrows(ValidationException::class.java) {
            Intercepted(Channel.NETWORK, Network(null)).toRequestWrapper(0L)
        }
        assertEquals("URL cannot be null", noUrl.message)
    }

    @Test
    fun aSettingsRequestWithoutResponseCarriesAnEmptyOne() {
        val settings = object : ITTPOrbuSettingsRequestPayload {
            override fun settingsResponse(): String? = null
        }
        val request = Intercepted(Channel.SETTINGS, settings).toRequestWrapper(0L).request as Request.Configuration
        assertEquals("", request.config.getString("settingsResponse"))
    }
}
