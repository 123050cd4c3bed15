/*
 * Gives each native core entry point a Kotlin wrapper. Each wrapper calls its external function
 * and catches only UnsatisfiedLinkError, raised when the native library or symbol is not linked,
 * and logs it through TeldalixLogger. After that error, isReady and isValidEvent return false and
 * setUp and runTask report an INIT error to their callback. The remaining wrappers just return, so
 * any callback they were given is never called. Other exceptions thrown by native calls are not
 * caught here and reach the caller.
 */
package com.bytedance.pitaya.jniwrapper

import com.bytedance.pitaya.api.PTYPackageCallback
import com.bytedance.pitaya.api.PTYSetupCallback
import com.bytedance.pitaya.api.PTYSocketStateCallback
import com.bytedance.pitaya.api.bean.PTYError
import com.bytedance.pitaya.api.bean.PTYErrorCode
import com.bytedance.pitaya.api.bean.PTYRequestConfig
import com.bytedance.pitaya.api.bean.PTYTaskConfig
import com.bytedance.pitaya.api.bean.PTYTaskData
import com.bytedance.pitaya.inner.api.InnerMessageHandler
import com.bytedance.pitaya.inner.api.TaskResultCallback
import com.bytedance.pitaya.inner.api.bean.SetupInfo
import com.bytedance.pitaya.inner.api.bean.TaskData

import teldalix.sdk.impl.log.TeldalixLogger
import teldalix.sdk.impl.task.data.TaskDataConverter

import org.json.JSONException

internal object TeldalixJNI {
    /**
     * Teldalix 是否已经准备好
     */
    fun isReady(): Boolean {
        // When the native library cannot be linked, Teldalix is reported as not ready.
        return try {
            nativeIsReady()
        } catch (error: UnsatisfiedLinkError) {
            TeldalixLogger.logError(error)
            false
        }
    }

    /**
     * 根据名字获取 Teldalix 的包信息
     */
    fun queryPackage(business: String, callback: PTYPackageCallback) {
        try {
            // On link failure the package callback is not called, so the caller gets no result
            // from this path.
            nativeQueryPackage(business, callback)
        } catch (error: UnsatisfiedLinkError) {
            TeldalixLogger.logError(error)
        }
    }

    /**
     * 请求更新所有业务包
     */
    fun requestUpdateAll() {
        try {
            nativeRequestUpdateAll()
        } catch (error: UnsatisfiedLinkError) {
            TeldalixLogger.logError(error)
        }
    }

    /**
     * 取消注册特定业务的消息处理器
     * @param business 业务名称
     */
    fun unregisterMessageHandler(business: String) {
        return try {
            // Removing a handler for a name that has none is passed straight to native code, and
            // no check is made here.
            nativeUnregisterMessageHandler(business)
        } catch (error: UnsatisfiedLinkError) {
            TeldalixLogger.logError(error)
        }
    }

    /**
     * 初始化 Teldalix 模块
     * @param setupInfo 初始化信息
     * @param callback 初始化成功/失败后的回调函数
     */
    @Throws(JSONException::class)
    fun setUp(setupInfo: SetupInfo, callback: PTYSetupCallback?) {
        // Only UnsatisfiedLinkError is caught here, so a JSONException, as declared, or any other
        // exception from nativeSetUp reaches the caller.
        try {
            nativeSetUp(setupInfo, callback)
        } catch (error: UnsatisfiedLinkError) {
            TeldalixLogger.logError(error)
            // Turns a link failure into an INIT error with a fixed message and no details. A setup
            // that cannot reach native code therefore still ends in a failure result when a
            // callback is given.
            callback?.onResult(false,
                    PTYError(
                            "Core .so file load failed!",
                            PTYErrorCode.INIT.code,
                            PTYErrorCode.INIT.code,
                            null,
                            null
                    ))
        }
    }

    /**
     * 释放 business 业务的算法引擎
     * @param business 业务名称
     */
    fun releaseEngine(business: String) {
        return try {
            nativeReleaseEngine(business)
        } catch (error: UnsatisfiedLinkError) {
            TeldalixLogger.logError(error)
        }
    }

    fun removeAppLogCallback(business: String) {
        return try {
            // The removal is done only on the native side, and nothing is tracked in Kotlin, so a
            // link failure leaves no record beyond the log.
            nativeRemoveAppLogCallback(business)
        } catch (error: UnsatisfiedLinkError) {
            TeldalixLogger.logError(error)
        }
    }

    /**
     * 释放所有算法引擎
     */
    fun releaseAllEngines() {
        return try {
            nativeReleaseAllEngines()
        } catch (error: UnsatisfiedLinkError) {
            TeldalixLogger.logError(error)
        }
    }

    fun socketLog(level: String, content: String) {
        try {
            // The level is passed as a free-form string, and no check is made here.
            nativeSocketLog(level, content)
        } catch (error: UnsatisfiedLinkError) {
            TeldalixLogger.logError(error)
        }
    }

    fun runTask(
            business: String,
            configPTY: PTYTaskConfig,
            data: PTYTaskData?,
            callback: TaskResultCallback?
    ) {
        try {
            // Converts the public PTYTaskData, which may be null, to the inner TaskData before the
            // JNI call. The conversion runs inside the same try.
            nativeRunTask(business, configPTY, TaskDataConverter.toTaskData(data), callback)
        } catch (error: UnsatisfiedLinkError) {
            TeldalixLogger.logError(error)
            // Same INIT error as setUp, with null for the last two result arguments. With a null
            // callback the failure is only logged.
            callback?.onResult(false,
                    PTYError(
                            "Core .so file load failed!",
                            PTYErrorCode.INIT.code,
                            PTYErrorCode.INIT.code,
                            null,
                            null
                    ),
                    null,
                    null
            )
        }
    }

