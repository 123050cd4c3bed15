// Stand-in for the JS-bridge SDK (no registry serves it): the app's side of the bridge set-up, found
// through the app's ServiceManager; JsBridgeManager runs its initBridgeSDK once, before the first web
// view's bridge is set up.
package com.bytedance.sdk.bridge.api

import com.bytedance.sdk.bridge.BridgeConfig
import com.bytedance.sdk.bridge.BridgeLazyConfig

interface BridgeService {
    fun initBridgeSDK()

    fun initBridgeConfig(): BridgeConfig

    fun initBridgeLazyConfig(): BridgeLazyConfig

    fun reportErrorInfo(tag: String, msg: String)
}
