package shared.app.base.lynx.bridge

import com.bytedance.lynx.hybrid.bridge.legacy.BridgeInfo

/** The bridge infos that the next full-screen Lynx page hands its kit view; null when none are set. */
object BridgeInfoRegistry {
    var bridgeInfos: List<BridgeInfo>? = null
}
