/*
 * Builds an XBridgeRegister holding one provider for each IDL method class that XBridge lists for
 * the given platform.
 */
package com.bytedance.sdk.xbridge.registry.core.utils

import com.bytedance.sdk.xbridge.registry.core.IDLXBridgeMethod
import com.bytedance.sdk.xbridge.registry.core.IDLXBridgeMethodProvider
import com.bytedance.sdk.xbridge.registry.core.XBridge
import com.bytedance.sdk.xbridge.registry.core.XBridgePlatformType
import com.bytedance.sdk.xbridge.registry.core.XBridgeRegister
import com.bytedance.sdk.xbridge.registry.core.model.context.XContextProviderFactory

object XBridgeRegisterBuilder {
    @JvmStatic
    fun build(
        contextProviderFactory: XContextProviderFactory?,
        platform: XBridgePlatformType
    ): XBridgeRegister {
        val register =
            XBridgeRegister()
        // When XBridge has no method map for the platform, the register comes back empty.
        XBridge.getIDLMethodList(platform)?.let { methodMap ->
            for (entry in methodMap) {
                // Each method name gets its own provider, which captures that iteration's entry
                // and the shared contextProviderFactory.
                register.registerMethod(entry.key, object : IDLXBridgeMethodProvider {
                    override fun provideMethod(): IDLXBridgeMethod {
                        // Each provideMethod call creates a new method instance by reflection, so
                        // instances are not shared between calls. The factory is attached before
                        // the method is returned, and it may be null.
                        val method = entry.value.newInstance()
                        method.setProviderFactory(contextProviderFactory)
                        return method
                    }
                })
            }
        }

        return register
    }
}
