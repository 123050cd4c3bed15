/*
 * Parses the captured item as a query string with NetworkUtils.parseQueryParameters when invoked.
 */
package com.bytedance.helios.network

import com.bytedance.helios.network.util.NetworkUtils

internal class QueryParametersParser(private val item: Any?) : () -> Any {
    override fun invoke(): Any {
        // A null or non-String item is parsed as an empty string.
        return NetworkUtils.parseQueryParameters(item as? String ?: "")
    }
}
