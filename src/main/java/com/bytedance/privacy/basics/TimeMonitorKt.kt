/*
 * Runs a block, times it with System.nanoTime, reports the cost with its scene and the device
 * score through TimeMonitor, then returns the block's result.
 */
@file:JvmName("TimeMonitorKt")

package com.bytedance.privacy.basics

inline fun <T> timeCost(scene: TimeMonitor.CostTimeType, block: () -> T): T {
    val startTime = System.nanoTime()
    return block().also {
        // For example, 2,500,000 ns elapsed gives cost_time 2.5.
        val costTime = (System.nanoTime() - startTime) / 1000000.0 //到毫秒
        TimeMonitor.onEvent(
            "ttp_sdk_time_cost",
            hashMapOf(
                "cost_time" to costTime,
                "ttp_sdk_time_cost_scene" to scene,
                "device_score" to TimeMonitor.deviceScore
            )
        )
    }
}
