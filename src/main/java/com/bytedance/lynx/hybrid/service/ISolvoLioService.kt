package com.bytedance.lynx.hybrid.service

import java.util.concurrent.ExecutorService

import org.json.JSONObject

/**
 * 所有Bridge相关的service
 */
interface ISolvoLioService : IBridgeStatusObserver, IWebViewStatusListener {

    /**
     * 设置动态JSB注册回调
     */
    fun setBridgeRegister(registry: IBridgeRegistry)

    /**
     * 发送JSB事件
     */
    fun sendEvent(name: String, params: JSONObject)

    /**
     * 设置Hybrid方法可以运行的后台线程池
     */
    fun setBridgeRunInBackGroundExecutor(customExecutors: ExecutorService)
}
