/*
 * Serializer for the NETWORK channel: copies body bytes, headers, method and URL into
 * TestNetworkPayload, which Gson writes to JSON and reads back to rebuild the request payload.
 */
package com.jalnemex.debug.serializer.imp

import com.google.gson.reflect.TypeToken
import com.jalnemex.debug.gson
import com.jalnemex.debug.serializer.BaseSerializer
import com.ss.android.ugc.aweme.framework.services.annotation.ServiceImpl
import java.util.Arrays
import ttp.orbu.sdk.Channel
import ttp.orbu.sdk.ITTPOrbuNetworkRequestPayload

@ServiceImpl
class NetworkSerializer: BaseSerializer<ITTPOrbuNetworkRequestPayload, NetworkSerializer.TestNetworkPayload>() {

    override fun targetChannel() = Channel.NETWORK

    override fun sandboxPayloadToTestPayload(sandboxPayload: ITTPOrbuNetworkRequestPayload) =
        TestNetworkPayload(
            sandboxPayload.data(),
            sandboxPayload.headers(),
            sandboxPayload.method(),
            sandboxPayload.url()
        )

    /**
     * Returns null when Gson throws, making BaseSerializer.deserialize log the failure and return
     * null.
     */
    override fun stringToTestPayload(string: String) = try {
        gson.fromJson<TestNetworkPayload>(string, object : TypeToken<TestNetworkPayload>() {}.type)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    class TestNetworkPayload(
        private val data: ByteArray?,
        headers: Map<String, List<String>>?,
        private val method: String?,
        private val url: String?
    ): ITTPOrbuNetworkRequestPayload {
        private val headers = headers

        override fun data() = data

        override fun headers() = headers

        override fun method() = method

        override fun url() = url

        override fun toString(): String {
            // Arrays.toString prints the byte values, e.g. [1, 2], instead of the array's identity
            // string; a null body prints null.
            return "(data=${data?.let { Arrays.toString(it) }}, " +
                    "headers=$headers, " +
                    "method=$method, " +
                    "url=$url)"
        }
    }
}
