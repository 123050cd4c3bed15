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
import businesshandler.BusinessHandler
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.ss.android.business.web.bridge.CommonJsbEvent
import com.ss.android.business.web.page.BrowserFragment
import com.ss.android.business.web.page.WebUrlUtils
import com.ss.android.business.web.tooltips.TextToolTipHelper
import com.ss.android.business.web.tooltips.TextToolTipListener
import com.ss.android.common.utility.extension.toStr
import com.ss.android.common.utility.utils.JsonConvertUtils
import com.ss.android.service.ppl.ObleLiaEvent
import com.ss.android.service.web.api.WebDelegate
import com.ss.commonbusiness.feedback.rate.feedback.answer.feedback.FeedbackOptionsHelper
import logging.AppLogger
import mvi.CreateNoteAction
import org.json.JSONObject
import webcallback.BrowserPageCallback

class QueryAllThingsBrowserFragment : BrowserFragment(), BrowserPageCallback {
    companion object {
        private const val TAG = "QueryAllThingsBrowserFragment"
    }

    /**
     * The page path is joined straight onto the base URL, so the base URL is expected to end with
     * a slash.
     */
    private val pageUrl: String = WebUrlUtils.getBaseUrl() + "gauth-ai/html/identify/index.html"

    /**
     * This is lazy because the activity is not available when the fragment is constructed. It
     * becomes an empty string when there is no activity or no "from_source" extra.
     */
    private val fromSource: String by lazy {
        activity?.intent?.getStringExtra("from_source") ?: ""
    }

    var eventListener: ((CreateNoteAction) -> Unit)? = null

    private val tooltipHelper = TextToolTipHelper(object :
        TextToolTipListener {
        // The selected text is sent before the click, so listeners see the content first and the
        // tool click second.
        override fun onObleLia(content: String) {
            eventListener?.invoke(SelectedTextAction(content))
            eventListener?.invoke(ToolClickAction("free_dialogue", "text_tool"))
        }

        override fun onSelect() {
            eventListener?.invoke(ToolClickAction("select", "text_tool"))
        }

        override fun onCopy() {
            eventListener?.invoke(ToolClickAction("copy", "text_tool"))
        }

        override fun onShow(jsonObject: JSONObject?) {
            eventListener?.invoke(
                ToolShowAction(
                    "text_tool", emptyMap()
                )
            )
        }

        // Dismissal is ignored on purpose, so no close event reaches the listener.
        override fun onDismiss() {
        }
    }, "")

    /**
     * The webview exists only after super runs, so attaching the tooltip and the JSB registration
     * must come after it.
     */
    override fun addWebViewAndLoad(needLoad: Boolean) {
        super.addWebViewAndLoad(needLoad)
        webview?.let {
            tooltipHelper.attach(it)
            // The JSB registration key is the webview's hashCode string. Each handler's
            // containerId() returns that same string.
            CommonJsbEvent.register(Fragment@ this, it.hashCode().toString())
        }
        // Handlers are registered by name. onDestroy removes them under these exact names, so the
        // two lists must match.
        WebDelegate.addBusinessHandler("set_input_visibility", inputVisibilityHandler)
        WebDelegate.addBusinessHandler("more_panel_show", morePanelHandler)
        WebDelegate.addBusinessHandler("update_allthings_params", allThingsParamsHandler)
        WebDelegate.addBusinessHandler("open_chat_ppl", openChatPplHandler)

        val pageUrl1 = WebUrlUtils.appendQuery(
            pageUrl,
            "type",
            activity?.intent?.getStringExtra("query_type")
        )
        // The boolean extra is sent as a number, for example true becomes "isExample=1" and false
        // becomes "isExample=0".
        val pageUrl2 = WebUrlUtils.appendQuery(
            pageUrl1,
            "isExample",
            activity?.intent?.getBooleanExtra("isExample", false)?.let { if (it) 1 else 0 }
                .toString()
        )
        val pageUrl3 = WebUrlUtils.appendQuery(
            pageUrl2,
            "from",
            fromSource
        )
        openUrl = WebUrlUtils.appendQuery(
            pageUrl3,
            "questionId",
            activity?.intent?.getStringExtra("question_id") ?: ""
        )
        AppLogger.d(TAG, "openUrl: $openUrl")

        // openUrl is rebuilt on every call, always from pageUrl, so query values are not appended
        // twice.
        load(openUrl)
    }

    private val inputVisibilityHandler = object : BusinessHandler {
        override fun handle(dataString: String, dataMap: Map<Any, Any?>) {
            // A missing state becomes 0, and a non-numeric string throws from toInt(). Only 1
            // means visible; every other value hides the input.
            val state = (dataMap["state"] as String?)?.toInt() ?: 0
            AppLogger.d(TAG, "call setInputVisibilityBusinessHandler, state: $state, ${state == 1}")
            eventListener?.invoke(InputVisibilityAction(state == 1))
        }

        // When there is no webview this is the string "null", which matches no registered
        // container.
        override fun containerId(): String = webview?.hashCode().toString()

    }

