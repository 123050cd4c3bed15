// Stand-in for the XBridge SDK core (no registry serves it): makes the method a call runs.
package com.bytedance.sdk.xbridge.registry.core

interface IDLXBridgeMethodProvider {
    fun provideMethod(): IDLXBridgeMethod
}
