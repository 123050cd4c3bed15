/*
 * Adapts a reflected method that carries a BridgeMethod annotation to the IDLXBridgeMethod
 * interface, taking its name and access level from the annotation. realHandle turns the incoming
 * parameter map into JSON and wraps the caller's callback in a BridgeCallbackContext.
 * BridgeModuleParser then builds the argument array from both, and the method is invoked on target
 * by reflection. Every failure along that path is reported to the caller as an error result
 * instead of being thrown.
 */
package com.ss.android.lynx_core.utils

import android.view.View
import com.bytedance.sdk.bridge.BridgeMethodInfo
import com.bytedance.sdk.bridge.Logger
import com.bytedance.sdk.bridge.annotation.BridgeMethod
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.xbridge.registry.core.IBDXBridgeContext
import com.bytedance.sdk.xbridge.registry.core.IDLXBridgeMethod
import com.bytedance.sdk.xbridge.registry.core.XBridgePlatformType
import com.bytedance.sdk.xbridge.registry.core.model.context.XContextProviderFactory
import java.lang.reflect.Method
import org.json.JSONObject

/**
 * 通过反射调用注解模式的 Bridge 方法，以实现 IDLXBridgeMethod 的接口
 */
class AnnotatedBridgeMethod(
    private val annotation: Annotation,
    private val view: View?,
    private val methodInfo: BridgeMethodInfo,
    private val method: Method,
    private val target: Any
) : IDLXBridgeMethod {

    override val compatibility: IDLXBridgeMethod.Compatibility
        get() = IDLXBridgeMethod.Compatibility.Compatible

    /**
     * Maps the annotation's privilege string to an access level; any other string falls back to
     * the interface's default.
     */
    override val access: IDLXBridgeMethod.Access
        get() =
            when ((annotation as BridgeMethod).privilege) {
                "private" -> IDLXBridgeMethod.Access.PRIVATE
                "public" -> IDLXBridgeMethod.Access.PUBLIC
                "protected" -> IDLXBridgeMethod.Access.PROTECT
                else -> super.access
            }

    override val name: String
        get() = (annotation as BridgeMethod).value

    /**
     * Always true; it is passed as lynxFlag, so BridgeCallbackContext can fall back to a
     * LynxView's context when resolving an activity.
     */
    private val enabled = true

    /**
     * Neither the bridge context nor the provider factory is stored; the adapter works only from
     * its constructor arguments.
     */
    override fun setBridgeContext(IBridgeSdkContext: IBDXBridgeContext) {}

    override fun setProviderFactory(factory: XContextProviderFactory?) {}

    override fun realHandle(
        params: Map<String, Any?>,
        callback: IDLXBridgeMethod.Callback,
        type: XBridgePlatformType
    ) {
        try {
            val requestData = JSONObject(params)
            val functionName = (annotation as BridgeMethod).value
            val context = BridgeCallbackContext(view, callback, functionName, enabled)
            val realParams: Array<Any?> =
                BridgeModuleParser.buildParams(methodInfo, requestData, context)
            val result: Any? = method.invoke(
                target,
                *realParams
            )
            val bridgeResult: BridgeResult? = result as? BridgeResult
            Logger.d(
                "IDLBridgeTransformer",
                "Bridge method [" + (annotation as BridgeMethod).value + "] run successfully."
            )
            // Sync calls are answered here with the returned result. For ASYNC calls, or when the
            // return value is not a BridgeResult (for example null), nothing is sent from this
            // path.
            if (bridgeResult != null && (annotation as BridgeMethod).sync != "ASYNC") {
                context.callback(bridgeResult)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.e(
                "IDLBridgeTransformer",
                "handle Bridge method [" + (annotation as BridgeMethod).value + "] fail, errorInfo = " + e.message
            )
            // A fresh context is built because the failure may come before the one in the try
            // block exists, for example while converting params to JSON.
            BridgeCallbackContext(view, callback, (annotation as BridgeMethod).value, enabled)
                .callback(BridgeResult.createErrorResult(e.message))
        }
    }

}
