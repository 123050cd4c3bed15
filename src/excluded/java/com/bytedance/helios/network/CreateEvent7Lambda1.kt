/*
 * Parses the captured item as a query string with NetworkUtils.parseQueryParams, then converts the
 * result with NetworkReportManager.convertToListMap.
 */
package com.bytedance.helios.network

import com.bytedance.helios.network.pipeline.NetworkReportManager
import com.bytedance.helios.network.util.NetworkUtils

internal class CreateEvent7Lambda1(private val item: Any?) : () -> Any {
    override fun invoke(): Any {
        // A null or non-String item is parsed as an empty string instead of failing.
        return NetworkReportManager.convertToListMap(NetworkUtils.parseQueryParams(item as? String ?: ""))
    }
}
