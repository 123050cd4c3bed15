/*
 * Takes the "header" entry of the captured network info map and converts it with
 * NetworkReportManager.convertToListMap.
 */
package com.bytedance.helios.network

import com.bytedance.helios.network.pipeline.NetworkReportManager

internal class OnTrafficLambda1(private val networkInfo: Map<String, Any>) : () -> Any {
    override fun invoke(): Any {
        // A missing "header" key passes null, but a non-Map value throws ClassCastException.
        return NetworkReportManager.convertToListMap(networkInfo["header"] as Map<*, *>?)
    }
}
