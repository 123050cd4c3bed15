/*
 * Hosts a web page on top of the browser base class and turns signals from that page into actions
 * handed to eventListener. The work starts in setToolbarVisible, which attaches the tooltip helper
 * and the bridge handler to the current webview, registers four named business handlers with
 * WebDelegate, builds the page URL from intent extras and loads it. Tooltip callbacks,
 * business-handler events, the page-ready notice and report calls each become one action object
 * passed to eventListener, so nothing reaches the host until that listener is set. onDestroy
 * removes the same four handler names, releases the tooltip helper and unbinds the bridge before
 * the base class tears down.
 */
package com.pribelor.business.queryallthings.uilayer

import action.InputVisibilityAction
import action.MorePanelShowAction
import action.OpenChatAction
import action.PageReadyAction
import action.SelectedTextAction
import action.TeaLogEventAction
import action.ToolClickAction
import action.ToolShowAction
import action.UpdateParamsAction
import app.business.WebViewBusinessHandler
import bridge.BridgeEventHandler
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.welsato.common.track.LogParams
import com.ss.android.business.web.bridge.CommonJsbEvent
import com.ss.android.business.web.page.BrowserFragment
import com.ss.android.business.web.page.WebUrls
import com.ss.android.business.web.tooltips.ToolTipJsListener
import com.ss.android.business.web.tooltips.WebViewToolTips
import com.ss.android.common.utility.extension.toJsonString
import com.ss.android.common.utility.utils.JsonConvertUtils
import com.ss.android.service.ppl.ObleLiaEvent
import com.ss.android.service.web.api.WebDelegate
import com.ss.commonbusiness.feedback.rate.feedback.answer.feedback.FeedbackOptionsHelper
import logging.AppLogger
import app.dispatch.ViewAction as CreateNoteAction
import org.json.JSONObject

class QueryAllThingsBrowserFragment : BrowserFragment(), BridgeEventHandler {
    companion object {
        private const val TAG = "QueryAllThingsBrowserFragment"
    }

    /**
     * Fixed page address without query parameters; setToolbarVisible appends the parameters and
     * stores the result in the inherited url.
     */
    private val pageUrl: String = WebUrls.getWebBaseUrl() + "gauth-ai/html/identify/index.html"

    /**
     * Lazy, so the intent is read on first use rather than at construction, when the fragment has
     * no activity yet; a missing activity or extra gives an empty string.
     */
    private val fromSource: String by lazy {
        activity?.intent?.getStringExtra("from_source") ?: ""
    }

    /**
     * Receives every action this fragment produces; while it is null, each safe-call invoke below
     * does nothing.
     */
    var eventListener: ((CreateNoteAction) -> Unit)? = null

    /**
     * Maps tooltip callbacks onto tool actions; showTooltip, updateTooltipText and onDismiss
     * produce nothing.
     */
    internal val tooltipHelper = WebViewToolTips(object :
        ToolTipJsListener {
        override fun showTooltip(title: String, body: String, uuid: String) {
        }

        override fun updateTooltipText(uuid: String) {
        }

        // Two actions go out in this order, so the receiver has the selected text before it sees
        // the free_dialogue tool click.
        override fun hideTooltip(content: String) {
            eventListener?.invoke(SelectedTextAction(content))
            eventListener?.invoke(ToolClickAction("free_dialogue", "text_tool"))
        }

        override fun onShow() {
            eventListener?.invoke(ToolClickAction("select", "text_tool"))
        }

        override fun onHide() {
            eventListener?.invoke(ToolClickAction("copy", "text_tool"))
        }

        // The JSON payload is ignored; every call sends the same text_tool show action with an
        // empty map.
        override fun onJsEvent(jsonObject: JSONObject?) {
            eventListener?.invoke(
                ToolShowAction(
                    "text_tool", emptyMap()
                )
            )
        }

        override fun onDismiss() {
        }
    }, "", false)

