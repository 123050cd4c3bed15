package com.pribelor.business.concurrent_solving.web

import android.view.ViewGroup
import android.webkit.WebView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import answertrack.AnswerTrackPage
import app.chatinput.config.ImageResource
import app.cyrotor.action.CyroTorFeedbackUpdate
import app.cyrotor.action.CyroTorWebReport
import com.bytedance.common.utility.UIUtils
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.pribelor.business.concurrent_solving.contract.CyroTorTab
import com.pribelor.business.concurrent_solving.debug.CyroTorLogger
import com.pribelor.business.concurrent_solving.result.CyroTorChatResponseState
import com.pribelor.business.concurrent_solving.tracker.CyroTorTrackerHolder
import com.pribelor.business.ppl.CommonAnswerWebviewPreLoader
import com.ss.android.business.web.bridge.CommonJsbEvent
import com.ss.android.components_api.gecko_api.GeckoDelegate
import com.ss.android.service.lynx.LynxBridgeHandler
import com.ss.android.service.lynx.LynxPageView
import com.ss.android.service.web.api.WebDelegate
import jsbridge.JsBridge
import org.json.JSONObject
import spark.bridge.SparkServiceDelegate

/**
 * The pro detail page's answer: a Spark container view in the answer container showing the
 * common answer page. Native events go to the page through [webBridge], queued until the page's
 * bridge is ready; the page answers through the common bridge ([AnswerWebBridgeListener]), its
 * business events ([BusinessEventHandler]) and app.resizePage ([CyroTorResizePageJsb]).
 */
