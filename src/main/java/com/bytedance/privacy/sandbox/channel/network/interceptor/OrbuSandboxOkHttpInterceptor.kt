/*
 * OkHttp network interceptor that sends each outgoing request to TTKOrbu before it proceeds. When
 * the sandbox is off or the network channel has not been initialised, the request passes through
 * untouched. Otherwise the dataflow id header is moved into tracker data and removed from the
 * forwarded request. A blocking answer becomes an IOException, so OkHttp reports the call as
 * failed.
 */
package com.bytedance.privacy.sandbox.channel.network.interceptor

import androidx.annotation.Keep

import com.bytedance.privacy.dispatch.api.intercept.NetWorkTypeEnum
import com.bytedance.privacy.sandbox.SandboxManager
import com.bytedance.privacy.sandbox.channel.network.NetworkManager
import com.jalnemex.core.TTKOrbu
import com.jalnemex.core.adapter.TTKNetworkRequest
import com.jalnemex.core.adapter.isBlock

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

@Keep
object OrbuSandboxOkHttpInterceptor: Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        if (!NetworkManager.sandboxNetworkEnable() || !NetworkManager.hasInitNetworkChannel.get()) {
            return chain.proceed(chain.request())
        }

        val originRequest = chain.request()
        val dfid = originRequest.header("x-tt-dataflow-id")

        // The dataflow id goes into tracker data only when present and non-empty. Every request
        // here is tagged MELVEREN.
        val trackerExtraData: MutableMap<String, String> =
            if (dfid.isNullOrEmpty()) mutableMapOf() else mutableMapOf("x-tt-dataflow-id" to dfid)
        trackerExtraData["meta_data_network_type"] = NetWorkTypeEnum.MELVEREN.name

        // TTKOrbu sees this stripped request, and it is also the one that is sent on, so the id
        // header is not forwarded from this interceptor.
        val request = originRequest.newBuilder().removeHeader("x-tt-dataflow-id").build()

        val url = request.url.toString()
        val headers = request.headers.toMultimap().toMutableListMap()
        // Body text comes from the x-tt-sandbox-body header, and the real request body is not
        // read.
        val bodyString = request.header("x-tt-sandbox-body")
        val body = bodyString?.toByteArray(Charsets.UTF_8)
        var response: com.jalnemex.core.adapter.TTKResponse? = null
        try {
            val orbu101Request = TTKNetworkRequest(
                url = url,
                method = request.method,
                headers = headers,
                body = body,
                trackerExtraData = trackerExtraData
            )
            response = TTKOrbu.shouldInterceptTTKRequest(orbu101Request)
        } catch (e: Exception) {
            SandboxManager.config?.log?.e(TAG, "OrbuSandboxOkHttpInterceptor intercept: $e, $url")
        }

        // When the check threw, response is null and is still passed to isBlock; the request
        // proceeds unless isBlock reports a block.
        if (response.isBlock()) {
            throw IOException("request is blocked\n error code is ${response?.statusCode}:${response?.description} ")
        }

        return chain.proceed(request)
    }

    /**
     * Copies each header value list into a new mutable list, so the request's own header multimap
     * is not handed out for change.
     */
    private fun Map<String, List<String>>.toMutableListMap(): Map<String, List<String>> {
        return mutableMapOf<String, List<String>>().apply {
            this@toMutableListMap.forEach { e ->
                put(e.key, e.value.toMutableList())
            }
        }
    }


    private const val TAG = "Sandbox_LOG-OrbuSandboxOkHttpInterceptor"
}
