package com.ss.android.business.web.page

import androidx.fragment.app.DialogFragment
import bridge.BridgeEventHandler
import com.bytedance.android.ehi.ui.view.navigation.GNavigation
import com.bytedance.sdk.bridge.js.AbsCommonJsBridgeModule
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.renvenia.android.h.intelligence.R
import container.ContainerHost
import org.json.JSONObject

/**
 * The common bridge methods of a browser page, registered on its WebView: the page closes itself,
 * names its title bar, switches gesture back and reports its visibility.
 */
internal class BrowserPageBridgeModule(private val page: BrowserFragment) : AbsCommonJsBridgeModule() {

    override fun close() {
        // A page in a bottom sheet closes the sheet, which ends its activity; a page in a container
        // host is not the host's to end.
        val sheet = page.parentFragment as? DialogFragment
        val activity = page.activity
        when {
            sheet != null -> sheet.dismiss()
            activity is BrowserActivity -> activity.closePage(1, "")
            activity !is ContainerHost -> activity?.finish()
        }
    }

    override fun setTitle(title: String, totalParams: JSONObject?) {
        page.activity?.findViewById<GNavigation>(R.id.common_tool_bar)?.setCenterContent(title)
    }

    override fun setSwipeEnabled() {
        (page.activity as? BridgeEventHandler)?.restoreGestureBack()
    }

    override fun setSwipeDisabled() {
        // As core.disableGestureBack: back then goes to the page.
        (page.activity as? BridgeEventHandler)?.setGestureBackDisabled(true)
    }

    override fun onPageVisible(bridgeContext: IBridgeContext) {
        page.onVisibleChanged(true)
        bridgeContext.callback(BridgeResult.createSuccessResult())
    }

    override fun onPageInvisible(bridgeContext: IBridgeContext) {
        page.onVisibleChanged(false)
        bridgeContext.callback(BridgeResult.createSuccessResult())
    }
}
