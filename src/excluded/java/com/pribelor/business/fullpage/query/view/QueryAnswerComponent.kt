/*
 * Hosts an Android WebView for an answer page and links it to the web bridge. setToolbarVisible
 * takes a web view from a shared preloader, registers named business handlers on WebDelegate and
 * places the web view in the root container. Events from the web page (tracking, solution
 * selection, loading changes and height changes) are passed on as UIAction values through
 * uiActionListener. handleUiEvent works in the other direction: it turns app events into bridge
 * calls or refresh messages sent into the web view. If a lifecycle owner is found during
 * construction, its destroy event removes the handlers, tooltip helper, bridge binding and
 * purchase listener, and then recycles the web view.
 */
package com.pribelor.business.fullpage.query.view

import android.content.Context
import android.graphics.Rect
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.event3.AnswerBundle
import answer.AskTutorEvent
import answer.ClipboardResultEvent
import app.event3.HasLiveTutorHistoryEvent
import app.event3.NotifyChangeModelEvent
import app.event3.NotifyRefundSuccessUIEvent
import answer.PreloadWebviewEvent
import app.event3.RefreshMainWebMsgs
import app.event3.ShowLiveTutorEntryEvent
import answer.VisibleSwitchModelEvent
import answer.WebviewPositionEvent
import analytics.event.EventMaps
import analytics.event.MapToJson
import bridge.BridgeEventHandler
import com.bytedance.common.utility.UIUtils
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.fullpage.FullPageWebviewPreLoaders
import com.pribelor.business.fullpage.query.uilayer.contract.UIAction
import com.welsato.common.track.LogParams
import com.welsato.common.track.TrackEventHandler
import com.ss.android.business.web.bridge.CommonJsbEvent
import com.ss.android.business.web.page.WebPageHost
import com.ss.android.business.web.preloader.AbstractWebviewPreLoader
import com.ss.android.business.web.preloader.PreloadObserveData
import com.ss.android.business.web.tooltips.TooltipAnchorProvider
import com.ss.android.business.web.tooltips.WebViewToolTips
import com.ss.android.business.web.utils.WebDevTrackerHelper
import com.ss.android.business.web.wrapper.WebConfig
import com.ss.android.business.web.wrapper.WebviewWrapper
import com.ss.android.common.utility.GsonUtils
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.hideView
import com.ss.android.common.utility.extension.setViewHeight
import com.ss.android.common.utility.extension.showView
import com.ss.android.common.utility.utils.JsonConvertUtils
import com.ss.android.common.utility.utils.ViewContextUtils
import com.ss.android.infrastructure.settings.SettingManagerDelegator
import com.ss.android.service.membership.PurchaseTicketSuccessType
import com.ss.android.service.web.api.WebDelegate
import com.ss.android.ui_standard.nested.WebViewInterceptHelper
import jsbridge.JsBridge
import logging.Logger
import org.json.JSONObject
import app.membership.PurchaseSuccessBusinessHandler
import app.dispatch.UiEvent
import app.dispatch.ViewAction

/**
 * Hosts the answer web view, registers its bridge handlers and turns web events into UI actions.
 */
