/*
 * Exposes app.onLynxViewClick, a synchronous bridge method that a Lynx view calls on clicks.
 */
package com.ss.android.share.widget

import com.bytedance.sdk.bridge.annotation.BridgeContext
import com.bytedance.sdk.bridge.annotation.BridgeMethod
import com.bytedance.sdk.bridge.annotation.BridgeParam
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.ss.android.common.utility.utils.VibratorUtils
import spark.bridge.LynxCallback

class LynxClickBridge(private val onClickRunnable : Runnable) : LynxCallback {
    @BridgeMethod(value = "app.onLynxViewClick", sync = "SYNC")
    fun onLynxViewClick(
        @BridgeParam(value = "id", required = false) id: String,
        @BridgeContext bridgeContext: IBridgeContext
    ): BridgeResult {
        VibratorUtils.vibrateIfPermitted()
        // Every call vibrates, but only the id invite_btn runs the supplied runnable; any other id
        // still gets a success result.
        if (id == "invite_btn") {
            onClickRunnable.run()
        }
        return BridgeResult.createSuccessResult()
    }
}
