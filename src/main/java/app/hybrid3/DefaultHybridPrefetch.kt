/*
 * Sets up a default prefetch config under a fixed bid and fills its bridge methods from the common
 * JS bridge events. Each parsed IDL bridge method is wrapped so that it can be stored as a compat
 * bridge method.
 */
package app.hybrid3

import com.bytedance.lynx.hybrid.prefetch.PrefetchConfig
import com.bytedance.sdk.xbridge.registry.core.AbsCompatXBridgeMethod
import com.bytedance.sdk.xbridge.registry.core.IDLXBridgeMethod
import com.bytedance.sdk.xbridge.registry.core.XBridgePlatformType
import com.ss.android.lynx_core.utils.BridgeModuleParser
import com.ss.android.service.web.api.WebDelegate

class DefaultHybridPrefetch : PrefetchConfig() {
    init {
        bid = "hybridkit_default_bid"

        val methods =
            BridgeModuleParser.createBridgeMethodList(WebDelegate.getCommonJsBridgeEvent(), null)
        // A null method list leaves bridgeMethods null. Each method is wrapped to fit the
        // AbsCompatXBridgeMethod type.
        bridgeMethods = methods?.map {
            BridgeMethodWrapper(it)
        }
    }

    /**
     * The adapter adds no logic of its own. It reports the wrapped method's name, and realHandle
     * passes the params, callback and platform type through unchanged.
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