class QueryAnswerComponent(context: Context, attributeSet: AttributeSet?) :
    ConstraintLayout(context, attributeSet, 0), WebPageHost, BridgeEventHandler {

    var uiEventHandler: AnswerBundle? = null
    var preloadData: PreloadObserveData? = null

    /**
     * Stays null until the preloader supplies a web view in setToolbarVisible. Every bridge send
     * in handleUiEvent passes this value even while it is still null.
     */
    override var webview: WebView? = null
    /**
     * This tracker is bound in setToolbarVisible only while it is non-null and a lifecycle owner
     * is found. Setting it to null turns that binding off.
     */
    var webViewDevTracker: WebDevTrackerHelper? = WebDevTrackerHelper(this)

    var pendingRecreate = false

    /**
     * This is the only outlet for UIAction values. While it is null, each forwarded web event and
     * UI event is dropped without notice.
     */
    var uiActionListener: ((action: ViewAction) -> Unit)? = null

    /**
     * The helper is created on the first touch or disallow call. Its enabled flag is read from
     * settings once at that moment, so later settings changes do not reach it.
     */
    private val scrollFixHelperLazy by lazy { WebViewInterceptHelper().apply {
        enabled = SettingManagerDelegator.solvingSettings().webviewScrollFixEnabled
    } }
    /**
     * Only successful lookups are stored here. An id that is not found is searched again on every
     * call.
     */
    private val viewCache = mutableMapOf<Int, View>()
    /**
     * This callback runs last in resizeHeight and receives the height in dp, unchanged.
     */
    var resizeHeightAction: (Int) -> Unit = {}

    /**
     * This handler is registered under "purchase_ticket_success" each time setToolbarVisible
     * attaches a new web view.
     */
    private val purchaseTicketSuccessHandler = PurchaseSuccessListener(context, this)

    private val askTutorHandler = QuestionMatchBridge(context, this)

    private val askLiveTutorHandler = AskLiveTutorHandler(context, this)

    private val purchaseCheckAnswerSuccessHandler = PurchaseCheckAnswerSuccessHandler(context, this)

    /**
     * The cast fails with an exception if the layout has no rootview, because a null result cannot
     * be cast to FrameLayout.
     */
    override fun getWebViewContainerView(): FrameLayout {
        return findCachedView(R.id.rootview) as FrameLayout
    }

    fun setNextHandler(nextHandler: TrackEventHandler) {
        // ignore now
    }

    /**
     * Returning null means tracking events are never chained to another handler.
     */
    override fun getNextHandler(): TrackEventHandler? {
        return null
    }

    override fun getNativeFromPage(): String? {
        return null
    }

    /**
     * A null name is sent as an empty string, and null or unconvertible metrics become an empty
     * map. For example, metrics {"a":1} become a map of a to 1. The method returns true even when
     * no listener is set.
     */
    override fun handleJsEvent(
        name: String?,
        category: List<String?>?,
        metrics: JSONObject?,
        flushImmediately: Boolean,
    ): Boolean {
        uiActionListener?.invoke(
            UIAction.ReportCommonEventAction(
                name ?: "",
                category,
                JsonConvertUtils.jsonToMap(metrics)?.toMap() ?: emptyMap(),
                flushImmediately
            )
        )
        return true
    }

    override fun onPageError(code: Int?, message: String?) {
    }

    override fun onLoadStateChanged(success: Boolean, isLoading: Boolean) {
    }

    override fun setToolbarVisible(needAddWebView: Boolean) {
        // A web view is fetched only when forced or none is held yet. If the preloader has none
        // cached, any earlier web view is kept and no handlers are registered.
        if (needAddWebView || webview == null) {
            // The earlier web view is kept so it can be restored if the preloader has none. It is
            // also compared afterwards to decide whether it must be recycled.
            val previousWebView = webview
            // All 22 handlers are registered again each time a fresh web view is obtained. If you
            // add a handler here, add its removal to the destroy observer in init as well.
            webview = webviewPreLoader.getCachedWebView(this)?.also { webview ->
                webview.overScrollMode = OVER_SCROLL_NEVER
                if (SettingManagerDelegator.webViewSetting().enableParentTouchIntercept)
                    WebviewWrapper.setTouchInterceptor(webview, ParentTouchInterceptor())
                // The binding key is the web view's hashCode as a string. Unbinding must use the
                // same key form, as both the recycle branch below and onDestroy do.
                CommonJsbEvent.bindBridgeHandler(this, webview.hashCode().toString())
                WebDelegate.addBusinessHandler("solving_done", solvingDoneHandler)
                WebDelegate.addBusinessHandler("open_chat_ppl", openChatPplHandler)
                WebDelegate.addBusinessHandler("feedback_status", feedbackStatusHandler)
                WebDelegate.addBusinessHandler("error_refresh", errorRefreshHandler)
                WebDelegate.addBusinessHandler("tutor_solution_info", tutorSolutionInfoHandler)
                WebDelegate.addBusinessHandler("show_feedback_module", showFeedbackModuleHandler)
                WebDelegate.addBusinessHandler("switch_model", switchModelHandler)
                WebDelegate.addBusinessHandler("preload_url", preloadUrlHandler)
                WebDelegate.addBusinessHandler("first_paragraph_callout_position", firstParagraphCalloutHandler)
                WebDelegate.addBusinessHandler("purchase_ticket_success", purchaseTicketSuccessHandler)
                WebDelegate.addBusinessHandler("ask_tutor_submited", askTutorSubmittedHandler)
                WebDelegate.addBusinessHandler("check_answer_now", checkAnswerNowHandler)
                WebDelegate.addBusinessHandler("unlock_mask", unlockMaskHandler)
                WebDelegate.addBusinessHandler("add_source_confirm", addSourceConfirmHandler)
                WebDelegate.addBusinessHandler("ask_tutor", askTutorHandler)
                WebDelegate.addBusinessHandler("scroll_to_answer_area_top", scrollToAnswerAreaHandler)
                WebDelegate.addBusinessHandler("more_panel_show", morePanelShowHandler)
                WebDelegate.addBusinessHandler("curr_solution_content_height", currSolutionContentHeightHandler)
                WebDelegate.addBusinessHandler("ask_live_tutor", askLiveTutorHandler)
                WebDelegate.addBusinessHandler("purchase_check_answer_success", purchaseCheckAnswerSuccessHandler)
                WebDelegate.addBusinessHandler("plus_mask_show", plusMaskShowHandler)
                WebDelegate.addBusinessHandler("mask_watch_ad", maskWatchAdHandler)
            } ?: previousWebView
            // This uses an identity comparison, so a preloader that hands back the same instance
            // does not get it unbound and recycled.
            if (previousWebView != null && webview != null && previousWebView !== webview) {
                CommonJsbEvent.unbindBridgeHandler(this, previousWebView.hashCode().toString())
                WebviewWrapper.recycle(previousWebView)
            }
            Logger.i("QueryResultComponent", "initWebview: ${webview?.hashCode()}")
            webview?.apply {
                this.isFocusable = false
                // The tooltip helper is attached to the current web view, with webViewContainer as
                // its host. A missing container is passed as null and does not cause a cast
                // failure.
                this@QueryAnswerComponent.maskTooltipHelper.attach(this@apply, findCachedView(R.id.webViewContainer) as FrameLayout?, true)
                val webViewContainerView = getWebViewContainerView()
                // Clearing the container first keeps at most one web view inside it.
                webViewContainerView.removeAllViews()
                webViewContainerView.addView(this)
            }
        }
        // This log line is written even when no web view was fetched.
        logState("addWebViewAndLoad forceRecreate=$needAddWebView")

        // This block runs on every call, not only when the web view changed. The tracker binding
        // and the load-state observer both depend on finding a lifecycle owner.
        ViewContextUtils.findLifecycleOwnerOfView(this)?.let { owner ->
            webViewDevTracker?.let { tracker ->
                WebDevTrackerHelper.bindTracker(
                    tracker,
                    webview,
                    owner,
                    webviewPreLoader,
                )
            }
            // The load-state entry is looked up by the current web view. A null web view, or one
            // with no entry, skips observation.
            webviewPreLoader.webLoadStates[webview]?.observe(owner, webviewPreloadObserver)
        }
    }

    override fun onPageVisible() {
    }

    override fun onPageReady() {
    }

    override fun onPageEnter() {
    }

    override fun onPauseChanged(isPause: Boolean) {
    }

    override fun onVisibilityChanged(visible: Boolean) {
    }

    override fun onIdChanged(id: String) {
    }

    override fun onShown() {
    }

    override fun onHidden() {
    }

    override fun onLoadUrl(url: String) {
    }

    override fun onTypeChanged(type: String) {
    }

    /**
     * Loading hides the root and shows the loading container; otherwise the root is shown. The
     * error layout is hidden in both cases.
     */
    override fun onLoadingChange(loading: Boolean) {
        super<BridgeEventHandler>.onLoadingChange(loading)
        if (loading) showLoading() else showContent()
    }

    override fun onSolutionSelected(questionId: String, solutionId: String) {
        uiActionListener?.invoke(UIAction.SolutionSelectedAction(questionId, solutionId))
    }

    override fun onBridgeCallback(eventName: String?, data: JSONObject?) {
        // ignore
    }

    override fun handleTrackEvent(params: LogParams) {
        // ignore
    }

    override fun handleBridgeContext(bridgeContext: IBridgeContext) {
        // ignore
    }

    override fun onEventReceived(eventName: String, data: JSONObject?) {
    }

    /**
     * The tooltip helper is attached in setToolbarVisible, given a provider through
     * setMaskSafeAreaProvider and released on destroy.
     */
    private val maskTooltipHelper = WebViewToolTips(TooltipActionHandler(this), "", false)

    /**
     * The value is parsed from JSON into a map and fromSource is read from it. A missing key gives
     * an empty string. A value that does not parse to a map gives the text "null", because a null
     * result still goes through toString.
     */
    private val purchasePlusSuccessListener: (String, String) -> Unit = { key, value ->
        val map = GsonUtils.fromJson(value, Map::class.java) as Map<String, Any>?
        Logger.d("QueryResultComponent", "purchasePlusSuccessListener, value: $value")
        val fromSource = map?.getOrDefault("fromSource", "").toString()
        val fromSourceMap = PurchaseSuccessBusinessHandler.fromSourceMap
        when (fromSource) {
            // These three purchase types unlock the mask and pass the source string on. A type
            // with no entry in fromSourceMap looks up as null, and null never equals the string.
            fromSourceMap[PurchaseTicketSuccessType.GET_ANSWER_LOCK_MASK], fromSourceMap[PurchaseTicketSuccessType.ASK_TUTOR],
            fromSourceMap[PurchaseTicketSuccessType.LLM_CUSTOM_SOLVE] -> {
                uiActionListener?.invoke(UIAction.UnlockMaskAction(fromSource))
            }

            // The plus-bubble purchase reports an answer cancel instead. Any other source is
            // ignored.
            fromSourceMap[PurchaseTicketSuccessType.SOLUTION_PLUS_BUBBLE_BTN] -> {
                uiActionListener?.invoke(UIAction.ReportAnswerCancelAction)
            }
        }
    }

    init {
        // The layout is inflated straight into this view, so the ids used by findCachedView come
        // from that layout.
        LayoutInflater.from(context).inflate(R.layout.fullpage_query_answer_view, this, true)

        // The lambda instance itself is the key, so onDestroy must remove this exact property
        // value.
        WebConfig.customEventListeners[purchasePlusSuccessListener] = listOf("purchasePlusSuccess")

        // The observer is added only if a lifecycle owner is already found at construction.
        // Otherwise none of the cleanup below runs from here.
        ViewContextUtils.findLifecycleOwnerOfView(this)?.lifecycle?.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                // Each name registered in setToolbarVisible is removed here. Most calls pass null;
                // only ask_live_tutor and purchase_check_answer_success pass the instance that was
                // registered.
                WebDelegate.removeBusinessHandler("solving_done", null)
                WebDelegate.removeBusinessHandler("open_chat_ppl", null)
                WebDelegate.removeBusinessHandler("feedback_status", null)
                WebDelegate.removeBusinessHandler("error_refresh", null)
                WebDelegate.removeBusinessHandler("tutor_solution_info", null)
                WebDelegate.removeBusinessHandler("show_feedback_module", null)
                WebDelegate.removeBusinessHandler("switch_model", null)
                WebDelegate.removeBusinessHandler("preload_url", null)
                WebDelegate.removeBusinessHandler("first_paragraph_callout_position", null)
                WebDelegate.removeBusinessHandler("ask_tutor_submited", null)
                WebDelegate.removeBusinessHandler("purchase_ticket_success", null)
                WebDelegate.removeBusinessHandler("check_answer_now", null)
                WebDelegate.removeBusinessHandler("unlock_mask", null)
                WebDelegate.removeBusinessHandler("add_source_confirm", null)
                WebDelegate.removeBusinessHandler("ask_tutor", null)
                WebDelegate.removeBusinessHandler("scroll_to_answer_area_top", null)
                WebDelegate.removeBusinessHandler("more_panel_show", null)
                WebDelegate.removeBusinessHandler("curr_solution_content_height", null)
                WebDelegate.removeBusinessHandler("ask_live_tutor", askLiveTutorHandler)
                WebDelegate.removeBusinessHandler("purchase_check_answer_success", purchaseCheckAnswerSuccessHandler)
                WebDelegate.removeBusinessHandler("plus_mask_show", null)
                WebDelegate.removeBusinessHandler("mask_watch_ad", null)
                maskTooltipHelper.release()
                // This uses the same hashCode-string key form as the binding, taken from whichever
                // web view is current at destroy time.
                CommonJsbEvent.unbindBridgeHandler(this@QueryAnswerComponent, webview?.hashCode()?.toString())
                WebConfig.customEventListeners.remove(purchasePlusSuccessListener)
                WebviewWrapper.recycle(webview)
            }
        })
    }

    /**
     * The !! calls throw if the layout lacks any of the three ids. showContent depends on the same
     * condition.
     */
    private fun showLoading() {
        Logger.d("QueryResultComponent", "call showLoading")
        findCachedView(R.id.rootview)!!.hideView()
        findCachedView(R.id.loading_container)!!.showView()
        findCachedView(R.id.layoutError)!!.hideView()
        logState("showLoading")
    }

    private fun showContent() {
        Logger.d("QueryResultComponent", "call showContent")
        findCachedView(R.id.rootview)!!.showView()
        findCachedView(R.id.loading_container)!!.hideView()
        findCachedView(R.id.layoutError)!!.hideView()
        logState("showContent")
    }

    /**
     * Handler fields declared below the init block are assigned only after init has run.
     * setToolbarVisible must therefore not be reached during construction.
     */
    private val solvingDoneHandler = SolvingDoneHandler(this)

    private val openChatPplHandler = OpenChatBridge(this)

    private val feedbackStatusHandler = FeedbackStatusBridge(this)

    private val errorRefreshHandler = ErrorRefreshBridge(this)

    private val tutorSolutionInfoHandler = TutorSolutionHandler(this)

    private val showFeedbackModuleHandler = FeedbackModuleHandler(this)

    private val switchModelHandler = SwitchModelHandler(this)

    private val preloadUrlHandler = PreloadUrlBridge(this)

    private val firstParagraphCalloutHandler = CalloutPositionBridge(this)

    private val askTutorSubmittedHandler = AskTutorSubmittedHandler(this)

    private val checkAnswerNowHandler = CheckAnswerHandler2(this)

    private val unlockMaskHandler = UnlockMaskHandler(this)

    private val addSourceConfirmHandler = AddSourceConfirmHandler(this)

    private val scrollToAnswerAreaHandler = ScrollToAnswerBridge(this)

    private val morePanelShowHandler = NoDataActionBridge(this)

    private val currSolutionContentHeightHandler = HeightChangeBridge(this)

    /**
     * For example, the first call for rootview searches the view tree and stores the result, and
     * later calls return the stored view. A view removed from the tree afterwards stays cached.
     */
    fun findCachedView(id: Int): View? {
        var res = viewCache[id]
        if (res == null) {
            res = findViewById(id)
            if (res != null) viewCache[id] = res
        }
        return res
    }

    private val webviewScrollFixHelper: WebViewInterceptHelper
        get() = scrollFixHelperLazy

    /**
     * The preloader is read from FullPageWebviewPreLoaders on each access rather than stored in a
     * field.
     */
    private val webviewPreLoader: AbstractWebviewPreLoader
        get() = FullPageWebviewPreLoaders.commonAnswerWebviewPreLoader

    /**
     * This observer is handed to the preloader's load-state entry for the current web view in
     * setToolbarVisible.
     */
    private val webviewPreloadObserver = SolutionStatusObserver(this)

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Null events skip the scroll-fix helper. Every other event goes through the helper, which
        // receives the super call to do the normal dispatch.
        if (ev == null) return super.dispatchTouchEvent(ev)
        return webviewScrollFixHelper.dispatchTouchEvent(ev) {
            super.dispatchTouchEvent(it)
        }
    }

    override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        // The flag is copied into the helper before it is passed up the parent chain as usual.
        webviewScrollFixHelper.disallowIntercept = disallowIntercept
        super.requestDisallowInterceptTouchEvent(disallowIntercept)
    }

    /**
     * The height arrives in dp and is converted to px for the web view. For example, 300 dp at
     * density 2.0 gives 600 px. The timestamp is recorded and the idle action is sent before the
     * view is resized.
     */
    override fun resizeHeight(height: Int) {
        QueryViewConstants.timestamp = SystemClock.elapsedRealtime()
        Logger.d("QueryResultComponent", "call resizeHeight")
        uiActionListener?.invoke(UIAction.AnswerViewUIAction.AnswerViewIdleAction)
        uiActionListener?.invoke(
            UIAction.AddDebugInfoAction("resizeHeight: ${UIUtils.dip2Px(BaseApplication.appContext, height.toFloat()).toInt()}")
        )
        // With no web view held, only the size change is skipped; the log and resizeHeightAction
        // still run.
        webview?.let { setViewHeight(UIUtils.dip2Px(BaseApplication.appContext, height.toFloat()).toInt(), it) }
        logState("resizeHeight heightDp=$height, heightPx=${UIUtils.dip2Px(BaseApplication.appContext, height.toFloat()).toInt()}")
        resizeHeightAction(height)
    }

    /**
     * Event types not matched below fall through to the empty else branch and are ignored.
     */
    fun handleUiEvent(uiEvent: UiEvent) {
        when (uiEvent) {
            // This branch matches by equality against a single object rather than by type check.
            PreloadWebviewEvent -> {
                webviewPreLoader.preloadWebView(webview)
            }
            is RefreshMainWebMsgs -> {
                val jsonObject = uiEvent.data
                JsBridge.callBridge(webview, "app.notifyPageRefresh", jsonObject)
            }
            is WebviewPositionEvent -> {
                val jsonObject = JSONObject()
                jsonObject.put("type", "notify_webview_position")
                jsonObject.put(
                    "data", JSONObject().apply {
                    put(
                        "webviewBottomHideHeight",
                        (uiEvent.bottomHideHeight / BaseApplication.appContext.resources.displayMetrics.density + 0.5f).toInt()
                    )
                }
                )
                CommonJsbEvent.sendWebviewRefresh(jsonObject, webview)
            }
            is NotifyRefundSuccessUIEvent -> {
                val jsonObject = JSONObject()
                jsonObject.put("type", "refund_success")
                jsonObject.put("solutionId", uiEvent.solutionId)
                // A null answerId is sent as an empty string, so the key is always present.
                jsonObject.put("answerId", uiEvent.answerId ?: "")
                CommonJsbEvent.sendWebviewRefresh(jsonObject, webview)
            }
            is VisibleSwitchModelEvent -> {
                CommonJsbEvent.sendWebviewRefresh(MapToJson.toJson(EventMaps.switchModelEventMap(null)), webview)
            }
            is AskTutorEvent -> {
                uiActionListener?.invoke(UIAction.AskTutorAction(context, false))
            }
            is HasLiveTutorHistoryEvent -> {
                uiActionListener?.invoke(UIAction.NotifyUpdateLiveTutorAction(webview))
            }
            is ClipboardResultEvent -> {
                Logger.d("QueryResultComponent", "call notifySetResultToClipboardEvent")
                val jsonObject = MapToJson.toJson(
                    buildMap<String, Any?> {
                        put("type", "notify_set_result_to_clipboard")
                        EventMaps.putClipboardResult(null, this)
                    }
                )
                CommonJsbEvent.sendWebviewRefresh(jsonObject, webview)
            }
            is NotifyChangeModelEvent -> {
                uiActionListener?.invoke(UIAction.NotifyChangeModelAction(webview, uiEvent.modelType, uiEvent.type, uiEvent.changeFromAnswerActionLayout, uiEvent.changeFromHistoryLayout))
            }
            is ShowLiveTutorEntryEvent -> {
                uiActionListener?.invoke(UIAction.ShowLiveTutorEntryAction(webview, uiEvent.liveTutorStatusInfo))
            }
            else -> {}
        }
    }

    /**
     * Every loading, content, resize and attach step logs the state of all tracked views in one
     * line.
     */
    private fun logState(label: String) {
        val text = "$label ${describeViewState()}"
        Logger.i("QueryResultComponent", text)
    }

    private fun describeViewState(): String {
        return buildString {
            append("component=")
            append(describeView(this@QueryAnswerComponent))
            append(", root=")
            append(describeView(findCachedView(R.id.rootview)))
            append(", loading=")
            append(describeView(findCachedView(R.id.loading_container)))
            append(", error=")
            append(describeView(findCachedView(R.id.layoutError)))
            append(", webContainer=")
            append(describeView(findCachedView(R.id.webViewContainer)))
            append(", webView=")
            append(describeView(webview))
        }
    }

    /**
     * childCount is -1 for views that are not ViewGroups. rect is filled by getGlobalVisibleRect,
     * and its return value shows whether any part of the view is visible on screen.
     */
    private fun describeView(view: View?): String {
        if (view == null) return "null"
        val rect = Rect()
        val globalVisible = view.getGlobalVisibleRect(rect)
        val parentName = view.parent?.javaClass?.simpleName ?: "null"
        val childCount = (view as? ViewGroup)?.childCount ?: -1
        return "${view.javaClass.simpleName}@${view.hashCode()}{vis=${view.visibility}, alpha=${view.alpha}" +
            ", size=${view.width}x${view.height}, measured=${view.measuredWidth}x${view.measuredHeight}" +
            ", shown=${view.isShown}, parent=$parentName, childCount=$childCount" +
            ", globalVisible=$globalVisible, rect=${rect.flattenToString()}}"
    }

    // True when a model name is given and it is not "gauth_ai".
    fun isNonDefaultModel(modelName: String?): Boolean {
        // For example, null or "  " give false, and " Other " gives true. The comparison ignores
        // case after trimming.
        val trimmed = modelName?.trim() ?: ""
        return trimmed.isNotEmpty() && !trimmed.trim().equals("gauth_ai", ignoreCase = true)
    }

    /**
     * The provider supplies the anchor area the mask tooltip uses once it is attached to the web
     * view.
     */
    fun setMaskSafeAreaProvider(provider: TooltipAnchorProvider) {
        maskTooltipHelper.setProvider(provider)
    }

    /**
     * Like the handlers above, this is assigned after the init block has run.
     */
    private val plusMaskShowHandler = PlusMaskShowHandler(this)

    private val maskWatchAdHandler = WatchAdMaskHandler(this)

}
