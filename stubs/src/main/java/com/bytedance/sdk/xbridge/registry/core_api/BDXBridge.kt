// Stand-in for the XBridge SDK's bridge (no registry serves it): the hosts whose pages may call
// the bridge in every container.
package com.bytedance.sdk.xbridge.registry.core_api

import com.bytedance.sdk.xbridge.auth.loader.PermissionConfigRepository

class BDXBridge {
    companion object {
        @Volatile
        var globalSafeHost: Set<String> = emptySet()
            private set

        @JvmStatic
        fun setGlobalSafeHost(safeHost: Set<String>) {
            globalSafeHost = safeHost.toSet()
            PermissionConfigRepository.safeHostSet.addAll(safeHost)
        }
    }
}
