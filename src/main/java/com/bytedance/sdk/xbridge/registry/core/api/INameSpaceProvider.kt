package com.bytedance.sdk.xbridge.registry.core.api

/**
 * Provides the namespace of a cross-platform bridge
 * 提供跨平台Bridge所属命名空间的接口
 */
interface INameSpaceProvider {
    /**
     * 获取当前数据作用域
     *
     * @return 数据作用域字符串
     */
    fun getNameSpace(): String
}
