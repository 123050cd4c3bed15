package com.pribelor.business.concurrent_solving.web

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import answertrack.AnswerTrackPage
import app.chatinput.config.ImageResource
import app.cyrotor.action.CyroTorFeedbackUpdate
import com.pribelor.business.concurrent_solving.debug.CyroTorLogger
import com.pribelor.business.concurrent_solving.result.CyroTorChatResponseState
import com.pribelor.business.ppl.CommonAnswerWebviewPreLoader
import com.ss.android.components_api.gecko_api.GeckoDelegate
import org.json.JSONObject

/**
 * The pro detail page's answer: one WebView in the answer container showing the solving card
 * page. Native events (bind_state, chat input) go to the page through [webBridge], queued until the
 * page has loaded; the page's messages come back through its "cyroTorAnswer" bridge object.
 */
internal class CyroTorAnswerWebViewController(
    private val container: CyroTorAnswerWebContainer,
    private val lifecycle: Lifecycle,
    private val logTag: String,
    private val trackPage: AnswerTrackPage,
    private val availableHeightDp: () -> Int?,
    private val onStartFailed: (String) -> Unit,
    private val onWebReady: () -> Unit,
    private val onRendered: () -> Unit,
    private val onExposed: () -> Unit,
    private val onFinished: () -> Unit,
    private val onContentHeight: (Int) -> Unit,
    private val onContentHeightChanged: (Int) -> Unit,
    private val onResponseState: (CyroTorChatResponseState) -> Unit,
    private val answerExperienceEnabled: Boolean,
    private val callback: AnswerWebCallback,
) {
    /** Events for the page; those sent before the page has loaded wait in [pendingEvents]. */
    inner class AnswerWebBridge {
        val pendingEvents = mutableListOf<JSONObject>()
        var ready = false

        fun sendEvent(payload: JSONObject) {
            val view = webView
            if (!ready || view == null) {
                pendingEvents += payload
                return
            }
            view.evaluateJavascript("window.onNativeEvent && window.onNativeEvent($payload)", null)
        }

        fun flush() {
            val queued = pendingEvents.toList()
            pendingEvents.clear()
            queued.forEach(::sendEvent)
        }
    }

    val webBridge = AnswerWebBridge()
    private var webView: WebView? = null
    private var contentHeight = 0

    @SuppressLint("SetJavaScriptEnabled")
    fun load() {
        val view = try {
            WebView(container.context)
        } catch (e: Throwable) {
            CyroTorLogger.error(logTag, "answer web view not created: ${e.message}")
            onStartFailed(e.message ?: "web view not created")
            return
        }
        webView = view
        view.settings.javaScriptEnabled = true
        view.settings.domStorageEnabled = true
        view.addJavascriptInterface(PageMessages(), "cyroTorAnswer")
        view.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                webBridge.ready = false
            }

            override fun onPageFinished(view: WebView, url: String?) {
                if (webBridge.ready) return
                webBridge.ready = true
                onWebReady()
                webBridge.flush()
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                if (request.isForMainFrame) onStartFailed(error.description?.toString().orEmpty())
            }
        }
        container.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                webBridge.ready = false
                container.removeView(view)
                view.destroy()
                webView = null
            }
        })
        view.loadUrl(
            CommonAnswerWebviewPreLoader.pageUrl + "?page=" + trackPage.page + "&from_page=" + trackPage.fromPage +
                "&answer_experience=" + (if (answerExperienceEnabled) 1 else 0) +
                (availableHeightDp()?.let { "&available_height=$it" } ?: ""),
        )
    }

    /** Hands the page its state; a payload that is no JSON object is dropped. */
    fun bindAnswerState(payload: String) {
        val json = runCatching { JSONObject(payload) }.getOrNull() ?: return
        webBridge.sendEvent(json)
    }

    /** Sends the input to the page's chat; false when the page is not there yet or a resource is incomplete. */
    fun submitChatInput(
        text: String,
        refText: String?,
        sessionId: String?,
        selectAskKey: String?,
        resources: List<ImageResource>,
        uploadBatchId: String?,
    ): Boolean {
        if (!webBridge.ready) return false
        val body = ChatInputPayloadJson.buildChatInputJson(
            text, refText, null, selectAskKey, resources, GeckoDelegate::toAvailableLocalImageResourceUrl,
        ) ?: return false
        body.put("type", "chat_input")
        sessionId?.let { body.put("session_id", it) }
        uploadBatchId?.let { body.put("upload_batch_id", it) }
        webBridge.sendEvent(body)
        return true
    }

    fun clearAnswerSelection() {
        container.selectionMode = false
        webView?.evaluateJavascript("window.getSelection && window.getSelection().removeAllRanges()", null)
    }

    /** The page's messages, each a JSON object with a "type"; they arrive off the main thread. */
    private inner class PageMessages {
        @JavascriptInterface
        fun postMessage(message: String) {
            val json = runCatching { JSONObject(message) }.getOrNull() ?: return
            container.post { dispatch(json) }
        }
    }

    private fun dispatch(json: JSONObject) {
        when (json.optString("type")) {
            "rendered" -> onRendered()
            "exposed" -> onExposed()
            "finished" -> onFinished()
            "content_height" -> {
                val height = json.optInt("height")
                onContentHeight(height)
                if (height != contentHeight) {
                    onContentHeightChanged(height - contentHeight)
                    contentHeight = height
                }
            }
            "response_state" -> onResponseState(
                if (json.optBoolean("responding")) CyroTorChatResponseState.RESPONDING else CyroTorChatResponseState.IDLE,
            )
            "feedback_module_shown" -> callback.onFeedbackModuleShown(json.optDouble("top").toFloat())
            "popup_shown" -> callback.onPopupShown()
            "popup_dismissed" -> callback.onPopupDismissed()
            "question_loaded" -> callback.onQuestionLoaded(json.optString("question_id"))
            "mask_content_shown" -> callback.onMaskContentShown(json.optString("tag"))
            "answer_state" -> callback.onAnswerStateUpdate(
                CyroTorFeedbackUpdate(
                    json.optString("question_id"),
                    json.optString("solution_id"),
                    json.optString("answer_id"),
                    json.optInt("feedback_type"),
                ),
            )
            "render_report" -> callback.onRenderReport(
                json.optString("name").takeIf { it.isNotEmpty() },
                json.optLong("duration").takeIf { json.has("duration") },
                json.optInt("first").takeIf { json.has("first") },
                json.optInt("second").takeIf { json.has("second") },
            )
            "button_click" -> callback.onButtonClick(json.optString("button_type"), json.optString("extra").takeIf { json.has("extra") })
            "selection_ask" -> callback.onSelectionAsk(json.optString("content"), json.optString("key"), json.optString("text"))
            "action" -> callback.onActionReceived(json.optString("action").takeIf { json.has("action") })
            "copy" -> callback.onCopyContent(json.optString("content"))
        }
    }
}
