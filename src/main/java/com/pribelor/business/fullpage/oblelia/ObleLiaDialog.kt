package com.pribelor.business.fullpage.oblelia

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.web.wrapper.WebviewWrapper
import com.ss.android.ui_standard.bottomsheet.BaseBottomSheetDialogFragment
import jsbridge.JsBridge
import org.json.JSONObject

/**
 * The full page's chat sheet: the preloaded chat page with the chat input under it. Written from
 * its callers in this package (the action sheet, the load observer, the touch listener and the
 * mask, scroll and input tasks); the question it chats about comes in its arguments.
 */
class ObleLiaDialog : BaseBottomSheetDialogFragment() {

    @JvmField
    var viewModel: ObleLiaViewModel? = null

    @JvmField
    var webView: WebView? = null

    val questionId: String?
        get() = arguments?.getString("question_id")

    val extraJson: String?
        get() = arguments?.getString("extra_json")

    fun questionKey(): String? = arguments?.getString("question_key")

    override fun setupContent(container: FrameLayout) {
        val root = LayoutInflater.from(container.context).inflate(R.layout.fullpage_oblelia_dialog, container, true)
        val preloader = ObleLiaWebviewPreLoader.instance
        webView = preloader.getCachedWebView(null)?.also { web ->
            (web.parent as? ViewGroup)?.removeView(web)
            root.findViewById<FrameLayout>(R.id.webContainer).addView(web)
            preloader.preloadWebView(web)
            preloader.webLoadStates[web]?.observe(this, ObleLiaSolutionObserver(this))
            WebviewWrapper.setListener(web, ObleLiaTouchListener(this))
        }
    }

    fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    fun onPageReady() {
        webView?.post(ScrollToBottomRunnable(this))
    }

    fun sendToWeb(event: String, data: JSONObject) {
        JsBridge.sendEvent(webView ?: return, event, data)
    }
}
