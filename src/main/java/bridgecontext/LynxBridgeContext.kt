package bridgecontext

import com.bytedance.sdk.bridge.annotation.BridgeContext
import com.bytedance.sdk.bridge.annotation.BridgeMethod
import com.bytedance.sdk.bridge.annotation.BridgeParam
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.ss.android.service.lynx.LynxDevTracker
import bridge.BridgeEventHandler

/**
 * The bridge methods of one embedded Lynx card (bundle [bundle]): a click on a view of the card
 * goes to the card's page handler.
 */
class LynxBridgeContext(
    val bridgeEventHandler: BridgeEventHandler?,
    val bundle: String?,
    val devTracker: LynxDevTracker?,
) {
    @BridgeMethod(value = "app.onLynxViewClick", sync = "SYNC")
    fun onLynxViewClick(
        @BridgeParam(value = "id", required = false) id: String,
        @BridgeContext bridgeContext: IBridgeContext
    ): BridgeResult {
        (bridgeEventHandler as? hybrid.BridgeEventHandler)?.onInviteButtonClicked(id)
        return BridgeResult.createSuccessResult()
    }
}