    /**
     * Each call re-attaches the helpers, re-registers the handlers and reloads the page, so
     * calling it twice loads the URL twice.
     */
    override fun setToolbarVisible(needLoad: Boolean) {
        super.setToolbarVisible(needLoad)
        // With no webview the tooltip helper and bridge binding are skipped, but the URL is still
        // built and loaded below.
        webview?.let {
            tooltipHelper.attach(it, null, true)
            // The bridge is keyed by the webview's hash code as a string, the same key onDestroy
            // unbinds and each handler's getWebviewId returns.
            CommonJsbEvent.bindBridgeHandler(Fragment@ this, it.hashCode().toString())
        }
        // The handler properties are declared further down but are initialized during
        // construction, before this method can run.
        WebDelegate.addBusinessHandler("set_input_visibility", inputVisibilityHandler)
        WebDelegate.addBusinessHandler("more_panel_show", morePanelHandler)
        WebDelegate.addBusinessHandler("update_allthings_params", allThingsParamsHandler)
        WebDelegate.addBusinessHandler("open_chat_ppl", openChatPplHandler)

        // Parameters are appended in the order type, isExample, from, questionId; for example
        // query_type "math", isExample true, from_source "home" and question_id "42" give type
        // math, isExample 1, from home and questionId 42.
        val pageUrl1 = WebUrls.appendParam(
            pageUrl,
            "type",
            activity?.intent?.getStringExtra("query_type")
        )
        // The boolean extra becomes 1 or 0 before being turned into text.
        val pageUrl2 = WebUrls.appendParam(
            pageUrl1,
            "isExample",
            activity?.intent?.getBooleanExtra("isExample", false)?.let { if (it) 1 else 0 }
                .toString()
        )
        val pageUrl3 = WebUrls.appendParam(
            pageUrl2,
            "from",
            fromSource
        )
        url = WebUrls.appendParam(
            pageUrl3,
            "questionId",
            activity?.intent?.getStringExtra("question_id") ?: ""
        )
        AppLogger.d(TAG, "openUrl: $url")

        loadUrl(url, false)
    }

    /**
     * A state of "1" shows the input and any other number hides it; a missing state counts as 0,
     * and a value that is not a number makes toInt throw.
     */
    private val inputVisibilityHandler = object : WebViewBusinessHandler() {
        override fun handleEvent(dataString: String, dataMap: Map<String, String>) {
            val state = (dataMap["state"] as String?)?.toInt() ?: 0
            AppLogger.d(TAG, "call setInputVisibilityBusinessHandler, state: $state, ${state == 1}")
            eventListener?.invoke(InputVisibilityAction(state == 1))
        }

        override fun getWebviewId(): String = webview?.hashCode().toString()

    }

    private val morePanelHandler = object : WebViewBusinessHandler() {
        override fun handleEvent(dataString: String, dataMap: Map<String, String>) {
            // Each missing key becomes an empty string, so MorePanelShowAction always gets three
            // non-null values.
            val questionId = dataMap["questionId"] as String? ?: ""
            val shareType = dataMap["shareType"] as String? ?: ""
            val from = dataMap["from"] as String? ?: ""
            AppLogger.d(
                TAG,
                "call morePanelShow, questionId: $questionId, shareType: $shareType, from: $from"
            )
            eventListener?.invoke(
                MorePanelShowAction(
                    MorePanelShowAction.Params(
                        questionId, shareType, from
                    )
                )
            )
        }

        override fun getWebviewId(): String = webview?.hashCode().toString()

    }

    private val allThingsParamsHandler = object : WebViewBusinessHandler() {
        override fun handleEvent(dataString: String, dataMap: Map<String, String>) {
            // The whole map is forwarded unchanged; dataString is not used.
            eventListener?.invoke(UpdateParamsAction(dataMap))
        }

        override fun getWebviewId(): String = webview?.hashCode().toString()

    }

    private val openChatPplHandler = object : WebViewBusinessHandler() {
        override fun handleEvent(dataString: String, dataMap: Map<String, String>) {
            // The page data is ignored; every call sends the same fixed source and two empty
            // strings.
            eventListener?.invoke(OpenChatAction(OpenChatAction.Params(ObleLiaEvent.QUERY_ALL_THINGS_BOTTOM_MSG, "", "")))
        }

        override fun getWebviewId(): String = webview?.hashCode().toString()

    }

    /**
     * Loading is hidden only when the base reports that loading has finished.
     */
    override fun showNativeLoading(isLoading: Boolean) {
        super.showNativeLoading(isLoading)
        if (!isLoading) hideLoading()
    }

