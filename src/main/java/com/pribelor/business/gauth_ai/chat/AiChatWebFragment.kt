/*
 * Shows the chat page in dark theme inside a browser fragment that reuses the WebView warmed by
 * AiChatWebviewPreLoader. When the page finishes loading, it reads the chat id, topic id, input
 * text, image url and extra params from the hosting activity's intent. It adds the current topic
 * type, puts all of these into one JSON object and sends that to the page's JavaScript through
 * CommonJsBridgeEvent. In debug builds it also lays a copyable label with the topic and chat ids
 * over the window.
 */
package com.pribelor.business.gauth_ai.chat

import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.TextView
import com.bytedance.android.ehi.ui.view.constant.UIThemeMode
import app.toast.ToastManager
import com.bytedance.privacy.debug.Utils
import com.ss.android.business.web.bridge.CommonJsBridgeEvent
import com.ss.android.business.web.page.BrowserFragment
import com.ss.android.business.web.page.WebPageHost
import com.ss.android.common.ext.onClick
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.utils.DebugUtils as DebugUtil
import common.base.ui.util.DensityUtils as UIUtils
import lib.ai.topic.config.AiTopicConfig
import logging.AppLogger
import org.json.JSONObject

private const val TAG = "AiChatWebviewPreLoader"

class AiChatWebFragment : BrowserFragment(false) {
    override val themeMode = UIThemeMode.DARK

    override fun createWebView(iBrowserContainerView: WebPageHost): WebView? {
        // Takes the preloaded WebView, or a new one while the preload has not produced one yet.
        // Taking it also starts a preload for the next open.
        return AiChatWebviewPreLoader.acquireWebView() ?: super.createWebView(iBrowserContainerView)
    }

    override fun onLoadFinished(webView: WebView?) {
        super.onLoadFinished(webView)
        AppLogger.i(TAG, "AiChatWebFragment load: ${webview?.hashCode() ?: 0}")

        val chatId = activity?.intent?.getStringExtra("gauth_ai_chat_id")
        // getLongExtra gives 0 when the extra is missing, but the whole chain gives null when the
        // fragment has no activity.
        val topicId = activity?.intent?.getLongExtra("gauth_ai_topic_id", 0L)
        val inputText = activity?.intent?.getStringExtra("gauth_ai_input_text")
        val imageUrl = activity?.intent?.getStringExtra("gauth_ai_image_url")
        val extraParams = activity?.intent?.getStringExtra("extra_params")

        // JSONObject.put with a null value removes the key. Any extra missing from the intent, or
        // every one of them when there is no activity, is therefore left out of the event instead
        // of being sent as null.
        val replyInfo = JSONObject()
        replyInfo.put("gauth_ai_topic_type", AiTopicConfig.currentTopicType())
        replyInfo.put("gauth_ai_topic_id", topicId)
        replyInfo.put("gauth_ai_chat_id", chatId)
        replyInfo.put("gauth_ai_image_url", imageUrl)
        replyInfo.put("gauth_ai_input_text", inputText)
        replyInfo.put("extra_params", extraParams)

        // Sent to the WebView held by the base fragment, after the superclass has handled the load
        // finish.
        CommonJsBridgeEvent.sendEventToJs(webview, replyInfo)

        // 调试信息
        if (DebugUtil.isDebug()) {
            val textView = TextView(BaseApplication.instance)
            textView.setBackgroundColor(Color.parseColor("#30FFFFFF"))
            // Caps the label at 300dp, converted to pixels for the current screen density.
            textView.maxWidth = UIUtils.dp2px(BaseApplication.instance, 300).toInt()
            textView.text = "topicId: $topicId\n主chatId: $chatId"

            val lp = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            lp.gravity = Gravity.TOP or Gravity.LEFT
            val margin = UIUtils.dp2px(BaseApplication.instance, 20).toInt()
            lp.setMargins(margin,
                margin,
                margin,
                margin)
            // The four margins start at 20dp and the top is then raised to 100dp. With TOP|LEFT
            // gravity, this puts the label 100dp below the top and 20dp from the left edge.
            lp.topMargin = UIUtils.dp2px(BaseApplication.instance, 100).toInt()

            // The safe cast means nothing is added when there is no activity or the decor view is
            // not a ViewGroup.
            val decor = activity?.window?.decorView as? ViewGroup
            decor?.addView(textView, lp)

            // Tapping the label copies its text to the clipboard and shows a toast.
            textView.onClick {
                Utils.copyToClipboard(textView.text.toString(), textView.context)
                ToastManager.show(ToastManager.Config.create(), "已复制")
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
