/*
 * Hosts the study guide web page for one review and turns the page's requests into ViewAction
 * values passed to onEventListener. setToolbarVisible does the setup: it attaches tooltips, binds
 * this fragment as bridge handler under the webView hash string, registers six business handlers
 * with WebDelegate, builds the page URL from intent extras and loads it. onBridgeEvent runs when
 * the page signals it is ready; it starts upload progress observation for created reviews and
 * pushes the feedback options to the page. onDestroy undoes the setup under the same keys, cancels
 * the review's registry manager scope and logs the final upload state. Most remaining overrides
 * are empty.
 */
package com.pribelor.business.review.detail

import androidx.lifecycle.lifecycleScope
import app.event.ClickMoreMenuAction
import app.event.CustomToolTipsAskAIAction
import app.event.InputVisibilityEvent
import app.event.OpenChatAction
import app.event.OpenRefineAction
import app.event.ReportClickButtonAction
import app.event.ReportCommonEventAction
import app.event.ReportItemShowAction
import app.event.UpdateStudyGuideParams
import app.business.WebViewBusinessHandler
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.pribelor.business.review.upload.ReviewCreateManagerRegistry
import com.pribelor.business.review.upload.ReviewUploadProgressManager
import com.pribelor.common.business.utility.input.copilot.PbShortcutKeyType
import com.welsato.common.track.LogParams
import com.ss.android.business.web.bridge.CommonJsbEvent
import com.ss.android.business.web.page.BrowserFragment
import com.ss.android.business.web.page.WebUrls
import com.ss.android.business.web.tooltips.ToolTipJsListener
import com.ss.android.business.web.tooltips.WebViewToolTips
import com.ss.android.common.utility.extension.toJsonString
import com.ss.android.common.utility.utils.JsonConvertUtils
import com.ss.android.service.ppl.ObleLiaEvent
import com.ss.android.service.review.ReviewFromSource
import com.ss.android.service.web.api.WebDelegate
import com.ss.commonbusiness.context.track.logEventWithParams
import com.ss.commonbusiness.feedback.rate.feedback.answer.feedback.FeedbackOptionsHelper
import bridge.BridgeEventHandler
import kotlinx.coroutines.cancel
import logging.Logger
import org.json.JSONObject
import app.dispatch.ViewAction

class ReviewBrowserFragment : BrowserFragment(false), BridgeEventHandler {

    companion object {
        private const val TAG = "ReviewBrowserFragment"
    }

    /**
     * Computed once, when the fragment is constructed, from the web base URL; query parameters are
     * added in setToolbarVisible.
     */
    private val studyGuideUrl = WebUrls.getWebBaseUrl() + "gauth-ai/html/study-guide/index.html"

    /**
     * Cached on first read, so a read before the fragment has an activity keeps the empty value
     * for the fragment's whole life.
     */
    private val localReviewId by lazy { activity?.intent?.getStringExtra("localReviewId") ?: "" }

    /**
     * Decides whether upload progress is observed in onBridgeEvent, and is sent to the page as the
     * "from" parameter.
     */
    private val fromSource by lazy { activity?.intent?.getStringExtra("from_source") ?: "" }

    /**
     * Every dispatch uses a safe call, so while this is null all page and tooltip events are
     * dropped without error.
     */
    var onEventListener: ((ViewAction) -> Unit)? = null

    /**
     * Built on first use, which can be onPageReady, an upload retry or onDestroy.
     */
    private val uploadProgressManager by lazy {
        // The success callback does nothing, and the webView is passed as a lambda so the manager
        // reads the fragment's current webView each time rather than the one present at
        // construction.
        ReviewUploadProgressManager(
            localReviewId = localReviewId,
            coroutineScope = lifecycleScope,
            notifyUploadSuccess = {

            },
            webView = {
                this@ReviewBrowserFragment.webView
            }
        )
    }

