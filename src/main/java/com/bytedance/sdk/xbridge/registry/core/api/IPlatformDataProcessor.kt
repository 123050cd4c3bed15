package com.bytedance.sdk.xbridge.registry.core.api

import com.bytedance.sdk.xbridge.registry.core.IDLXBridgeMethod
import com.bytedance.sdk.xbridge.registry.core.XBridgePlatformType
import com.bytedance.sdk.xbridge.registry.core.exception.IllegalInputParamException

/**
 * 支持在平台特定数据与跨平台数据之间进行转换
 *
 * Supports converting between platform-specific data and cross-platform data
 *
 * @param Data - 需要兼容的平台特定数据类型
 * @param Data - The platform-specific data type to be compatible
 */

interface IPlatformDataProcessor<Data> {
    /**
     * 当前的数据处理器是否处理这个平台类型
     *
     * @param platformType -  平台类型
     */
    fun matchPlatformType(platformType: XBridgePlatformType): Boolean
    /**
     * 将跨平台数据结构的Map转换为平台特定数据
     *
     * @param params -  跨平台数据结构的Map
     * @param clazz -  跨平台Bridge的方法, 如果转换时依赖的是这个类里声明的数据类型和期望，请善用这个参数
     *
     * @return 映射后的平台特定数据
     */
    fun transformMapToPlatformData(params: Map<String, Any>, clazz: Class<out IDLXBridgeMethod>): Data

    /**
     * 将平台特定数据转换为跨平台数据结构的Map
     *
     * @param params -  原始的平台特定数据
     * @param clazz -  跨平台Bridge的方法, 如果转换时依赖的是这个类里声明的数据类型和期望，请善用这个参数
     *
     * @return 映射后跨平台数据结构的映射的Map
     */
    @Throws(IllegalInputParamException::class)
    fun transformPlatformDataToMap(params: Data, clazz: Class<out IDLXBridgeMethod> ): Map<String, Any>
}
