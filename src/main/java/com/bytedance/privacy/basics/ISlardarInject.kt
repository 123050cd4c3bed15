package com.bytedance.privacy.basics

/**
 * Exception reporting sink; t and message may each be null, as may data keys and values.
 */
interface ISlardarInject {
    /**
     * 【inject】上报Crash异常信息
     * @param t 异常信息
     */
    fun reportException(t: Throwable?, message: String?, isCore: Boolean)

    /**
     * 【inject】上报Crash异常信息
     * @param t 异常信息
     * @param data 上报data
     * @param logType 日志类型
     */
    fun reportException(
        t: Throwable?,
        message: String?,
        isCore: Boolean,
        data: Map<String?, String?>?,
        logType: String,
    )
}
