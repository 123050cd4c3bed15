/*
 * Describes the settings for one server. Each omitted field takes the ServerAPIType default,
 * except maxPayloadSizeInBytes.
 */
package ttp.orbu.sdk.configuration.model

import cyvidor.DefaultConfigProvider

data class ServerConfig(
    val name: ServerAPIType,
    val baseUrl: String = name.baseUrl,
    val timeoutInMS: Int = 30000,
    val maxPayloadSizeInBytes: Int? = (DefaultConfigProvider.getConfig(ConfigType.General) as? GeneralConfig)?.serverConfigs?.firstOrNull { it.name == name }?.maxPayloadSizeInBytes,
    val serviceDeferIntervalInSeconds: Int? = name.defaultServiceDeferIntervalInSeconds,
    val apiVersionPathParameter: String? = name.defaultApiVersionPathParameter,
)
