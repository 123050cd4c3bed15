/*
 * Keeps one data processor per platform type in a process-wide map, where it can be registered,
 * looked up and removed.
 */
package com.bytedance.sdk.xbridge.registry.core_api

import com.bytedance.sdk.xbridge.registry.core.XBridgePlatformType
import com.bytedance.sdk.xbridge.registry.core.api.IPlatformDataProcessor

/**
 * 平台数据解析持有者
 * 缓存存储已经注册的平台数据解析器
 */
internal object XBridgePlatformDataProcessorHolder {

    /**
     * 已注册的平台解析器,注册的解析器会缓存到这里面
     */
    private val platformDataProcessorMap =
        mutableMapOf<XBridgePlatformType, IPlatformDataProcessor<*>>()

    @JvmStatic
    fun getPlatformDataProcessor(platform: XBridgePlatformType): IPlatformDataProcessor<*>? {
        // Returns null for a platform that has nothing registered.
        return platformDataProcessorMap[platform]
    }

    @JvmStatic
    fun registerPlatformDataProcessor(
        platform: XBridgePlatformType,
        platformDataProcessor: IPlatformDataProcessor<*>
    ) {
        // A second registration for the same platform replaces the first one.
        platformDataProcessorMap[platform] = platformDataProcessor
    }

    @JvmStatic
    fun unregisterPlatformDataProcessor(
        platform: XBridgePlatformType,
    ) {
        // Removing a platform that was never registered has no effect.
        platformDataProcessorMap.remove(platform)
    }
}
