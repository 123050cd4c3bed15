package com.ss.android.components_impl.lynx_impl

import com.bytedance.lynx.hybrid.bridge.legacy.BridgeInfo
import lib.hybrid.kit.core.service.BridgeInfoSource

/**
 * Returns the same list instance it was built with, not a copy.
 */
class BridgeInfoProvider(private val bridgeInfoList: List<BridgeInfo>) : BridgeInfoSource() {
    override fun provideBridgeInfoList(): List<BridgeInfo> {
        return bridgeInfoList
    }
}
