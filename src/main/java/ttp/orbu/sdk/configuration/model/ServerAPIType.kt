/*
 * Lists the server APIs, each with a lookup key, a base URL and optional defaults for the defer
 * interval and the API version path segment. Only CONFIGURATION sets a defer interval, and PKI and
 * CONFIGURATION set no version segment. safeValueOf looks up an entry by constant name, not by the
 * key field.
 */
package ttp.orbu.sdk.configuration.model

import java.util.Locale

enum class ServerAPIType(
    val key: String,
    val baseUrl: String,
    val defaultServiceDeferIntervalInSeconds: Int? = null,
    val defaultApiVersionPathParameter: String? = null,
) {
    LOGGING(
        key = "logging",
        baseUrl = "https://service-gateway.example/",
        defaultApiVersionPathParameter = "v1"
    ),
    SAMPLING(
        key = "sampling",
        baseUrl = "https://service-gateway.example/",
        defaultApiVersionPathParameter = "v1"
    ),
    CONFIGURATION(
        key = "configuration",
        baseUrl = "https://remote-settings.example/",
        defaultServiceDeferIntervalInSeconds = DEFAULT_SERVICE_DEFER_INTERVAL_IN_SECONDS
    ),
    PKI(
        key = "pki",
        baseUrl = "https://service-gateway.example/"
    ),
    CHALLENGE(
        key = "challenge",
        baseUrl = "https://service-gateway.example/",
        defaultApiVersionPathParameter = "v1"
    );

    companion object {
        fun safeValueOf(key: String?): ServerAPIType? {
            return try {
                // Upper-cases the string in Locale.US so that locale-specific case rules cannot
                // change the name; for example, "sampling" becomes SAMPLING. Null or unknown input
                // makes valueOf throw, and the catch returns null instead.
                valueOf(key?.uppercase(Locale.US) ?: "")
            } catch (throwable: Throwable) {
                null
            }
        }
    }
}