    /**
     * Maps tooltip callbacks onto ask-AI and tracking actions; showTooltip, updateTooltipText and
     * onDismiss are left empty.
     */
    internal val tooltipsHelper: WebViewToolTips = WebViewToolTips(object :
        ToolTipJsListener {
        override fun showTooltip(content: String, key: String, text: String) {
        }

        // The selected content is dispatched as an ask-AI action first, then the click is reported
        // as "free_dialogue".
        override fun hideTooltip(content: String) {
            onEventListener?.invoke(CustomToolTipsAskAIAction(content))
            onEventListener?.invoke(ReportClickButtonAction("free_dialogue"))
        }

        override fun updateTooltipText(content: String) {
        }

        // onShow is reported as a "select" click and onHide as a "copy" click.
        override fun onShow() {
            onEventListener?.invoke(ReportClickButtonAction("select"))
        }

        override fun onHide() {
            onEventListener?.invoke(ReportClickButtonAction("copy"))
        }

        override fun onDismiss() {
        }

        // Any JS event is reported as an item show; the JSON object itself is ignored.
        override fun onJsEvent(`object`: JSONObject?) {
            onEventListener?.invoke(ReportItemShowAction())
        }
    },
        "",
        false
    )

    /**
     * Every call repeats the whole setup, including registering the handlers and loading the URL
     * again.
     */
    override fun setToolbarVisible(isVisible: Boolean) {
        super.setToolbarVisible(isVisible)
        // With no webView, tooltips and the bridge binding are skipped, but the business handlers
        // are still registered and the URL still loaded.
        webView?.also {
            tooltipsHelper.attach(it, null, true)
            // The key is the webView hash string, the same value each handler returns from getWebviewId() and
            // the one unbound in onDestroy.
            CommonJsbEvent.bindBridgeHandler(this, it.hashCode().toString())
        }
        WebDelegate.addBusinessHandler(
            setInputVisibilityHandlerKey,
            setInputVisibilityHandler,
        )
        WebDelegate.addBusinessHandler(
            morePanelShowHandlerKey,
            morePanelHandler
        )
        WebDelegate.addBusinessHandler(updateStudyGuideParamsKey, updateStudyGuideParamsHandler)
        WebDelegate.addBusinessHandler(openChatPplKey, openChatPplHandler)
        WebDelegate.addBusinessHandler(openRefineInputKey, openRefineInputHandler)
        WebDelegate.addBusinessHandler(multiPhotoUploadRetryKey, multiPhotoUploadRetryHandler)
        val targetUrl =
            WebUrls.appendParam(
                studyGuideUrl,
                "from",
                fromSource
            )
        // Parameters are added in the order from, isExample, questionId. A missing isExample extra
        // gives "0" and a missing question_id gives "", but with no activity the isExample
        // template turns the null into the text "null".
        url = WebUrls.appendParam(
            WebUrls.appendParam(
                targetUrl,
                "isExample",
                "${activity?.intent?.getIntExtra("isExample", 0)}"
            ),
            "questionId",
            activity?.intent?.getStringExtra("question_id") ?: ""
        )
        Logger.appLogger.d(TAG, "openUrl: $url")
        loadUrl(url, false)
    }

    private val setInputVisibilityHandlerKey = "set_input_visibility"
    private val setInputVisibilityHandler = object : WebViewBusinessHandler() {
        // Each handler reports the same webView hash string used for the bridge binding; with no
        // webView this becomes the text "null".
        override fun getWebviewId() = webView?.hashCode().toString()

        override fun handleEvent(
            dataString: String,
            dataMap: Map<String, String>
        ) {
            // Only the value 1 means visible; a missing state counts as 0 (hidden), while a
            // non-numeric state makes toInt throw.
            val state = dataMap["state"]?.toInt() ?: 0
            Logger.appLogger.d(
                TAG,
                "call setInputVisibilityBusinessHandler, state: $state, ${state == 1}"
            )
            onEventListener?.invoke(
                InputVisibilityEvent(
                    state == 1
                )
            )
        }
    }

