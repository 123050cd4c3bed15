/*
 * Carries a configuration payload with its type, numeric version and signature.
 */
package ttp.orbu.sdk.network.model

import androidx.annotation.Keep

@Keep
data class ConfigurationResponse(
    val payload: String,
    val type: String,
    val version: Int,
    val signature: String
)
