// Stand-in for the XBridge SDK core (no registry serves it): a bridge method with typed param and
// result models. The call's data becomes the param model; the answer goes back as
// {"code": 1, "data": result} or {"code": code, "msg": msg}.
package com.bytedance.sdk.xbridge.registry.core.bridgeInterfaces

import com.bytedance.sdk.xbridge.registry.core.IBDXBridgeContext
import com.bytedance.sdk.xbridge.registry.core.IDLXBridgeMethod
import com.bytedance.sdk.xbridge.registry.core.XBridgePlatformType
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel
import com.bytedance.sdk.xbridge.registry.core.utils.XBridgeResultModelArguments
import java.lang.reflect.ParameterizedType

abstract class XCoreIDLBridgeMethod<P : XBaseParamModel, R : XBaseResultModel> : IDLXBridgeMethod {

    private var sdkContext: IBDXBridgeContext? = null

    override fun setBridgeContext(context: IBDXBridgeContext) {
        sdkContext = context
    }

    fun getSDKContext(): IBDXBridgeContext? = sdkContext

    abstract fun handle(params: P, callback: CompletionBlock<R>, type: XBridgePlatformType)

    override fun realHandle(params: Map<String, Any?>, callback: IDLXBridgeMethod.Callback, type: XBridgePlatformType) {
        var superType = javaClass.genericSuperclass
        while (!(superType is ParameterizedType && superType.rawType == XCoreIDLBridgeMethod::class.java)) {
            superType = ((superType as? ParameterizedType)?.rawType as? Class<*> ?: superType as Class<*>).genericSuperclass
        }
        @Suppress("UNCHECKED_CAST")
        val paramType = superType.actualTypeArguments[0] as Class<P>
        val model = try {
            XBridgeResultModelArguments.createModel(paramType, HashMap(params))
        } catch (e: IllegalArgumentException) {
            callback.invoke(mapOf("code" to -3, "msg" to e.message))
            return
        }
        handle(model, object : CompletionBlock<R> {
            override fun onSuccess(result: R, msg: String) {
                callback.invoke(mapOf("code" to 1, "msg" to msg, "data" to result.toMap()))
            }

            override fun onFailure(code: Int, msg: String, data: R?) {
                callback.invoke(mapOf("code" to code, "msg" to msg, "data" to data?.toMap()))
            }
        }, type)
    }
}