    /**
     * 请求更新指定业务包
     * @param business 业务名称
     * @param config 请求包信息
     * @param callback 请求结果的回调函数
     */
    fun requestUpdate(
            business: String,
            config: PTYRequestConfig?,
            callback: PTYPackageCallback?
    ) = try {
        // Expression body, so the function's value is that of whichever branch runs. Config and
        // callback may both be null and are handed to native code as given.
        nativeRequestUpdate(business, config, callback)
    } catch (error: UnsatisfiedLinkError) {
        TeldalixLogger.logError(error)
    }

    fun downloadPackage(businessName: String, callback: PTYPackageCallback?) = try {
        // As with requestUpdate, a link failure is only logged, and the callback is not called
        // even when one is given.
        nativeDownloadPackage(businessName, callback)
    } catch (error: UnsatisfiedLinkError) {
        TeldalixLogger.logError(error)
    }

    fun connectSocket(socketURL: String, stateCallback: PTYSocketStateCallback) {
        try {
            // The URL is passed as given, and on link failure stateCallback is never called, so no
            // connection state is reported.
            nativeConnectSocket(socketURL, stateCallback)
        } catch (error: UnsatisfiedLinkError) {
            TeldalixLogger.logError(error)
        }
    }

    /**
     * 判断包信息是否有效
     * @param businessName 业务名称
     * @param businessVersion 包版本号
     */
    private external fun nativeIsPackageValid(
            businessName: String,
            businessVersion: String
    ): Boolean

    fun isValidEvent(event: String): Boolean {
        return try {
            // A link failure yields false, so every event counts as invalid until the library
            // links.
            nativeIsValidEvent(event)
        } catch (error: UnsatisfiedLinkError) {
            TeldalixLogger.logError(error)
            false
        }
    }

    fun postNotification(event: Int) {
        try {
            nativePostNotification(event)
        } catch (error: UnsatisfiedLinkError) {
            TeldalixLogger.logError(error)
        }
    }

    fun onEvent(event: String, params: String?) {
        try {
            // Params may be null and are passed to native code as is.
            nativeOnEvent(event, params)
        } catch (error: UnsatisfiedLinkError) {
            TeldalixLogger.logError(error)
        }
    }

    /**
     * 注册特定业务的消息处理器
     * @param business 业务名称
     * @param handler 处理器接口
     */
    fun registerMessageHandler(business: String, handler: InnerMessageHandler) {
        try {
            // Registration happens only on the native side, so after a link failure the handler is
            // simply not registered and the caller is not told.
            nativeRegisterMessageHandler(business, handler)
        } catch (error: UnsatisfiedLinkError) {
            TeldalixLogger.logError(error)
        }
    }

    /**
     * 注册回传运行事件的回调
     * @param business 业务名称
     * @param callback 运行事件回调
     */
    fun registerAppLogCallback(business: String, callback: TaskResultCallback) {
        try {
            // Like registerMessageHandler, a link failure only logs and leaves the callback
            // unregistered.
            nativeRegisterAppLogCallback(business, callback)
        } catch (error: UnsatisfiedLinkError) {
            TeldalixLogger.logError(error)
        }
    }

    /* ======================### Native Interface ###====================== */

    /**
     * native 初始化函数
     */
    private external fun nativeSetUp(info: SetupInfo, callback: PTYSetupCallback?)

    /**
     * External functions bind to native code by class, method name and signature. Renaming one or
     * changing its parameter types makes its calls fail with UnsatisfiedLinkError, which the
     * wrappers then only log.
     */
    private external fun nativeUnregisterMessageHandler(business: String)

    private external fun nativeQueryPackage(business: String, callback: PTYPackageCallback?)

    private external fun nativeRequestUpdateAll()

    private external fun nativeRequestUpdate(
            business: String,
            ptyRequestConfig: PTYRequestConfig?,
            callback: PTYPackageCallback?
    )

    private external fun nativeIsReady(): Boolean

    private external fun nativePostNotification(event: Int)

    private external fun nativeOnEvent(event: String, params: String?)

    private external fun nativeRegisterMessageHandler(
            business: String,
            handler: InnerMessageHandler?
    )

    private external fun nativeRegisterAppLogCallback(business: String, callback: TaskResultCallback?)

    private external fun nativeSocketLog(level: String, content: String)

    private external fun nativeIsValidEvent(event: String): Boolean

    private external fun nativeReleaseEngine(businessName: String)

    private external fun nativeDownloadPackage(
            businessName: String,
            packageCallback: PTYPackageCallback?
    )

    private external fun nativeConnectSocket(
            socketURL: String,
            stateCallback: PTYSocketStateCallback?
    )

    private external fun nativeRemoveAppLogCallback(businessName: String)

    private external fun nativeReleaseAllEngines()

    /**
     * Declared with a nullable config, although runTask always passes a non-null PTYTaskConfig.
     */
    private external fun nativeRunTask(
            business: String,
            ptyTaskConfig: PTYTaskConfig?,
            input: TaskData?,
            callback: TaskResultCallback?
    )
}