    override fun onOcrTextEdited() {

    }

    override fun showNavBar(showTitleBar: Boolean, showStatusBar: Boolean) {

    }

    fun showShareBtn(show: Boolean) {

    }

    override fun setSendButtonEnable(enable: Boolean) {
    }

    override fun resizePage(height: Int) {
    }

    override fun submitEditedOcrText(callback: (Boolean) -> Unit, from: String, text: String) {
        super.submitEditedOcrText(callback, from, text)
    }

    override fun restoreGestureBack() {
        // Gesture back is not enabled on this page.
    }

    /**
     * Any pop-window request finishes the host activity, whatever code and reason it carries.
     */
    override fun onPopWindow(code: Int?, reason: String?) {
        activity?.finish()
    }

    override fun onOpenUrl(url: String) {
    }

    override fun onPageLog(url: String, params: JSONObject) {
    }

    override fun dispatchEvent(event: String, params: JSONObject?) {
        super.dispatchEvent(event, params)
    }

    override fun changeSpark(type: String, foreground: Int, background: Int, stroke: Int) {
    }

    /** The page's own track params, as every browser page adds them (not the bridge's no-op). */
    override fun handleTrackEvent(params: LogParams) = super<BrowserFragment>.handleTrackEvent(params)

    /**
     * This page reports no native source page.
     */
    override fun getNativeFromPage(): String? {
        return null
    }

    override fun openFeedback(
        aiEnable: Int,
        feedback_id: String,
        sceneAnswerId: String
    ) {
        // sceneAnswerId is dropped and the base receives an empty string in its place.
        super.openFeedback(aiEnable, feedback_id, "")
    }

    override fun notifyPageReady(context: IBridgeContext) {

    }

    /**
     * After the base handles readiness, the page first receives the feedback options as a JSON
     * string in a notify_feedback_config message, and only then is the host told the page is
     * ready.
     */
    override fun onPageReady(context: IBridgeContext) {
        super.onPageReady(context)
        AppLogger.d(TAG, "onNotifyPageReady")
        val jsonObject = JSONObject()
        jsonObject.put("type", "notify_feedback_config")
        jsonObject.put("data", FeedbackOptionsHelper.options.toJsonString())
        CommonJsbEvent.sendWebviewRefresh(jsonObject, webview)
        eventListener?.invoke(PageReadyAction(webview))
    }

    fun onClick(key: String, event: IBridgeContext?) {
    }

    fun sendPageState(
        isNonOCR: String?,
        isLoading: String?,
        isEdited: String?,
        requestType: Int
    ) {
    }

    fun onClickCopyText() {
    }

    override fun sendEvent(event: String, params: JSONObject?) {

    }

    override fun reportDevTracker(
        errorCode: Int,
        category: String,
        errorMsg: String
    ) {

        super.reportDevTracker(errorCode, category, errorMsg)
    }

    /**
     * Params JSON becomes a map, or an empty map when conversion yields null; the report always
     * goes to eventListener and the method always returns true.
     */
    override fun handleReport(
        eventName: String,
        nonAppend: List<String>?,
        params: JSONObject,
        arSessionOpened: Boolean
    ): Boolean {
        eventListener?.invoke(
            TeaLogEventAction(
                eventName ?: "",
                nonAppend,
                JsonConvertUtils.jsonToMap(params)?.toMap() ?: emptyMap(),
                arSessionOpened
            )
        )
        return true
    }

    override fun setGestureBackDisabled(disableGesture: Boolean) {

    }

    override fun refundPoints(gearId: String, gearName: String) {
        super.refundPoints(gearId, gearName)
    }

    /**
     * The four names match those registered in setToolbarVisible; unbinding needs the webview to
     * still be non-null, so it runs before super.onDestroy.
     */
    override fun onDestroy() {
        WebDelegate.removeBusinessHandler("set_input_visibility", null)
        WebDelegate.removeBusinessHandler("more_panel_show", null)
        WebDelegate.removeBusinessHandler("update_allthings_params", null)
        WebDelegate.removeBusinessHandler("open_chat_ppl", null)
        tooltipHelper.release()
        webview?.let {
            CommonJsbEvent.unbindBridgeHandler(Fragment@ this, it.hashCode().toString())
        }
        super.onDestroy()
    }

}
