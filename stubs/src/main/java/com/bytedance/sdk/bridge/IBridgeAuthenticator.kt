// Stand-in for the JS-bridge SDK (no registry serves it): decides whether a page may call a bridge
// method.
package com.bytedance.sdk.bridge

interface IBridgeAuthenticator<T> {
    fun auth(source: T, bridgeMethodInfo: BridgeMethodInfo): Boolean
}