    private val morePanelShowHandlerKey = "more_panel_show"
    private val morePanelHandler = object : WebViewBusinessHandler() {
        override fun getWebviewId() = webView?.hashCode().toString()

        override fun handleEvent(
            dataString: String,
            dataMap: Map<String, String>
        ) {
            // Missing fields become empty strings, so the more menu action always gets three
            // non-null values.
            val questionId = dataMap["questionId"] ?: ""
            val shareType = dataMap["shareType"] ?: ""
            val from = dataMap["from"] ?: ""
            Logger.appLogger.d(
                TAG,
                "call morePanelShow, questionId: $questionId, shareType: $shareType, from: $from"
            )
            onEventListener?.invoke(ClickMoreMenuAction(
                ClickMoreMenuAction.MoreMenuData(
                    questionId,
                    shareType,
                    from
                )
            ))
        }
    }

    private val updateStudyGuideParamsKey = "update_study_guide_params"
    private val updateStudyGuideParamsHandler = object : WebViewBusinessHandler() {
        override fun getWebviewId() = webView?.hashCode().toString()

        override fun handleEvent(
            dataString: String,
            dataMap: Map<String, String>
        ) {
            // The whole map is forwarded unchanged; the raw dataString is not used.
            onEventListener?.invoke(UpdateStudyGuideParams(dataMap))
        }
    }

    private val openChatPplKey = "open_chat_ppl"
    private val openChatPplHandler = object : WebViewBusinessHandler() {
        override fun getWebviewId() = webView?.hashCode().toString()

        override fun handleEvent(
            dataString: String,
            dataMap: Map<String, String>
        ) {
            // The payload is ignored; chat always opens from the study guide source with empty
            // explain and reference texts.
            onEventListener?.invoke(OpenChatAction(
                OpenChatAction.ChatData(
                    chatEvent = ObleLiaEvent.STUDY_GUIDE_BOTTOM_MSG,
                    explainText = "",
                    refText = ""
                )
            ))
        }
    }

    private val openRefineInputKey = "study_guide_open_refine_input"
    private val openRefineInputHandler = object : WebViewBusinessHandler() {
        override fun getWebviewId() = webView?.hashCode().toString()

        override fun handleEvent(
            dataString: String,
            dataMap: Map<String, String>
        ) {
            // The payload is ignored; the refine input always opens with the REFINE shortcut key.
            onEventListener?.invoke(OpenRefineAction(PbShortcutKeyType.REFINE.key))
        }
    }

    private val multiPhotoUploadRetryKey = "multi_photo_upload_retry"
    private val multiPhotoUploadRetryHandler = object : WebViewBusinessHandler() {
        override fun getWebviewId() = webView?.hashCode().toString()

        // Reading localReviewId through uploadProgressManager builds that manager if it was not
        // built yet; when no manager is registered for the id, the retry does nothing.
        override fun handleEvent(
            dataString: String,
            dataMap: Map<String, String>
        ) {
            // Retry the upload of the create manager registered for this review
            ReviewCreateManagerRegistry.managers[uploadProgressManager.localReviewId]
                ?.toUpload()
        }
    }

    /**
     * The log calls this page ready. Progress is observed only for reviews opened from the Create
     * source; the feedback options then always go to the page as a JSON string under "data".
     */
    override fun onBridgeEvent(context: IBridgeContext) {
        Logger.appLogger.d(TAG, "onNotifyPageReady")
        if (fromSource == ReviewFromSource.Create.value) {
            uploadProgressManager.observeCreateProgress()
        }
        CommonJsbEvent.sendWebviewRefresh(JSONObject().apply {
            put("type", "notify_feedback_config")
            put("data", FeedbackOptionsHelper.options.toJsonString())
        }, webView)
    }

    /**
     * Sends only the message type, with no data field.
     */
    fun notifyClipboardResult() {
        CommonJsbEvent.sendWebviewRefresh(JSONObject().apply {
            put("type", "notify_set_result_to_clipboard")
        }, webView)
    }

