package com.bytedance.pitaya.api

import android.content.Context

import internal.platform.pitaya.api.config.PTYSetupInfo

import org.json.JSONException

/**
 * 整个 SDK对外的交互接口
 */
interface ITeldalix {
    /**
     * 初始化
     *
     * @param context 安卓上下文
     * @param info 配置信息
     * @param callback 初始化结果回调
     */
    @Throws(JSONException::class)
    fun setup(context: Context, info: PTYSetupInfo, callback: PTYSetupCallback?)

    /**
     * 检查是否初始化成功
     *
     * @return 是否初始化成功
     */
    fun isReady(): Boolean

    /**
     * 连接socket
     *
     * @param socketURL 连接的url
     * @param stateCallback 连接状态回调
     */
    fun connectSocket(socketURL: String, stateCallback: PTYSocketStateCallback)

    /**
     * applog事件上报
     *
     * @param eventName 事件名
     * @param extParams json格式扩展参数
     */
    fun onAppLogEvent(eventName: String, extParams: String?)
}
