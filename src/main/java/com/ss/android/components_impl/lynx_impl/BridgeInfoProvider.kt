package com.ss.android.components_impl.lynx_impl

import com.bytedance.lynx.hybrid.bridge.legacy.BridgeInfo

/**
 * Every call returns the same list instance it was built with, not a copy.
 */
class BridgeInfoProvider(private val bridgeInfos: List<BridgeInfo>) : bridge.adapter.BridgeInfoProvider() {
    override fun getBridgeInfos(): List<BridgeInfo> {
        return bridgeInfos
    }
}
