// Stand-in for the XBridge SDK's bridge (no registry serves it): the hosts whose pages may call
// the bridge in every container, and one container's bridge, bound to its view, that answers the
// page's calls by method name.
package com.bytedance.sdk.xbridge.registry.core_api

import android.view.View
import com.bytedance.sdk.xbridge.auth.loader.PermissionConfigRepository
import com.bytedance.sdk.xbridge.auth.secure.SecureAuthManager
import com.bytedance.sdk.xbridge.auth.secure.SecureJSBAuthConfig
import com.bytedance.sdk.xbridge.protocol.BridgeContext
import com.bytedance.sdk.xbridge.registry.core.IBDXBridgeContext

class BDXBridge {
    val bridgeContext = BridgeContext()

    /** Binds the bridge to the container's [view]; its methods see [containerId]. */
    fun init(view: View, containerId: String?) {
        BDXBridgeManager.insert(view, this)
        bridgeContext.defaultCallHandler.setBridgeContext(object : IBDXBridgeContext {
            override val containerID: String? = containerId

            override fun <T> getObject(clazz: Class<T>): T? = null
        })
    }

    fun release() {
        BDXBridgeManager.remove(this)
    }

    companion object {
        @Volatile
        var globalSafeHost: Set<String> = emptySet()
            private set

        @JvmStatic
        fun setGlobalSafeHost(safeHost: Set<String>) {
            globalSafeHost = safeHost.toSet()
            PermissionConfigRepository.safeHostSet.addAll(safeHost)
        }

        /** The secure-JSB keys, as the auth manager holds them. */
        @JvmStatic
        fun getSecureJSBConfig(): SecureJSBAuthConfig = SecureAuthManager.secureJSBAuthConfig
    }
}
