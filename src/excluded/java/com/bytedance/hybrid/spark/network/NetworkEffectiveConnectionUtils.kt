/*
 * Sends a "networkLevelChange" event with the new level to each SparkContext whose schema param
 * subscribes to it. Callers set currentNetworkLevel first. The notify call stops whenever that
 * field no longer equals its type argument, so a newer change cuts off an older one. Contexts are
 * copied from the global map before any event is sent.
 */
package com.bytedance.hybrid.spark.network

import com.bytedance.forest.utils.ThreadUtils
import com.bytedance.hybrid.spark.SparkContext

import java.util.ConcurrentModificationException
import java.util.LinkedList

import org.json.JSONObject

object NetworkEffectiveConnectionUtils {

    @Volatile
    var currentNetworkLevel: Int? = null

    @Synchronized
    fun notifyViewsNetTypeChanged(type: Int) {
        // A call whose level is already out of date sends nothing.
        if (currentNetworkLevel != type) {
            return
        }
        val params = JSONObject().apply {
            put("networkLevel", type)
        }
        // Copying first means sending events never iterates the shared map.
        val sortedSparkContextList = LinkedList<SparkContext>()
        try {
            SparkContext.globalInstanceMap.values.forEach {
                if (currentNetworkLevel != type) {
                    // This return leaves the whole function, not just the current element, because
                    // forEach is inline.
                    return
                }
                // A value that is not a SparkContext also ends the whole notification.
                val sparkContext = it as? SparkContext ?: return
                sortedSparkContextList.add(sparkContext)
            }
        } catch (e: ConcurrentModificationException) {
            // The instance map changed while being read; try again later.
            ThreadUtils.post {
                notifyViewsNetTypeChanged(type)
            }
            return
        } catch (e: Throwable) {
            // Any other failure drops this notification silently.
            return
        }

        sortedSparkContextList.forEach { sparkContext ->
            if (currentNetworkLevel != type) {
                return
            }
            val schemaParam = sparkContext.getSparkSchemaParam()
            if (schemaParam != null && schemaParam.subscribeNetworkLevel) {
                sparkContext.getEventCenter()?.sendEvent("networkLevelChange", params)
            }
        }
    }
}
