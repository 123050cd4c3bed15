package com.ss.android.components_impl.lynx_impl

import com.bytedance.lynx.hybrid.bridge.legacy.BridgeInfo

import shared.sdk.hybrid.kit.service.BridgeService

/**
 * Every call returns the same list instance it was built with.
 */
class BridgeInfoProvider(private val bridgeInfos: List<BridgeInfo>) : BridgeService() {
    override fun provideBridgeInfos(): List<BridgeInfo> {
        return bridgeInfos
    }
}
