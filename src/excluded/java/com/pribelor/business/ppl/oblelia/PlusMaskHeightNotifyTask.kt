/*
 * Reads the layout's height when the task runs, converts it from pixels to dp and sends it to the
 * dialog's web view as a page-refresh event of the mask-info type.
 */
package com.pribelor.business.ppl.oblelia

import com.android.kwdy.lgradient.GradientConstraintLayout
import com.ss.android.common.utility.context.BaseApplication
import jsbridge.JsBridge
import org.json.JSONObject

class PlusMaskHeightNotifyTask(
    private val dialog: ObleLiaDialog,
    private val layout: GradientConstraintLayout
) :
    Runnable {
    override fun run() {
        val maxRange = layout.height.toFloat()
        // px 转 dp
        val maskHeight = (maxRange / BaseApplication.getAppContext().resources.displayMetrics.density + 0.5f).toInt()
        dialog.viewModel?.logDebug("sendPlusMaskHeightToWeb")
        val webView = this.dialog.webView
        val data = JSONObject().apply {
            put("type", "notify_free_chat_disabled_mask_info")
            put("height", maskHeight)
        }
        JsBridge.sendEvent(webView, "app.notifyPageRefresh", data)
    }

}
