/*
 * Exposes whether the SDK is initialized and whether its initialization is enabled. It also lets
 * callers register and remove ISdkInitObserver listeners.
 */
package com.bytedance.privacy.basics

interface ISdkManager {

    /**
     * 当前SDK是否已初始化
     */
    fun isInitialized(): Boolean

    /**
     * SDK是否启用初始化
     */
    fun isInitEnable(): Boolean

    /**
     * 添加SDK初始化监听器
     */
    fun addInitObserver(observer: ISdkInitObserver)

    /**
     * 移除SDK初始化监听器
     */
    fun removeInitObserver(observer: ISdkInitObserver)

}
