/*
 * Resolves the access level of a named bridge, which is null when the bridge has no access.
 * getBridgeAccess tries the business call handler's bridge first. If that bridge or its access
 * cannot be found, it falls back to the default call handler's bridge. If that also has no access
 * value, it falls back to the legacy pools. The legacy pools live in one shared concurrent map
 * from namespace to PermissionPool, filled only through onPermissionAdd, and a "DEFAULT" pool
 * there serves namespaces that have no pool of their own.
 */
package com.bytedance.sdk.xbridge.auth

import com.bytedance.sdk.xbridge.protocol.BridgeContext
import com.bytedance.sdk.xbridge.registry.core.IDLXBridgeMethod
import java.util.concurrent.ConcurrentHashMap

object PermissionHolder {
        private val legacyPermissionHolder =
                ConcurrentHashMap<String, PermissionPool>()

        /**
         * When the default handler's bridge has an access value, the converted value is returned
         * as is, even if the conversion gives null, and the legacy pools are not consulted.
         */
        private fun getBridgeAccessFromDefault(context: BridgeContext,
                                               namespace: String,
                                               bridgeName: String
        ): PermissionPool.Access? {
                val bridge = context.defaultCallHandler.getBridge(
                        context,
                        bridgeName
                )
                val value = bridge?.access?.value
                if (value != null) {
                        return PermissionPool.from(
                                value
                        )
                }
                return getLegacyBridgePermission(namespace, bridgeName)
        }

        private fun getLegacyBridgePermission(
            namespace: String,
            bridgeName: String
        ): PermissionPool.Access? {
                // A namespace that has its own pool never falls through to "DEFAULT", even when
                // that pool lacks the bridge.
                if (legacyPermissionHolder[namespace] != null) {
                        return legacyPermissionHolder[namespace]!!.getAccess(
                                bridgeName
                        )
                }
                return legacyPermissionHolder["DEFAULT"]?.getAccess(
                        bridgeName
                )
        }

        fun getBridgeAccess(context: BridgeContext, namespace: String, bridgeName: String): PermissionPool.Access? {
                // The business handler is used only when it exists and the namespace is empty or
                // equals context.namespace; for example, context namespace "a" with namespace "b"
                // goes straight to the default path.
                if (context.businessCallHandler == null ||
                        (namespace != context.namespace && namespace.isNotEmpty())) {
                        return getBridgeAccessFromDefault(context, namespace, bridgeName)
                }
                val bridge =
                        context.businessCallHandler!!.getBridge(context, bridgeName)
                                ?: return getBridgeAccessFromDefault(context,
                                        namespace, bridgeName)
                val access = bridge.access?.value ?: return getBridgeAccessFromDefault(context,
                        namespace, bridgeName)

                return PermissionPool.from(access) ?: getBridgeAccessFromDefault(context,
                        namespace, bridgeName)
         }

        /**
         * A null access means no access.
         */
        fun hasBridgeAccess(context: BridgeContext, namespace: String, bridgeName: String): Boolean {
                return getBridgeAccess(context, namespace, bridgeName) != null
        }
        fun onPermissionAdd(
            name: String,
            namespace: String,
            access: IDLXBridgeMethod.Access
        ) {
                // Each namespace's pool is created on first add and reused by later adds.
                var legacyPermissionPool = legacyPermissionHolder[namespace]
                if (legacyPermissionPool == null) {
                        legacyPermissionPool = PermissionPool()
                        legacyPermissionHolder[namespace] = legacyPermissionPool
                }
                legacyPermissionPool.add(name, access.value)
        }
}
