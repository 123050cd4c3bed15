package com.ss.android.business.web.bridge

import com.bytedance.sdk.bridge.model.IBridgeContext
import edu.platform.ui.view.dialog.alert.confirm.ConfirmDialog

/**
 * Cancel handler of the alert dialog shown for showAlert.
 */
class AlertCancelAction(
    private val title: String,
    private val content: String,
    private val cancelTitle: String,
    private val bridgeContext: IBridgeContext,
    private val confirmTitle: String
) : Function1<ConfirmDialog, Unit> {

    /**
     * On user click cancel on ConfirmDialog.
     */
    override fun invoke(it: ConfirmDialog) {
        CommonJsBridgeEvent.dismissConfirmWithResult(bridgeContext, it, false)
    }
}
