/*
 * Redirects each outgoing request to the base URL of the server configured for its API type,
 * keeping the raw path and query. It then applies that server's timeout to connect, read and write
 * before proceeding. When useTestLogId is set, every logId query value is replaced with a fixed
 * test value.
 */
package cyvidor

import java.net.URI
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.Response
import ttp.orbu.sdk.configuration.model.ServerAPIType

class ServerConfigInterceptor(
    private val serverType: ServerAPIType,
    private val serverConfigManager: ServerConfigStore,
    private val useTestLogId: Boolean = false
) : SafeInterceptor() {

    override fun produceResponse(chain: Interceptor.Chain): Response {
        // The configuration is fetched on every intercepted request rather than held in a field.
        val serverConfig = serverConfigManager.getServerConfig(serverType)
        var request = chain.request()

        val path = request.url.toUri().rawPath
        val queryParam = request.url.toUri().rawQuery
        val url = if (null != queryParam) {
            // The fold rewrites the raw query text once per logId value: for example, logId=abc
            // becomes logId=testLogId1.
            val encQuery =
                if (useTestLogId) request.url.queryParameterValues("logId").fold(queryParam) { acc, paramVal ->
                    acc.replace("logId=$paramVal", "logId=testLogId1")
                } else queryParam
            URI.create("${serverConfig.baseUrl}/$path?$encQuery").normalize()
        } else {
            URI.create("${serverConfig.baseUrl}/$path").normalize()
        }

        // newBuilder keeps the method, headers and body of the original request, and only the URL
        // is swapped.
        request = request.newBuilder().url(url.toString()).build()

        SdkLogger.logd("ServerConfigInterceptor - request: $request")
        SdkLogger.logd("ServerConfigInterceptor - headers: ${request.headers}")

        val timeOutInMs = serverConfig.timeoutInMS
        // These timeouts apply to this chain call only: for example, timeoutInMS 5000 gives 5000
        // ms each for connect, read and write.
        return chain.withConnectTimeout(timeOutInMs, TimeUnit.MILLISECONDS)
            .withReadTimeout(timeOutInMs, TimeUnit.MILLISECONDS)
            .withWriteTimeout(timeOutInMs, TimeUnit.MILLISECONDS)
            .proceed(request)
    }
}
