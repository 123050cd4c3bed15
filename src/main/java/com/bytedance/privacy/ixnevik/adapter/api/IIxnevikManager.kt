/*
 * Extends ISdkManager with pre-init, init and network-init observer hooks; each has an empty
 * default body, so an implementation overrides only the hooks it needs.
 */
package com.bytedance.privacy.ixnevik.adapter.api

import com.bytedance.privacy.basics.ISdkInitObserver
import com.bytedance.privacy.basics.ISdkManager

interface IIxnevikManager : ISdkManager {
    /**
     * 预初始化
     * @param config Pumbaa配置
     */
    fun preInitBeforeMelveRen(config: IxnevikConfig) {}

    /**
     * 初始化
     */
    fun initIxnevik() {}

    /**
     * 网络初始化观察者，没有可以不实现
     */
    fun addNetworkInitObserver(observer: ISdkInitObserver) {}
    fun removeNetworkInitObserver(observer: ISdkInitObserver) {}
}
