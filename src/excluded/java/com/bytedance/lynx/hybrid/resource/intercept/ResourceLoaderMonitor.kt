package com.bytedance.lynx.hybrid.resource.intercept

import com.bytedance.lynx.hybrid.resource.config.TaskConfig

import internal.platform.hybrid.kit.resource.loader.ResourceRequest

/**
 * 作用：在loader通用监控上进行拓展监控
 */
interface ResourceLoaderMonitor {
    /**
     * 在loader流程开始时回调
     */
    fun onLoadStart(request: ResourceRequest, config: TaskConfig)

    /**
     * 在loader流程成功结束时回调
     */
    fun onLoadSuccess(request: ResourceRequest, config: TaskConfig)

    /**
     * 在loader流程失败结束时回调
     */
    fun onLoadFailed(request: ResourceRequest, config: TaskConfig, error: Throwable)
}
