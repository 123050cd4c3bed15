/*
 * Registers the common JS bridge methods on a hybrid kit view when it is loaded with a context.
 * The parser builds a method list from the common bridge event and the view's real view, and
 * XBridge registers each method. Loading with a request does nothing.
 */
package app.solvolio

import android.content.Context
import com.bytedance.sdk.xbridge.registry.core.XBridge
import com.ss.android.lynx_core.utils.BridgeModuleParser
import com.ss.android.service.web.api.WebDelegate
import hybrid2.ForestLoader
import app.common.HybridKitView

/**
 * KitBridge注册器：桥接方法注册类
 */
class SolvoLioRegistrar: ForestLoader {

    // 按 kitView 的 View 生成通用 JSB 桥方法并注册
    override fun loadWithContext(context: Context, kitView: HybridKitView) {
        // When the parser returns null, the let block is skipped and no bridge is registered.
        val bridgeConfig = BridgeModuleParser.createBridgeMethodList(
            WebDelegate.getCommonJsBridgeEvent(), kitView.realView())
        // 注册KitBridge桥
        bridgeConfig?.let { methodList ->
           for (method in methodList){
               XBridge.registerCompatBridge(kitView.realView()!!, method);
           }
        }

    }

    override fun loadWithRequest(kitView: HybridKitView) {
    }
}
