/*
 * Builder config hook that adds OrbuSandboxOkHttpInterceptor as a network interceptor to each
 * OkHttp builder it receives and does nothing for a null builder.
 */
package com.bytedance.privacy.sandbox.channel.network.interceptor

import com.bytedance.frameworks.baselib.network.http.ok3.impl.OkHttp3Builder

import okhttp3.OkHttpClient

object OrbuOkHttpClientBuilderHook: OkHttp3Builder.BuilderConfigHook {
    override fun addBuilderConfig(builder: OkHttpClient.Builder?) {
        builder?.addNetworkInterceptor(OrbuSandboxOkHttpInterceptor)
    }
}
