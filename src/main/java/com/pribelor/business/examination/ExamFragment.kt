/*
 * Shows the exam page in a WebView taken from ExamWebviewPreLoader rather than a newly built one.
 * setToolbarVisible drives setup: createWebView pulls the cached view, binds the activity's bridge
 * handler under the view's hash, and installs a tap listener. The view is then placed in the
 * container, gets text-selection tooltips, and has its preloader load state observed. That
 * observer switches between the loading, error and ready states and sends chapter data to the
 * page. onDestroy undoes the bridge binding with the same hash key, releases the tooltips and
 * recycles the view.
 */
package com.pribelor.business.examination

import android.view.MotionEvent
import android.view.ViewGroup
import android.view.ViewParent
import android.webkit.WebView
import androidx.lifecycle.Observer
import bridge.BridgeEventHandler
import com.welsato.common.track.CommonEventTracker
import com.ss.android.business.web.bridge.CommonJsbEvent
import com.ss.android.business.web.constants.WebLoadState
import com.ss.android.business.web.page.BrowserFragment
import com.ss.android.business.web.page.WebPageHost
import com.ss.android.business.web.preloader.PreloadObserveData
import com.ss.android.business.web.tooltips.ToolTipJsListener
import com.ss.android.business.web.tooltips.WebViewToolTips
import com.ss.android.business.web.wrapper.WebviewWrapper
import com.ss.android.common.utility.utils.JsonConvertUtils
import com.ss.android.common.utility.utils.ScreenUtils
import com.ss.android.service.ppl.ObleLiaEvent
import com.ss.android.ui_standard.input.FloatChatInputManager as ChatInputMediaUtils
import com.ss.commonbusiness.context.BaseActivity
import oblelia.PPLServiceProxy
import logging.Logger
import org.json.JSONObject
import webcallback.TouchInterceptListener
import com.ss.android.business.web.utils.WebDevTrackerHelper
import kotlin.math.abs

class ExamFragment : BrowserFragment(false) {
    //工具tips监听器
    private class ToolTipsListener(val fragment: ExamFragment) : ToolTipJsListener {
        private var webExtra: JSONObject? = null
        private var trackParams: Map<String, Any?>? = null
        /**
         * Showing the selection logs a "select" click, and hiding it logs a "copy" click.
         */
        override fun onShow() {
            CommonEventTracker.logClick(
                fragment, buttonType = "select", moduleName = "text_tool", params = trackParams
            )
        }

        override fun onHide() {
            CommonEventTracker.logClick(
                fragment, buttonType = "copy", moduleName = "text_tool", params = trackParams
            )
        }

        override fun onJsEvent(extra: JSONObject?) {
            //webview划词参数
            webExtra = extra
            // If the JSON cannot be turned into a map, trackParams keeps its previous value. Keys
            // the page did not send map to null.
            JsonConvertUtils.jsonToMap(extra)?.let {
                trackParams = mapOf(
                    "exercise_type" to it["exercise_type"],
                    "exercise_id" to it["exercise_id"],
                    "chapter_id" to it["chapter_id"],
                    "knowledge_point" to it["knowledge_point"],
                    "rank" to it["rank"],
                )
            }
            // Always adds module_name. With no params yet, the extra is just module_name to
            // text_tool.
            CommonEventTracker.logItemShow(fragment, extra = (trackParams ?: emptyMap()) + ("module_name" to "text_tool"))
        }

        override fun showTooltip(content: String, key: String, text: String) {
        }

        /**
         * Logs "ask_ai", then opens a floating chat input over the activity's content view, seeded
         * with the selected content and the raw selection payload.
         */
        override fun hideTooltip(content: String) {
            CommonEventTracker.logClick(
                fragment, buttonType = "ask_ai", moduleName = "text_tool", params = trackParams
            )
            ChatInputMediaUtils.showFloatChatInput(
                fragment.activity,
                ScreenUtils.getContentView(fragment.activity) as? ViewGroup,
                content,
                webExtra
            , object : ChatInputMediaUtils.FloatChatCallback {
                override fun onFloatChatCancel() {}
                // This input has no quick-select chat type, so a sent text opens a plain ask.
                override fun onFloatChatSend(inputText: String?, inputImagePath: String?) {
                    val chatType: String? = null
                    val event = if (chatType.isNullOrEmpty()) ObleLiaEvent.SAT_OPEN_INPUT_TEXT
                    else ObleLiaEvent.SAT_QUICK_SELECT_ASK
                    // Passes the same selection payload on to the dialog. The fragment manager is
                    // null once the fragment has no activity.
                    PPLServiceProxy.openObleLiaDialog(
                        fragment.activity?.supportFragmentManager,
                        event, inputText, null, webExtra, null, null, chatType, null, null
                    )
                }
            })
        }

        override fun updateTooltipText(content: String) {
        }

        override fun onDismiss() {
        }
    }

    // 手指是否有移动，有为滑动，无为点击；点击时收起键盘
    class WebTouchListener : TouchInterceptListener {
        /**
         * Per-gesture state, reset on every ACTION_DOWN.
         */
        private var hasMoved = false
        private var downY = 0f
        override fun requestDisallowIntercept(parent: ViewParent?, disallow: Boolean, action: Int?) {

        }
        override fun scrollDirection(): Int? {
            return null
        }
        override fun dispatchTouchEvent(event: MotionEvent?) {
            if (event == null) return
            // Matches the raw action value, so only these three exact codes are handled and any
            // other action is ignored.
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    hasMoved = false
                    downY = event.y
                }