internal class CyroTorAnswerWebViewController(
    val container: CyroTorAnswerWebContainer,
    private val lifecycle: Lifecycle,
    val logTag: String,
    private val trackPage: AnswerTrackPage,
    private val availableHeightDp: () -> Int?,
    private val onStartFailed: (String) -> Unit,
    val onWebReady: () -> Unit,
    private val onRendered: () -> Unit,
    private val onExposed: () -> Unit,
    private val onFinished: () -> Unit,
    private val onContentHeight: (Int) -> Unit,
    private val onContentHeightChanged: (Int) -> Unit,
    private val onResponseState: (CyroTorChatResponseState) -> Unit,
    private val answerExperienceEnabled: Boolean,
    private val callback: AnswerWebCallback,
    val onWebReport: (CyroTorWebReport) -> Unit = {},
    val onSendButtonEnableChanged: (Boolean) -> Unit = {},
) {
    /** Events for the page; those sent before the page's bridge is ready wait in [pendingEvents]. */
    inner class PendingEventQueue {
        val pendingEvents = mutableListOf<JSONObject>()
        var ready = false

        fun sendEvent(payload: JSONObject) {
            val view = webView
            if (!ready || view == null) {
                pendingEvents += payload
                return
            }
            JsBridge.sendEvent(view, "app.notifyPageRefresh", payload)
        }

        fun flush() {
            val queued = pendingEvents.toList()
            pendingEvents.clear()
            queued.forEach(::sendEvent)
        }
    }

    val pendingEventQueue = PendingEventQueue()
    val webBridge get() = pendingEventQueue
    var sparkView: LynxPageView? = null
    var webView: WebView? = null
    var webReady = false
    var lastEventId = 0L
    val diagnosticTracker = CyroTorTrackerHolder.stabilityTracker
    val resizeState = CyroTorResizePageState(CyroTorTab.GAUTH_PRO)
    private val bridgeListener = AnswerWebBridgeListener(this)
    /** The common answer page's business events that this page answers, by name. */
    private val businessHandlers = listOf(
        businessHandler("show_feedback_module") { dataMap ->
            val topDp = dataMap["feedbackElePageTop"]?.toFloatOrNull() ?: 0f
            callback.onFeedbackModuleShown(UIUtils.dip2Px(container.context, topDp))
        },
        businessHandler("feedback_status") { dataMap ->
            val questionId = dataMap["questionId"] ?: return@businessHandler
            callback.onAnswerStateUpdate(
                CyroTorFeedbackUpdate(
                    questionId,
                    dataMap["solutionId"].orEmpty(),
                    dataMap["answerId"].orEmpty(),
                    dataMap["feedbackType"]?.toIntOrNull() ?: 0,
                ),
            )
        },
        businessHandler("solving_done") { onFinished() },
    )

    private fun businessHandler(name: String, handle: (Map<String, String>) -> Unit) =
        name to BusinessEventHandler(this, name) { dataMap, _ ->
            @Suppress("UNCHECKED_CAST")
            handle(dataMap as Map<String, String>)
        }

    fun load() {
        val view = try {
            SparkServiceDelegate.getWebKitView(
                CommonAnswerWebviewPreLoader.pageUrl,
                lifecycle,
                container.context,
                "",
                CyroTorResizePageJsb(::onResizePage),
                null,
                object : LynxBridgeHandler {
                    override fun handleBridgeCall(callData: IBridgeContext) = Unit

                    override fun onBridgeReady() {
                        container.post(AnswerWebReadyRunnable(this@CyroTorAnswerWebViewController))
                    }

                    override fun onBridgeCallback(result: String?) {
                        onStartFailed(result ?: "answer web load failed")
                    }
                },
            )
        } catch (e: Exception) {
            CyroTorLogger.error(logTag, "answer spark view not created: ${e.message}")
            onStartFailed(e.message ?: "answer spark view not created")
            return
        }
        // As in the Spark container page: release() starts the load, onResume() takes the view down.
        view.release()
        sparkView = view
        webView = view.getErrorView() as? WebView
        container.addView(view.getView(), ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            // Back from another page that bound the same business events, this page binds them again.
            override fun onResume(owner: LifecycleOwner) {
                container.post(ControllerRefreshRunnable(this@CyroTorAnswerWebViewController))
            }

            override fun onDestroy(owner: LifecycleOwner) {
                pendingEventQueue.ready = false
                webView?.let { CommonJsbEvent.unbindBridgeHandler(bridgeListener, it.hashCode().toString()) }
                businessHandlers.forEach { (name, handler) -> WebDelegate.removeBusinessHandler(name, handler) }
                container.removeView(view.getView())
                view.onResume()
                sparkView = null
                webView = null
            }
        })
    }

    /** Binds the page's bridge and business events to this controller; binding twice stores nothing new. */
    fun bindInteractions() {
        val view = webView ?: return
        val id = view.hashCode().toString()
        CommonJsbEvent.unbindBridgeHandler(bridgeListener, id)
        CommonJsbEvent.bindBridgeHandler(bridgeListener, id)
        businessHandlers.forEach { (name, handler) ->
            WebDelegate.removeBusinessHandler(name, handler)
            WebDelegate.addBusinessHandler(name, handler)
        }
    }

    fun buildTrackParams(): Map<String, Any> = mapOf(
        "page" to trackPage.page,
        "from_page" to trackPage.fromPage,
    )

    /** Hands the page its state; a payload that is no JSON object is dropped. */
    fun bindAnswerState(payload: String) {
        val json = runCatching { JSONObject(payload) }.getOrNull() ?: return
        pendingEventQueue.sendEvent(json)
    }

    /** Sends the input to the page's chat; false when the page is not ready yet or a resource is incomplete. */
    fun submitChatInput(
        text: String,
        refText: String?,
        sessionId: String?,
        selectAskKey: String?,
        resources: List<ImageResource>,
        uploadBatchId: String?,
    ): Boolean {
        val view = webView
        if (!webReady || view == null) return false
        val body = ChatInputPayloadJson.buildChatInputJson(
            text, refText, CyroTorChatInputPageMode.GAUTH_PRO, selectAskKey, resources, GeckoDelegate::toAvailableLocalImageResourceUrl,
        ) ?: return false
        JsBridge.sendEvent(view, "app.sendChatEvent", body)
        return true
    }

    fun clearAnswerSelection() {
        container.selectionMode = false
    }

    /** app.resizePage: the request is stamped with the current context and sequence and applied on the main thread. */
    private fun onResizePage(request: CyroTorResizePageRequest) {
        val event = synchronized(resizeState) {
            resizeState.sequence += 1
            CyroTorResizePageEvent(resizeState.context, request, resizeState.sequence)
        }
        container.post(BusinessEventTask(this, event))
    }

    fun resizeAnswerView(event: CyroTorResizePageEvent) {
        val heightPx = UIUtils.dip2Px(container.context, event.request.height.toFloat()).toInt()
        val params = container.layoutParams
        if (params != null && params.height != heightPx) {
            params.height = heightPx
            container.layoutParams = params
        }
        onContentHeight(heightPx)
        onContentHeightChanged(heightPx)
    }
}
