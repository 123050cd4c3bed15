/*
 * Routes network-client creation, header lookup, request checks and domain classification through
 * the sandbox. build installs the OkHttp builder hook before it builds a client. If that throws,
 * build falls back to an InterceptBuilder dispatch, which either returns an intercepted client or
 * builds one directly. The other methods work only when NetworkManager.sandboxNetworkEnable() is
 * true. They catch Exception, log it under TAG and return a default value instead of throwing.
 */
package com.bytedance.privacy.sandbox.channel.network.hook

import abtest.AbTestSetting

import ai.ApiCallInfo
import ai.InterceptBuilder

import com.bytedance.frameworks.baselib.network.http.ok3.impl.OkHttp3Builder
import com.bytedance.privacy.sandbox.SandboxManager
import com.bytedance.privacy.sandbox.channel.network.GlobalNetworkMonitor
import com.bytedance.privacy.sandbox.channel.network.NetworkManager
import com.bytedance.privacy.sandbox.channel.network.helper.NetworkHelper
import com.bytedance.privacy.sandbox.channel.network.interceptor.OrbuOkHttpClientBuilderHook
import com.jalnemex.core.adapter.TTKResponse
import com.jalnemex.core.api.ITTKOrbuRequest
import com.jalnemex.core.api.ITTKOrbuRequestPayload

import okhttp3.OkHttpClient
import okhttp3.OkHttpClient.Builder

object NetworkLancet {
    fun build(init: Boolean): OkHttpClient {
        return try {
            // The hook is set before build so that it is in place for this client;
            // OrbuOkHttpClientBuilderHook adds OrbuSandboxOkHttpInterceptor as a network
            // interceptor to each builder it is given.
            OkHttp3Builder.builderConfigHook = OrbuOkHttpClientBuilderHook
            AbTestSetting.fetchAnswer
            Builder().build()
        } catch (e: Exception) {
            SandboxManager.config?.log?.e(TAG, "OkHttp3Builder.build error: $e")
            e.printStackTrace()
            // In the fallback path a fresh Builder goes through the intercept dispatch, which may
            // hand back its own client instead of building one.
            val builder = Builder()
            `com_bytedance_privacy_sandbox_channel_network_hook_NetworkLancet_okhttp3_OkHttpClient$Builder_build`(
                builder,
                "dzBzEgAjS8/YVFkiQFyUdB4SbAK2yJGvjH+jjKf8xtQ7xV6ItqdBSYouE4yb+apO6yl1r0Hdd7q9YH5d4rl4dw=="
            )
        }
    }

    fun getTNCRequestHeader(): Map<String, String>? {
        // Starts as null and becomes an empty map, so with the sandbox on the result holds only
        // x-tt-dataflow-id. With it off the empty map is returned, and an exception before the
        // assignment returns null.
        var originalHeaders: Map<String, String>? = null
        try {
            AbTestSetting.fetchAnswer
            originalHeaders = mutableMapOf<String, String>()
            if (NetworkManager.sandboxNetworkEnable()) {
                val newHeaders = HashMap<String, String>()
                originalHeaders.forEach {
                    newHeaders[it.key] = it.value
                }
                newHeaders["x-tt-dataflow-id"] = "738197762"
                SandboxManager.config?.log?.d(
                    TAG,
                    "getTNCRequestHeader: newHeaders=$newHeaders"
                )
                return newHeaders
            }
        } catch (e: Exception) {
            SandboxManager.config?.log?.e(TAG, "getTNCRequestHeader error: $e")
            e.printStackTrace()
        }
        return originalHeaders
    }

    fun <T : ITTKOrbuRequestPayload> shouldInterceptTTKRequest(request: ITTKOrbuRequest<out T>): com.jalnemex.core.adapter.TTKResponse? {
        var response: TTKResponse? = null
        try {
            AbTestSetting.fetchAnswer
            // A new empty TTKResponse is returned whether or not the sandbox is on; when it is on,
            // the monitor receives the request together with that same response object.
            response = TTKResponse()
            if (NetworkManager.sandboxNetworkEnable()) {
                GlobalNetworkMonitor.onNonMelveRenEvent(request, response)
            }
        } catch (e: Exception) {
            SandboxManager.config?.log?.e(TAG, "shouldInterceptTTKRequest error: $e")
            e.printStackTrace()
        }
        return response
    }

    @JvmStatic
    fun `com_bytedance_privacy_sandbox_channel_network_hook_NetworkLancet_okhttp3_OkHttpClient$Builder_build`(
        builder: Builder,
        lancetAnchor: String
    ): OkHttpClient {
        // Id 400100 and the target okhttp3/OkHttpClient$Builder.build identify this call site to
        // the intercept dispatch, and lancetAnchor travels inside ApiCallInfo.
        val result = InterceptBuilder()
            .intercept(
                id = 400100,
                targetClassName = "okhttp3/OkHttpClient\$Builder",
                targetMethodName = "build",
                self = builder,
                keys = arrayOf(),
                invokeTypeName = "okhttp3.OkHttpClient",
                info = ApiCallInfo(lancetAnchor)
            )

        // An intercepted result is cast to OkHttpClient, so any other return type ends in a
        // ClassCastException here.
        return if (result.intercepted) {
            result.returnValue as OkHttpClient
        } else {
            builder.build()
        }
    }

    @JvmStatic
    fun domainIdentityRecognize(domain: String): String? {
        try {
            if (NetworkManager.sandboxNetworkEnable()) {
                // The three-state answer maps as follows: true gives bd_3rd, false gives tt_1st,
                // and null, as for an empty domain in NetworkHelper, stays null.
                return NetworkHelper.isThirdPartyDomain(domain)?.let { isThirdParty ->
                    if (isThirdParty) {
                        "bd_3rd"
                    } else {
                        "tt_1st"
                    }
                }
            }
        } catch (e: Exception) {
            SandboxManager.config?.log?.e(TAG, "domainIdentityRecognize error: $e")
            e.printStackTrace()
        }
        return null
    }


    private const val TAG = "Sandbox_LOG-NetworkLancet"
}