    /**
     * Removes handlers under the same keys they were registered with in setToolbarVisible, before
     * the base class is destroyed.
     */
    override fun onDestroy() {
        WebDelegate.removeBusinessHandler(setInputVisibilityHandlerKey, null)
        WebDelegate.removeBusinessHandler(morePanelShowHandlerKey, null)
        WebDelegate.removeBusinessHandler(updateStudyGuideParamsKey, null)
        WebDelegate.removeBusinessHandler(openChatPplKey, null)
        WebDelegate.removeBusinessHandler(openRefineInputKey, null)
        WebDelegate.removeBusinessHandler(multiPhotoUploadRetryKey, null)
        tooltipsHelper.release()
        webView?.also {
            // The key is recomputed from the current webView, so it matches the bind only if the
            // webView is the one present at setup.
            CommonJsbEvent.unbindBridgeHandler(this, it.hashCode().toString())
        }
        // Stops the coroutines of this review's create manager; nothing happens if none is
        // registered.
        ReviewCreateManagerRegistry.managers[localReviewId]?.scope?.cancel()
        // Same condition as fromSource, read from the intent again. The scope is already cancelled
        // at this point, so "extra" records the manager's last state name, or "" when no manager
        // exists.
        if (activity?.intent?.getStringExtra("from_source") == ReviewFromSource.Create.value) {
            logEventWithParams(
                "dev_feature_stability",
                LogParams().apply {
                    put("type", "review_page_finish")
                    put("extra", ReviewCreateManagerRegistry.managers[uploadProgressManager.localReviewId]?.stateFlow
                        ?.value?.name ?: "")
                    put("trace_id", localReviewId)
                },
                false
            )
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun onStudyGuideReady() {
    }

    /**
     * The error code, message and retry action are all ignored.
     */
    fun onShowError(errorCode: Int, message: String, retryAction: String) {
    }

    override fun onProgressChanged(newProgress: Int) {
    }

    fun onTypeChanged(type: String) {
    }

    /**
     * Once loading ends, hideLoading runs after the base handling.
     */
    override fun showNativeLoading(isLoading: Boolean) {
        super.showNativeLoading(isLoading)
        if (!isLoading) {
            hideLoading()
        }
    }

    fun onRefreshChanged(isRefreshing: Boolean) {
    }

    override fun onReload() {
    }

    fun onShowMessage(title: String, message: String) {
    }

    fun onStateChanged(isLoading: Boolean, isError: Boolean) {
    }

    fun onShowToast(icon: Int, title: String, content: String) {
    }

    /**
     * Left empty; the progress observation and the feedback config push happen in onBridgeEvent.
     */
    override fun notifyPageReady(bridgeContext: IBridgeContext) {
    }

    /**
     * Only delegates to the base implementation.
     */
    override fun logWithCallback(call: (data: Any?) -> Unit, params: String, ttcjPayload: String) {
        super.logWithCallback(call, params, ttcjPayload)
    }

    fun onUrlChanged(url: String) {
    }

    fun onPageFinished(isFinished: Boolean) {
    }

    fun onShowEvent(eventName: String, params: String) {
    }

    /** The page's own track params, as every browser page adds them (not the bridge's no-op). */
    override fun handleTrackEvent(params: LogParams) = super<BrowserFragment>.handleTrackEvent(params)

    /**
     * Reports no native source page.
     */
    override fun getNativeFromPage(): String? {
        return null
    }

    /**
     * Status and message are ignored; the whole hosting activity is finished.
     */
    override fun closePage(
        status: Int,
        message: String,
    ) {
        activity?.finish()
    }

    override fun onLynxEvent(eventName: String?, data: JSONObject?) {
    }

    override fun handleReport(
        eventName: String,
        params: List<String>?,
        data: JSONObject,
        isResume: Boolean
    ): Boolean {
        // Every report call is forwarded, its data as a map (empty when it does not convert).
        onEventListener?.invoke(
            ReportCommonEventAction(
                eventName,
                @Suppress("UNCHECKED_CAST") (JsonConvertUtils.jsonToMap(data)?.toMap() ?: emptyMap()) as Map<String, Any>,
                params,
                isResume
            )
        )
        // Returns true for every report, also when onEventListener is null and the action goes
        // nowhere.
        return true
    }

    override fun onPageIdChanged(id: String) {
    }

    fun onPause2() {
    }

    fun onResume2() {
    }

    fun onJsEvent(eventName: String, data: JSONObject?) {
    }
}
