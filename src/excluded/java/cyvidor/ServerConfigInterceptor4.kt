package cyvidor

import okhttp3.Interceptor
import okhttp3.Response

import ttp.orbu.sdk.configuration.model.GeneralConfig

internal class ServerConfigInterceptor (
    private val appVersion: String,
    private var experimentGroup: String,
    private val osVersion: String,
    private val ttpVersion: String
) : SafeInterceptor() {
    private val currentVersion
        get() = (InitializerProvider.instance.generalConfigRepository.get() as GeneralConfig).version.toString()

    override fun produceResponse(chain: Interceptor.Chain): Response {
        val request = chain.request()

        val urlBuilder = request.url.newBuilder()
        urlBuilder.a("app_version", appVersion)
        urlBuilder.a("platform", "android")
        urlBuilder.a("os_version", osVersion)
        urlBuilder.a("ttp_version", ttpVersion)
        urlBuilder.a("current_version", currentVersion)

        // A blank group adds no parameter. Otherwise the surrounding whitespace is trimmed first.
        if (experimentGroup.isNotBlank()) {
            urlBuilder.a("experiment_group", experimentGroup.trim())
        }
        val url = urlBuilder.build()

        // Only the URL is replaced. The method, headers and body come from the original request.
        val builder = request.newBuilder()
        builder.url(url)

        val newRequest = builder.build()

        Logger.logd("ServerConfigInterceptor - request: $newRequest")

        val response = chain.proceed(newRequest)

        return response
    }
}