                MotionEvent.ACTION_MOVE -> {
                    // Latched once set, so drifting back still counts as a scroll. For example,
                    // down at y=100, a move to 115 sets moved, and a later move to 105 keeps it.
                    // Only vertical travel of more than 10 px counts.
                    if (abs(event.y - downY) > 10f) hasMoved = true
                }

                // An up with no vertical travel over 10 px counts as a tap. It hides the keyboard
                // of the current floating input, if one exists.
                MotionEvent.ACTION_UP -> {
                    if (hasMoved.not()) {
                        ChatInputMediaUtils.currentInputView?.setKeyboardShown(false)
                    }
                }
            }
        }
    }

    //划词工具
    private val toolTips: WebViewToolTips by lazy {
        // Built on first access. If the fragment is destroyed before setToolbarVisible ran, that
        // first access is the release call in onDestroy.
        WebViewToolTips(ToolTipsListener(this@ExamFragment), "", false)
    }

    override fun onFragmentShow() {
        super.onFragmentShow()
        // Each time the fragment is shown, the preloader is handed the current WebView, which may
        // be null.
        ExamWebviewPreLoader.INSTANCE.preloadWebView(webView)
    }

    override fun setToolbarVisible(isVisible: Boolean) {
        // A visible request always builds a new WebView, even if one exists. A hidden request
        // builds one only when none exists. If createWebView returns null, the container and
        // tooltips are left untouched.
        if (isVisible || webView == null) {
            webView = createWebView(this)
            webView?.also {
                getWebViewContainerView()?.apply {
                    // Clearing first keeps exactly one WebView in the container.
                    removeAllViews()
                    addView(it)
                }
                //划词功能
                toolTips.attach(it, null, true)
            }
        }
        devTrackerHelper?.let { WebDevTrackerHelper.bind(it, webView, viewLifecycleOwner, ExamWebviewPreLoader.INSTANCE) }
        run {
            // Observes only if the preloader has a state entry for this WebView. The observer is
            // tied to the view lifecycle, so it stops when the view is destroyed.
            ExamWebviewPreLoader.INSTANCE.webLoadStates[webView]?.observe(viewLifecycleOwner, pageReadyObserver)
        }
    }
    private val pageReadyObserver = object : Observer<PreloadObserveData> {
        override fun onChanged(t: PreloadObserveData) {
            Logger.i(
                "context-BaseFragment",
                "webPageReadyObserver.onChange: $t, fragment=${hashCode()}, pageReady: ${t?.pageReady} data.loadState: ${t?.loadState}"
            )
            if (t != null) {
                // On SUCCESS the loading view is finished. Only when pageReady is set does the
                // page get an init message. For example, it holds type sat_chapter_page_init plus
                // chapterId, chapterTitle, exerciseType and knowledgePoint from the intent.
                // JSONObject.put drops a key whose value is null. With no activity, only an empty
                // object is sent.
                when (t.loadState) {
                    WebLoadState.SUCCESS -> {
                        finishLoading(false)
                        if (t.pageReady) {
                            val params = JSONObject()
                            activity?.also {
                                params.put("type", "sat_chapter_page_init")
                                params.put("chapterId", it.intent?.getStringExtra("chapterId"))
                                params.put("chapterTitle", it.intent?.getStringExtra("chapterTitle"))
                                params.put("exerciseType", it.intent?.getStringExtra("exerciseType"))
                                params.put(
                                    "knowledgePoint", it.intent?.getStringExtra("knowledgePoint")
                                )
                            }
                            CommonJsbEvent.sendWebviewRefresh(params, webView)
                        }
                    }

                    WebLoadState.ERROR -> {
                        // An ERROR without errorData shows nothing.
                        var data = t.errorData
                        if (data != null) {
                            showErrorView(data.webview, data.reason, data.errCode)
                        }
                    }

                    // The loading indicator appears only when the host is a BaseActivity.
                    WebLoadState.LOADING -> (activity as? BaseActivity)?.showLoading(true)

                    else -> {}
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        val handler = activity as? BridgeEventHandler
        if (handler != null) {
            // The key must match the one used in createWebView. With no WebView the key becomes
            // the string "null".
            CommonJsbEvent.unbindBridgeHandler(handler, webView?.hashCode().toString())
        }

        // 销毁 tips 资源
        toolTips.release()
        WebviewWrapper.recycle(webView)
    }

    override fun createWebView(iBrowserContainerView: WebPageHost): WebView? {
        // With no cached view this returns null, so no bridge binding or touch listener is set up.
        val preloadView = ExamWebviewPreLoader.INSTANCE.getCachedWebView(iBrowserContainerView) ?: return null

        val handler = activity as? BridgeEventHandler
        if (handler != null) {
            // The WebView's hash string is the binding key that onDestroy later unbinds.
            CommonJsbEvent.bindBridgeHandler(handler, preloadView.hashCode().toString())
        }
        // 点击时收起键盘
        WebviewWrapper.setListener(preloadView, WebTouchListener())
        return preloadView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
