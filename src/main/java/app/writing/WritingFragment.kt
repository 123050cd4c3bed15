/*
 * Web page fragment that, on a bridge event, forwards its launch arguments to the page as an
 * app.sendChatEvent.
 */
package app.writing

import com.bytedance.sdk.bridge.js.spec.JsbridgeEventHelper
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.web.page.BrowserFragment
import com.ss.android.common.utility.extension.getResColor
import logging.Logger
import org.json.JSONObject

class WritingFragment : BrowserFragment(false) {

    override fun onBridgeEvent(context: IBridgeContext) {
        // Payload fields come from fragment arguments; absent arguments yield null ids and the
        // writing_generate type.
        val jsonObj = JSONObject().apply {
            put(
                "writingId",
                arguments?.getString("chat_id")
            )
            put(
                "paramsString",
                arguments?.getString("paramsString")
            )
            put(
                "type",
                if (arguments?.getBoolean("from_history") == true) "writing_ai_info" else "writing_generate"
            )
        }
        // Captured once so the logged hash and the null check refer to the same view.
        val targetWebView = webView
        Logger.d(
            "CommonJsBridgeEvent",
            "call sendCommonEventToWebviewData, webView = ${targetWebView?.hashCode() ?: 0},eventName app.sendChatEvent jsonObject = $jsonObj"
        )
        // Without a webView the event is logged but not sent.
        if (targetWebView != null) {
            JsbridgeEventHelper.sendEvent("app.sendChatEvent", jsonObj, targetWebView)
        }
    }

    /**
     * Background colour applied to the web view.
     */
    override fun getWebViewBgColor(): Int {
        return getResColor(R.color.ui_standard_color_F4F5F8)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
