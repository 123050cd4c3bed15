/*
 * Sends each request to the base URL of the stored server config for serverType, which is looked
 * up again on every call. The path stays, scheme, host and port come from the base URL, and query
 * parameters are rebuilt. A truncated body may be re-posted, and timeoutInMS bounds connect, read
 * and write.
 */
package cyvidor

import java.util.concurrent.TimeUnit

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

import ttp.orbu.sdk.configuration.model.GeneralConfig
import ttp.orbu.sdk.configuration.model.ServerAPIType
import ttp.orbu.sdk.configuration.model.ServerConfig

class StoredServerConfigInterceptor(internal var serverType: ServerAPIType) : SafeInterceptor() {
    val tag: String? = StoredServerConfigInterceptor::class.simpleName

    override fun produceResponse(chain: Interceptor.Chain): Response {
        val config = getStoredServerConfig(serverType)
        val request = chain.request()
        val originalUrl = request.url

        // If baseUrl does not parse, the block below is skipped and the original URL, query
        // included, is kept.
        val apiUrl = config.baseUrl.toHttpUrlOrNull()
        val builder = originalUrl.newBuilder()
            .apply {
                apiUrl?.run {
                    // The bare names scheme and host read the parsed base URL, which is run's
                    // receiver, while the one-argument calls go to the outer builder.
                    scheme(scheme)
                    host(host)

                    if (isNonDefaultPort) {
                        port(port)
                    }

                    // Do migrate query paramters
                    query(null)

                    val keys = originalUrl.queryParameterNames.toList()
                    for (key in keys) {
                        val value = originalUrl.queryParameterValues(key)
                        // Only the first value of each name survives, so a=1&a=2&b=3 becomes
                        // a=1&b=3.
                        addQueryParameter(key, value.firstOrNull())
                    }
                }
            }
            .build()

        val newRequest = request.newBuilder()
            .url(builder)
            .apply {
                // A non-null body is sent with POST whatever the original method was, and null
                // keeps both the original body and method.
                val newBody = truncateBody(request.body, config.maxPayloadSizeInBytes)
                if (newBody != null) {
                    post(newBody)
                }
            }
            .build()

        SdkLogger.logd("intercept -> request: $newRequest", tag)
        return chain
            .withConnectTimeout(config.timeoutInMS, TimeUnit.MILLISECONDS)
            .withReadTimeout(config.timeoutInMS, TimeUnit.MILLISECONDS)
            .withWriteTimeout(config.timeoutInMS, TimeUnit.MILLISECONDS)
            .proceed(newRequest)
    }

    internal fun getStoredServerConfig(type: ServerAPIType): ServerConfig {
        val store = InitializerProvider.getInstance().sessionStore.createReporter()
        // The first entry whose name matches wins; if none matches, ServerConfig(type) is used.
        return (store.get() as GeneralConfig).serverConfigs.find { it.name == type } ?: ServerConfig(type)
    }
}
