/*
 * Adds client metadata to each outgoing request's URL as query parameters, then sends the request
 * on. When the server answers with a 4xx status, it resets the stored CONFIGURATION server's base
 * URL to the one in the default general config. The response is returned unchanged either way. The
 * parameters are read on every request, so a setCurrentVersion call affects all later requests.
 */
package cyvidor

import okhttp3.Interceptor
import okhttp3.Response
import ttp.orbu.sdk.configuration.model.ConfigType
import ttp.orbu.sdk.configuration.model.GeneralConfig
import ttp.orbu.sdk.configuration.model.ServerAPIType

class ConfigurationInterceptor(
    val configurationParams: ConfigurationParams,
    val serverConfigManager: ServerConfigStore
) : SafeInterceptor() {

    override fun produceResponse(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestBuilder = request.url.newBuilder()

        requestBuilder.addQueryParameter("app_version", configurationParams.appVersion)
        requestBuilder.addQueryParameter("platform", configurationParams.platform)
        requestBuilder.addQueryParameter("os_version", configurationParams.osVersion)
        requestBuilder.addQueryParameter("ttp_version", configurationParams.ttpVersion)
        requestBuilder.addQueryParameter("current_version", configurationParams.currentVersion)
        // experiment_group is sent only when it is non-null and not blank after trimming; for
        // example, "  " is skipped.
        configurationParams.experimentGroup?.let {
            if (it.trim().isNotEmpty()) requestBuilder.addQueryParameter("experiment_group", configurationParams.experimentGroup)
        }
        val newRequest = request.newBuilder()
            .url(requestBuilder.build())
            .build()
        SdkLogger.logd(message = "ServerConfigInterceptor - request: $newRequest")

        val response = chain.proceed(newRequest)

        // Only codes 400 to 499 trigger the reset; success and 5xx responses pass through with no
        // side effect.
        when (response.code) {
            in 400..499 -> {
                val generalConfig = DefaultConfigProvider.getConfig(ConfigType.General) as? GeneralConfig
                // If the default config is not a GeneralConfig, or it has no CONFIGURATION entry,
                // nothing in the store changes.
                val configurationServer = generalConfig?.let { config ->
                    config.serverConfigs.firstOrNull { it.name == ServerAPIType.CONFIGURATION }
                }
                configurationServer?.let {
                    val serverConfig = serverConfigManager.getServerConfig(ServerAPIType.CONFIGURATION)
                    // The stored config keeps every field except baseUrl.
                    serverConfigManager.setServerConfig(serverConfig.copy(baseUrl = it.baseUrl))
                }
            }
        }

        return response
    }

    fun setCurrentVersion(currentVersion: String) {
        configurationParams.currentVersion = currentVersion
    }
}
