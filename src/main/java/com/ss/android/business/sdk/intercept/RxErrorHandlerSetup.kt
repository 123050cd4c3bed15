/*
 * Each call installs a new ErrorConsumer built around SetErrorHandlerLogger as
 * RxErrorHandler.onErrorHandler.
 */
package com.ss.android.business.sdk.intercept

import app.rxerror.RxErrorHandler

/**
 * RxErrorHandler 设置操作
 * 设置自定义错误处理器，结合日志记录和异常上报
 */
internal object RxErrorHandlerSetup : () -> Unit {
    override fun invoke() {
        setErrorHandler()
    }
    
    private fun setErrorHandler() {
        RxErrorHandler.onErrorHandler = ErrorConsumer(SetErrorHandlerLogger)
    }
}
