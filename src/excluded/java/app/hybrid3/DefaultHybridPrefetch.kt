package app.hybrid3

import com.bytedance.lynx.hybrid.prefetch.b_2
import com.bytedance.sdk.xbridge.registry.core.AbsCompatXBridgeMethod
import com.bytedance.sdk.xbridge.registry.core.IDLXBridgeMethod
import com.bytedance.sdk.xbridge.registry.core.XBridgePlatformType
import com.ss.android.lynx_core.utils.BridgeModuleParser
import com.ss.android.service.web.api.WebDelegate

class DefaultHybridPrefetch : b_2() {
    init {
        a = "hybridkit_default_bid"

        val methods =
            BridgeModuleParser.createBridgeMethodList(WebDelegate.getCommonJsBridgeEvent(), null)
        // A null method list leaves b null. Each method is wrapped to fit the
        // AbsCompatXBridgeMethod type.
        b = methods?.map {
            BridgeMethodWrapper(it)
        }
    }

    /**
     * Forwards the name and every call unchanged to the wrapped method.
     */
    class BridgeMethodWrapper(private val method: IDLXBridgeMethod) : AbsCompatXBridgeMethod() {
        override fun getName(): String = method.name

        override fun realHandle(
            params: Map<String, Any>,
            callback: IDLXBridgeMethod.Callback,
            type: XBridgePlatformType
        ) {
            method.realHandle(params, callback, type)
        }
    }
}