    private val morePanelHandler = object : BusinessHandler {
        override fun handle(dataString: String, dataMap: Map<Any, Any?>) {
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

        override fun containerId(): String = webview?.hashCode().toString()

    }

    private val allThingsParamsHandler = object : BusinessHandler {
        override fun handle(dataString: String, dataMap: Map<Any, Any?>) {
            eventListener?.invoke(UpdateParamsAction(dataMap))
        }

        override fun containerId(): String = webview?.hashCode().toString()

    }

    private val openChatPplHandler = object : BusinessHandler {
        override fun handle(dataString: String, dataMap: Map<Any, Any?>) {
            // The JS payload is ignored, and the chat always opens with the fixed bottom-message
            // source.
            eventListener?.invoke(OpenChatAction(OpenChatAction.Params(ObleLiaEvent.QUERY_ALL_THINGS_BOTTOM_MSG, "", "")))
        }

        override fun containerId(): String = webview?.hashCode().toString()

    }

    override fun nativePageLoading(isLoading: Boolean) {
        super.nativePageLoading(isLoading)
        // The loading indicator is hidden only once native loading reports it has finished.
        if (!isLoading) hideLoading()
    }

    override fun ocrTextEdited(isEdited: Boolean) {

    }

    override fun showTitleBar(showTitleBar: Boolean, showStatusBar: Boolean) {

    }

    override fun showShareBtn(show: Boolean) {

    }

    override fun sendButtonEnable(enable: Boolean) {
    }

    override fun resizeHeight(height: Int) {
    }

    override fun submitOcrText(text: String, from: String, callback: (Boolean) -> Unit) {
        super.submitOcrText(text, from, callback)
    }

    override fun enableGestureBack() {
        // Gesture back is not enabled on this page.
    }

    /**
     * The page has nowhere to pop to, so a pop request closes the whole activity.
     */
    override fun onPopWindow(code: Int?, reason: String?) {
        activity?.finish()
    }

    override fun openNewPage(url: String) {
    }

    override fun logPageShowOrStay(url: String?, params: JSONObject?) {
    }

    override fun dispatchEventToJs(event: String, params: String) {
        super.dispatchEventToJs(event, params)
    }

    override fun changeSpark(type: String, foreground: Int, background: Int, stroke: Int) {
    }

    override fun getNativeFromPage(): String? {
        return null
    }

    override fun openFeedback(
        title: String,
        feedback_id: String,
        sceneAnswerId: String,
        aiEnable: Int
    ) {
        // sceneAnswerId is always replaced with an empty string before it is passed on.
        super.openFeedback(title, feedback_id, "", aiEnable)
    }

    override fun notifyPageReady(context: IBridgeContext) {

    }

    override fun onNotifyPageReady(context: IBridgeContext?) {
        super.onNotifyPageReady(context)
        AppLogger.d(TAG, "onNotifyPageReady")
        // The feedback options are pushed to the page before listeners learn it is ready, so the
        // page has its config first.
        val jsonObject = JSONObject()
        jsonObject.put("type", "notify_feedback_config")
        jsonObject.put("data", FeedbackOptionsHelper.feedbackOptions.toStr())
        CommonJsbEvent.sendEvent(jsonObject, webview)
        eventListener?.invoke(PageReadyAction(webview))
    }

    override fun onClick(key: String, event: IBridgeContext?) {
    }

    override fun sendPageState(
        isNonOCR: String?,
        isLoading: String?,
        isEdited: String?,
        requestType: Int
    ) {
    }

    override fun onClickCopyText() {
    }

    override fun sendJsbEvent(event: String, params: JSONObject?) {

    }

    override fun onDevTrackerFromJsb(
        category: String,
        errorCode: Int,
        errorMsg: String
    ) {

        super.onDevTrackerFromJsb(category, errorCode, errorMsg)
    }

    override fun onTeaLogEvent(
        eventName: String?,
        params: JSONObject?,
        nonAppend: List<String>?,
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
        // This always reports the event as handled and hands it to the listener as a
        // TeaLogEventAction.
        return true
    }

    override fun disableGestureBack(disableGesture: Boolean) {

    }

    override fun refundPoints(gearId: String, gearName: String) {
        super.refundPoints(gearId, gearName)
    }

    /**
     * Cleanup runs before super.onDestroy() while the webview is still reachable, so the hashCode
     * key used for unregistering matches the one used to register.
     */
    override fun onDestroy() {
        WebDelegate.removeBusinessHandler("set_input_visibility", null)
        WebDelegate.removeBusinessHandler("more_panel_show", null)
        WebDelegate.removeBusinessHandler("update_allthings_params", null)
        WebDelegate.removeBusinessHandler("open_chat_ppl", null)
        tooltipHelper.release()
        webview?.let {
            CommonJsbEvent.unregister(Fragment@ this, it.hashCode().toString())
        }
        super.onDestroy()
    }

}
