/*
 * Small lookups shared by the sandbox code: picking one header value and classifying a domain as
 * third-party or not.
 */
package com.bytedance.privacy.sandbox.channel.network.helper

import com.bytedance.privacy.basics.isNotNullOrEmpty
import com.bytedance.privacy.basics.takeIfNotEmpty
import com.bytedance.privacy.dispatch.utils.DispatchUtils

object NetworkHelper {
    /**
     * Returns the first value for the key that passes isNotNullOrEmpty, and null when the map, the
     * key or every usable value is missing.
     */
    fun getHeadersValue(headers: Map<String, List<String>?>?, key: String): String? {
        headers?.get(key)?.forEach {
            if (it.isNotNullOrEmpty()) {
                return it
            }
        }
        return null
    }

    fun isThirdPartyDomain(domain: String): Boolean? {
        val basicUrl = domain.takeIfNotEmpty()?.let { "https://${it}" }
        return DispatchUtils.isThirdPartyDomain(basicUrl)
    }
}
