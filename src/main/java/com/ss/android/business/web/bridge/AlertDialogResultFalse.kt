/*
 * Dialog button callback that reports a false confirmation for the given dialog back to the bridge
 * caller through CommonJsbEvent.
 */
package com.ss.android.business.web.bridge

import com.bytedance.android.ehi.ui.view.dialog.GDialog
import com.bytedance.sdk.bridge.model.IBridgeContext

internal class AlertDialogResultFalse(
    private val bridgeContext: IBridgeContext,
) : (GDialog) -> Unit {
    override fun invoke(it: GDialog) {
        CommonJsbEvent.confirmDialogResult(bridgeContext, it, false)
    }
}
