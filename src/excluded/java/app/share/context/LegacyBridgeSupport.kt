/*
 * Owns one default BridgeRegistry plus per-namespace registries and hands them to the bridge
 * layer. The default registry serves as the bridge context, and each call is routed by its
 * namespace. bindContext warms up the binder and then binds every registry to the same context.
 * Downgraded calls are passed, together with this object, to the bridge service found through the
 * ServiceLocator.
 */
package app.share.context

import android.content.Context
import app.common.HybridKitView
import bridge.adapter.BridgeRouter
import bridge.adapter.XBridgeRouter
import com.bytedance.lynx.hybrid.bridge.IBridgeServiceApi
import com.bytedance.sdk.xbridge.protocol.entity.BridgeCall
import com.bytedance.sdk.xbridge.protocol.utils.LogUtils
import com.bytedance.sdk.xbridge.registry.core_api.interfaces.IBridgeCallbackWrapper
import com.bytedance.sdk.xbridge.registry.core_api.interfaces.IJSBDownGradeStrategy
import hybrid2.HybridContextBinder
import services.ServiceLocator
import java.lang.ref.WeakReference
import org.json.JSONException

class LegacyBridgeSupport : IJSBDownGradeStrategy, HybridContextBinder, XBridgeRouter {

    val defaultRegistry: BridgeRegistry = BridgeRegistry()
    /**
     * Keyed by the call's nameSpace; a namespace with no entry makes handleBridgeCall return null.
     */
    val namespaceRegistries: HashMap<String, BridgeRegistry> = HashMap()
    var host: WeakReference<HybridKitView>? = null

    override fun getBridgeContext(): BridgeRegistry {
        return defaultRegistry
    }

    override fun handleBridgeCall(bridge: BridgeCall): BridgeRouter? {
        return namespaceRegistries[bridge.nameSpace]
    }

    override fun bindContext(context: Context) {
        HybridContextBinder.warmUp(context)
        defaultRegistry.bindContext(context)

        if (!namespaceRegistries.isEmpty()) {
            for ((key, value) in namespaceRegistries) {
                value.bindContext(context)
            }
        }
    }

    @Throws(JSONException::class)
    override fun onDownGrade(call: BridgeCall, callback: IBridgeCallbackWrapper) {
        LogUtils.d(TAG, "realDispatchBridgeMethod: " + Thread.currentThread())
        val providers = ServiceLocator.providers
        val internalSetting = ServiceLocator.get<IBridgeServiceApi?>(IBridgeServiceApi::class.java)
        // When no bridge service is registered, the downgraded call is dropped without invoking
        // the callback.
        internalSetting?.onDownGrade(this, call, callback)
    }

    companion object {
        private const val TAG = "MagpieLegacyBridgeSupport"
    }
}
