/*
 * Passes the captured item, cast to a nullable Map, to NetworkReportManager.convertToListMap when
 * invoked.
 */
package com.bytedance.helios.network

import com.bytedance.helios.network.pipeline.NetworkReportManager

/**
 * A null item is passed on as null, but a non-Map item throws ClassCastException.
 */
internal class CreateEvent13Lambda(private val item: Any?) : () -> Any {
    override fun invoke(): Any {
        return NetworkReportManager.convertToListMap(item as Map<*, *>?)
    }
}
