/*
 * Runnable that reports the mask layout's current height to the dialog's web page. It converts
 * pixels to dp, logs a debug note through the view model, and sends a page-refresh event that
 * carries the height.
 */
package com.pribelor.business.fullpage.oblelia

import com.android.kwdy.lgradient.GradientConstraintLayout
import com.ss.android.common.utility.context.BaseApplication
import jsbridge.JsBridge
import org.json.JSONObject

internal class MaskHeightNotifier(
    private val obleLiaDialog: ObleLiaDialog,
    private val maskLayout: GradientConstraintLayout
) : Runnable {

    override fun run() {
        // Mask height converted from px to dp
        val heightDp =
            (maskLayout.height.toFloat() / BaseApplication.instance.resources.displayMetrics.density + 0.5f).toInt()
        obleLiaDialog.viewModel?.onDebugInfo("sendPlusMaskHeightToWeb")
        JsBridge.sendEvent(obleLiaDialog.webView, "app.notifyPageRefresh", JSONObject().apply {
            put("type", "notify_free_chat_disabled_mask_info")
            put("height", heightDp)
        })
    }
}
