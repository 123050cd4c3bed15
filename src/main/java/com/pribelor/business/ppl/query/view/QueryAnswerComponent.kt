/*
 * Hosts the answer webview that a shared preloader hands out, and connects it to native code in
 * both directions. setToolbarVisible is the attach step: it takes a cached webview, registers the
 * bridge handlers by name, swaps the webview into the container and starts observing its load
 * state. Calls from the page, such as resizePage, handleReport and refundPoints, are turned into
 * ViewAction objects for uiActionCallback. Native UiEvents go the other way in handleUiEvent,
 * which builds JSON messages and sends them into the page. Touch dispatch runs through a
 * WebViewInterceptHelper whose flags are set by action-mode changes and by disallow-intercept
 * requests.
 */
package com.pribelor.business.ppl.query.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.bytedance.common.utility.UIUtils
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.ppl.CommonAnswerWebviewPreLoader
import com.pribelor.business.ppl.query.uilayer.contract.UIAction
import com.welsato.common.track.TrackEventHandler
import com.welsato.common.track.LogParams
import com.ss.android.business.web.bridge.CommonJsbEvent
import com.ss.android.business.web.page.WebPageHost
import com.ss.android.business.web.preloader.AbstractWebviewPreLoader
import com.ss.android.business.web.preloader.PreloadObserveData
import com.ss.android.business.web.tooltips.TooltipAnchorProvider
import com.ss.android.business.web.tooltips.WebViewToolTips
import com.ss.android.business.web.utils.WebDevTrackerHelper
import com.ss.android.business.web.wrapper.ActionModeListener
import com.ss.android.business.web.wrapper.EHIBasicWebView
import com.ss.android.business.web.wrapper.WebEventCenter
import com.ss.android.business.web.wrapper.WebviewWrapper
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.hide
import com.ss.android.common.utility.extension.setHeight
import com.ss.android.common.utility.extension.show
import com.ss.android.common.utility.extension.toBitString
import com.ss.android.common.utility.utils.JsonConvertUtils
import com.ss.android.common.utility.utils.ViewContextUtils
import com.ss.android.infrastructure.settings.SettingManagerDelegator
import com.ss.android.service.web.api.WebDelegate
import com.ss.android.ui_standard.nested.WebViewInterceptHelper
import com.ss.android.ui_standard.shimmerlayout.ShimmerLayout
import com.ss.android.ui_standard.widgets.ErrorStatusViewGroup
import org.json.JSONObject
import app.query.result.AnswerData
import app.query.result.HasLiveTutorHistoryEvent
import app.query.result.ShowLiveTutorEntryEvent
import app.query.result.TutorEvent
import app.query.result.NotifyChangeModelEvent
import app.query.result.NotifyRefundSuccessUIEvent
import app.query.result.RefreshMainWebMsgsEvent
import app.query.result.ProSolveEvent
import answerevent.SetResultToClipboardEvent
import answerevent.WebviewPositionEvent
import bridge.BridgeEventHandler
import app.dispatch.UiEvent
import app.dispatch.ViewAction
import jsbridge.JsBridge
import logging.Logger
import oblelia.PPLServiceProxy

/**
 * A layout container rather than a screen: the caller supplies the webview source, the callbacks
 * and the tracker, and gets results back only through uiActionCallback and resizeHeightAction.
 */
class QueryAnswerComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) :
    ConstraintLayout(context, attrs, 0), WebPageHost, BridgeEventHandler {
    /**
     * Memo for findCachedView keyed by view id. Only views that were found are stored, so an id
     * that is missing is looked up again on every call.
     */
    private val viewCache = mutableMapOf<Int, View>()

    /**
     * Shared touch state: onActionModeChanged writes consumed, requestDisallowInterceptTouchEvent
     * writes moveStarted, and dispatchTouchEvent passes each event through this helper.
     */
    private val webviewScrollFixHelper by lazy { WebViewInterceptHelper() }

    /**
     * It is attached to a concrete webview only in setToolbarVisible; setMaskSafeAreaProvider
     * feeds it an anchor provider from outside.
     */
    private val maskTooltipHelper =
        WebViewToolTips(TooltipListener(this), "", false)
    /**
     * On a purchasePlusSuccess web event, asks the preloader to preload again using whatever
     * webview is current, which may still be null. WebEventCenter keys this lambda by identity, so
     * the same instance must be passed to remove.
     */
    private val purchasePlusSuccessListener: (String, String) -> Unit = { _, _ ->
        webviewPreLoader.preloadWebView(webview)
    }

    init {
        // The layout is inflated into this view, so every id later read through findCachedView
        // must exist in it.
        LayoutInflater.from(context).inflate(R.layout.query_answer_view, this, true)
        // Registration happens for every instance, but removal below happens only when a lifecycle
        // owner can be found from the context.
        WebEventCenter.listeners.put(purchasePlusSuccessListener, listOf("purchasePlusSuccess"))
        ViewContextUtils.findLifecycleOwner(context)?.lifecycle?.addObserver(
            object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    WebEventCenter.listeners.remove(purchasePlusSuccessListener)
                }
            }
        )
    }

    /**
     * A getter, not a stored field, so the listener and init can use it even though it is declared
     * lower down; every read returns the same shared singleton.
     */
    private val webviewPreLoader: AbstractWebviewPreLoader
        get() = CommonAnswerWebviewPreLoader.INSTANCE

    private var webViewDevTracker: WebDevTrackerHelper? = null

    /**
     * The webview that every outbound message targets. It is null until setWebview or
     * setToolbarVisible supplies one, and sends made before then receive null.
     */
    private var webview: WebView? = null

    var answerData: AnswerData? = null

    var preloadData: PreloadObserveData? = null

    var isAnswerReady: Boolean = false

    var modelChanged: Boolean = false

    override fun getNativeFromPage(): String? {
        return null
    }

    /**
     * Each handler from here down is built once per component with this as host, and some also
     * take the context. They take effect only after setToolbarVisible registers them under page
     * message names.
     */
    private val solvingDoneHandler = SolvingDoneHandler(this)

    private val openChatPplHandler = OpenChatHandler(this)

    private val errorRefreshHandler = ErrorRefreshBridge(this)

    private val feedbackStatusHandler = FeedbackStatusBridge(this)

    private val preloadUrlHandler = PreloadUrlHandler(this)

    private val purchaseTicketSuccessHandler = PurchaseSuccessHandler(context, this)

    private val unlockMaskHandler = QueryAnswerBridgeHandler(this)

    private val askTutorSubmittedHandler = TutorInvitingHandler(this)

    private val tutorSolutionInfoHandler = TutorSolutionHandler(this)

    private val showFeedbackModuleHandler = FeedbackModuleHandler(this)

    private val switchModelHandler = SwitchModelHandler(this)

    private val firstParagraphCalloutPositionHandler = CalloutPositionHandler(this)

    private val checkAnswerNowBusinessHandler = CheckAnswerNowHandler(this)

    private val addSourceConfirmBusinessHandler = AddSourceConfirmHandler(this)

    private val askTutorHandler = QuestionRefreshBridge(context, this)

    private val scrollToAnswerAreaTopHandler = ScrollToAnswerHandler(this)

    private val moreePanelShowHandler = AnswerStateHandler(this)

    private val currSolutionContentHeightHandler = HeightBridge(this)

    private val askLiveTutorHandler = AskLiveTutorHandler(context, this)

    private val purchaseCheckAnswerSuccessHandler = PurchaseCheckAnswerHandler(context, this)

    private val plusMaskShowBusinessHandler = PlusMaskShowHandler(this)

    private val maskWatchAdBusinessHandler = MaskWatchAdHandler(this)

    /**
     * Receives the raw height in dp from resizePage, not the pixel value applied to the webview.
     * The default does nothing.
     */
    var resizeHeightAction: (Int) -> Unit = {

    }

    /**
     * While this is null, every action built in this class is dropped without notice.
     */
    var uiActionCallback: ((ViewAction) -> Unit)? = null

    /**
     * Subscribed to the preloader's load state for the current webview at the end of
     * setToolbarVisible.
     */
    private val preloadResultObserver = SolutionStatusObserver(this)

    fun onPageType(type: String) {
        // do nothing
    }

    fun setNextHandler(nextHandler: TrackEventHandler) {
        // do nothing
    }

    /**
     * The page reports its content height in dp. For example, 300 at a density of 2.75 gives
     * dip2Px 825 px, which is set as the webview height, and then resizeHeightAction still
     * receives 300.
     */
    override fun resizePage(height: Int) {
        Logger.d("QueryResultComponent", "call resizeHeight")
        // The page counts as loaded as soon as any resize arrives, and this action is sent before
        // the debug info and the height change.
        uiActionCallback?.invoke(UIAction.AnswerViewUIAction.PageLoadedAction)
        uiActionCallback?.invoke(
            UIAction.AddDebugInfoAction(
                "resizeHeight: " + UIUtils.dip2Px(
                    BaseApplication.instance,
                    height.toFloat()
                ).toInt()
            )
        )
        webview?.setHeight(
            UIUtils.dip2Px(
                BaseApplication.instance,
                height.toFloat()
            ).toInt()
        )
        resizeHeightAction.invoke(height)
    }

    override fun handleTrackEvent(params: LogParams) {
    }

    /**
     * Turns the page's report JSON into a map, drops null values so the unchecked cast to
     * Map<String, Any> holds, and uses an empty map when conversion yields null. If no callback is
     * set, the report is lost but the call still succeeds.
     */
    override fun handleReport(
        eventName: String,
        metricList: List<String>?,
        data: JSONObject,
        toSlardar: Boolean,
    ): Boolean {
        // Returns true for every event.
        @Suppress("UNCHECKED_CAST")
        uiActionCallback?.invoke(
            UIAction.ReportCommonEventAction(
                eventName,
                (JsonConvertUtils.jsonToMap(data)?.filterValues { it != null } ?: emptyMap()) as Map<String, Any>,
                metricList,
                toSlardar,
            )
        )
        return true
    }

    fun onWebviewDetached() {
        // do nothing
    }

    /**
     * The result is cast without a check, so rootview must be present in the inflated layout and
     * must be a FrameLayout.
     */
    override fun getWebViewContainerView(): FrameLayout {
        return findCachedView(R.id.rootview) as FrameLayout
    }

    override fun getWebview(): WebView? {
        return webview
    }

    /**
     * Only replaces the reference. It does not bind bridge handlers, add the view to the container
     * or recycle the previous webview.
     */
    fun setWebview(webview: WebView?) {
        this.webview = webview
    }

    fun onResumeView() {
        // do nothing
    }

    fun onDestroyView() {
        // do nothing
    }

    /**
     * In both states the error view is hidden; only content and shimmer trade places.
     */
    fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            showLoading()
        } else {
            showContent()
        }
    }

    // Attaches a preloaded webview when forced or when none is attached yet.
    override fun setToolbarVisible(visible: Boolean) {
        // When not forced and a webview is already set, the whole attach step is skipped, but the
        // tracker and observer binding below still run.
        if (visible || webview == null) {
            // May return null, for example when nothing is preloaded. In that case no handlers are
            // registered and the earlier webview stays.
            val _webview = webviewPreLoader.getCachedWebView(this)
            if (_webview != null) {
                _webview.overScrollMode = OVER_SCROLL_NEVER
                // The touch listener that reaches the parent is installed only when the scrollbar
                // setting is on.
                if (SettingManagerDelegator.webViewSetting().enableScrollBarAlways) {
                    WebviewWrapper.setListener(_webview, ParentTouchInterceptor())
                }
                // The key is the webview's hash string; the same key is built again when the
                // webview is replaced so that it can be unbound.
                CommonJsbEvent.bindBridgeHandler(this, _webview.hashCode().toString())
                // Handlers are registered again on every successful fetch. Each name must match,
                // exactly as spelled here, the message name the page sends.
                WebDelegate.addBusinessHandler("solving_done", solvingDoneHandler)
                WebDelegate.addBusinessHandler("open_chat_ppl", openChatPplHandler)
                WebDelegate.addBusinessHandler("feedback_status", feedbackStatusHandler)
                WebDelegate.addBusinessHandler("error_refresh", errorRefreshHandler)
                WebDelegate.addBusinessHandler("tutor_solution_info",
                    tutorSolutionInfoHandler)
                WebDelegate.addBusinessHandler(
                    "show_feedback_module",
                    showFeedbackModuleHandler
                )
                WebDelegate.addBusinessHandler("switch_model", switchModelHandler)
                WebDelegate.addBusinessHandler(
                    "preload_url",
                    preloadUrlHandler
                )
                WebDelegate.addBusinessHandler(
                    "first_paragraph_callout_position",
                    firstParagraphCalloutPositionHandler
                )
                WebDelegate.addBusinessHandler(
                    "purchase_ticket_success",
                    purchaseTicketSuccessHandler
                )
                WebDelegate.addBusinessHandler(
                    "ask_tutor_submited",
                    askTutorSubmittedHandler
                )
                WebDelegate.addBusinessHandler(
                    "check_answer_now",
                    checkAnswerNowBusinessHandler
                )
                WebDelegate.addBusinessHandler(
                    "unlock_mask",
                    unlockMaskHandler
                )
                WebDelegate.addBusinessHandler(
                    "add_source_confirm",
                    addSourceConfirmBusinessHandler
                )
                WebDelegate.addBusinessHandler(
                    "ask_tutor",
                    askTutorHandler
                )
                WebDelegate.addBusinessHandler(
                    "scroll_to_answer_area_top",
                    scrollToAnswerAreaTopHandler
                )
                WebDelegate.addBusinessHandler(
                    "more_panel_show",
                    moreePanelShowHandler
                )
                WebDelegate.addBusinessHandler(
                    "curr_solution_content_height",
                    currSolutionContentHeightHandler
                )
                WebDelegate.addBusinessHandler(
                    "ask_live_tutor",
                    askLiveTutorHandler
                )
                WebDelegate.addBusinessHandler(
                    "purchase_check_answer_success",
                    purchaseCheckAnswerSuccessHandler
                )

                WebDelegate.addBusinessHandler(
                    "plus_mask_show",
                    plusMaskShowBusinessHandler
                )

                WebDelegate.addBusinessHandler(
                    "mask_watch_ad",
                    maskWatchAdBusinessHandler
                )
            }
            // A miss keeps the reference to any earlier webview, which the container still holds.
            val previousWebview = webview
            webview = _webview ?: webview
            // A webview replaced by a new one is unbound and recycled here.
            if (previousWebview != null && _webview != null && previousWebview !== _webview) {
                // Unbinding uses the old webview's own hash key before recycling, so this
                // component stops receiving that webview's bridge calls.
                CommonJsbEvent.unbindBridgeHandler(this, previousWebview.hashCode().toString())
                WebviewWrapper.recycle(previousWebview)
            }

            Logger.i("QueryResultComponent", "initWebview: ${webview?.hashCode()?.toString()}")
            // Runs for the new webview and also when the fetch missed but an earlier webview
            // exists, so the container is rebuilt in both cases.
            webview?.let { view ->
                view.isFocusable = false
                // The third argument is null when paragraph selection is enabled and true
                // otherwise; the AB config is read again just below.
                maskTooltipHelper.attach(
                    view,
                    findCachedView(R.id.webViewContainer) as FrameLayout,
                    if (PPLServiceProxy.getABConfig().paragraphSelectionConfig.enable) {
                        null
                    } else {
                        true
                    }
                )
                // The listener is set only when the webview is an EHIBasicWebView; other webview
                // types get no action-mode tracking.
                if (PPLServiceProxy.getABConfig().paragraphSelectionConfig.enable) {
                    Logger.i("QueryResultComponent", "add actionModeListener")
                    (view as? EHIBasicWebView)?.actionModeListener = ActionModeListener {
                        this@QueryAnswerComponent.onActionModeChanged(view, it)
                    }
                }
                getWebViewContainerView().apply {
                    // Clearing first lets the same webview be added again: addView throws for a
                    // child that already has a parent, and the container then holds only the
                    // current webview.
                    removeAllViews()
                    addView(view)
                }
            }
        }
        // Runs on every call and is skipped when the context yields no lifecycle owner. A tracker
        // set after this point is bound only on the next call.
        ViewContextUtils.findLifecycleOwner(context)?.let {
            webViewDevTracker?.let { tracker -> WebDevTrackerHelper.bind(tracker, webview, it, webviewPreLoader) }
            // The load state is looked up by the current webview; if none is registered for it,
            // nothing is observed.
            webviewPreLoader.webLoadStates[webview]?.observe(it, preloadResultObserver)
        }
    }

    /**
     * While the text-selection action mode is shown, the helper is marked consumed and parents are
     * asked not to intercept, so selection drags stay in the webview. Hiding it only clears
     * consumed and leaves the disallow request as it was.
     */
    private fun onActionModeChanged(webview: WebView, show: Boolean) {
        Logger.i("QueryResultComponent", "onActionModeChanged: $show")
        webviewScrollFixHelper.consumed = show
        if (show) {
            webview.requestDisallowInterceptTouchEvent(true)
        }
    }

    fun onIdReceived(id: String) {
        // do nothing
    }

    /**
     * Records the request in the helper before passing it up, so dispatchTouchEvent knows a child
     * has started its own move.
     */
    override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        webviewScrollFixHelper.moveStarted = disallowIntercept
        super.requestDisallowInterceptTouchEvent(disallowIntercept)
    }

    fun onVisibilityChanged(isVisibleToUser: Boolean) {
        // do nothing
    }

    fun onBridgeEvent(name: String?, arg: JSONObject?) {
        // do nothing
    }

    fun onNamedEvent(eventName: String, arg: JSONObject?) {
        // do nothing
    }

    fun onFocusChanged(hasFocus: Boolean) {
        // do nothing
    }

    fun onStateChanged(hasFocus: Boolean, isIdle: Boolean) {
        // do nothing
    }

    /**
     * The page's refund request only becomes a dialog action; nothing is refunded here.
     */
    override fun refundPoints(questionId: String, solutionId: String) {
        uiActionCallback?.invoke(UIAction.ShowRefundPointsDialogAction(questionId, solutionId))
    }

    fun onNativeEvent(id: Int?, name: String?) {
        // do nothing
    }

    fun handleBridgeContext(bridgeContext: IBridgeContext) {
        // do nothing
    }

    fun onUrlLoaded(url: String) {
        // do nothing
    }

    fun onReset() {
        // do nothing
    }

    fun onMorePanelShown() {
        // do nothing
    }

    fun getNextHandler(): TrackEventHandler? {
        return null
    }

    fun setMaskSafeAreaProvider(provider: TooltipAnchorProvider) {
        maskTooltipHelper.setProvider(provider)
    }

    fun getWebViewDevTracker(): WebDevTrackerHelper? = webViewDevTracker

    fun setWebViewDevTracker(webViewDevTracker: WebDevTrackerHelper?) {
        this.webViewDevTracker = webViewDevTracker
    }

    /**
     * getOrPut with a non-local return: a missing view makes the whole function return null and
     * leaves the cache unchanged. Found views are kept for the life of the component, even if they
     * are later removed from the layout.
     */
    fun findCachedView(id: Int): View? {
        return viewCache.getOrPut(id) {
            findViewById<View>(id) ?: return null
        }
    }

    /**
     * Uses the same app.notifyPageRefresh channel as RefreshMainWebMsgsEvent, and the type field
     * tells the page what to do.
     */
    fun clearSelection() {
        val json = JSONObject()
        json.put("type", "fe_clear_selection")
        JsBridge.emitEvent(webview, "app.notifyPageRefresh", json)
    }

    /** A tap outside the answer clears the page's text selection. */
    fun onOutsideTouch() = clearSelection()

    /**
     * The casts require rootview, loading_container and layoutError to exist in the layout with
     * these types, or this throws.
     */
    fun showContent() {
        Logger.d("QueryResultComponent", "call showContent")
        (findCachedView(R.id.rootview) as FrameLayout).show()
        (findCachedView(R.id.loading_container) as ShimmerLayout).hide()
        (findCachedView(R.id.layoutError) as ErrorStatusViewGroup).hide()
    }

    fun showLoading() {
        Logger.d("QueryResultComponent", "call showLoading")
        (findCachedView(R.id.rootview) as FrameLayout).hide()
        (findCachedView(R.id.loading_container) as ShimmerLayout).show()
        (findCachedView(R.id.layoutError) as ErrorStatusViewGroup).hide()
    }

    /**
     * ui 事件
     */
    fun handleUiEvent(uiEvent: UiEvent) {
        // Each branch either sends JSON into the current webview or forwards an action to
        // uiActionCallback; any other event type is ignored.
        when (uiEvent) {
            is RefreshMainWebMsgsEvent -> {
                JsBridge.emitEvent(
                    webview,
                    "app.notifyPageRefresh",
                    uiEvent.data
                )
            }
            is ShowLiveTutorEntryEvent -> {
                uiActionCallback?.invoke(UIAction.ShowLiveTutorEntryAction(webview, uiEvent.liveTutorStatusInfo))
            }
            is TutorEvent -> {
                uiActionCallback?.invoke(UIAction.AskTutorAction(context, false))
            }
            is HasLiveTutorHistoryEvent -> {
                uiActionCallback?.invoke(UIAction.HasLiveTutorHistoryAction(webview))
            }
            is NotifyChangeModelEvent -> {
                uiActionCallback?.invoke(UIAction.NotifyChangeModelAction(
                    webview,
                    uiEvent.modelType,
                    uiEvent.status,
                    uiEvent.errorCode,
                    uiEvent.modelSelectReason))
            }
            is NotifyRefundSuccessUIEvent -> {
                val solutionId = uiEvent.solutionId
                // A null answerId is sent as an empty string, so the page always receives an
                // answerId field.
                val answerId = uiEvent.answerId ?: ""
                val json = JSONObject().apply {
                    put("type", "refund_success")
                    put("solutionId", solutionId)
                    put("answerId", answerId)
                }
                CommonJsbEvent.sendWebviewRefresh(json, webview)
            }
            is ProSolveEvent -> {
                val json = JSONObject().apply {
                    put("type", "notify_visible_switch_model")
                    // The flag is sent in the string form toBitString produces, not as a JSON
                    // boolean.
                    put("hasGauthAiPro", true.toBitString())
                }
                CommonJsbEvent.sendWebviewRefresh(json, webview)
            }
            is WebviewPositionEvent -> {
                // For example, with a density of 2.0, a bottomHideHeight of 300 px gives 150 +
                // 0.5, which is truncated to 150, while 301 px gives 151; adding 0.5 before toInt
                // rounds half up for values that are not negative.
                val json = JSONObject().apply {
                    put("type", "notify_webview_position")
                    put("data", JSONObject().apply {
                        // px to dp, rounded
                        put(
                            "webviewBottomHideHeight",
                            (uiEvent.bottomHideHeight / BaseApplication.instance.resources.displayMetrics.density + 0.5f).toInt()
                        )
                    })
                }
                CommonJsbEvent.sendWebviewRefresh(json, webview)
            }
            is SetResultToClipboardEvent -> {
                Logger.d("QueryResultComponent", "call notifySetResultToClipboardEvent")
                val json = JSONObject().apply {
                    put("type", "notify_set_result_to_clipboard")
                }
                CommonJsbEvent.sendWebviewRefresh(json, webview)
            }
            else -> {}
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Null events skip the helper. Every other event goes to the helper, which decides whether and
     * how to pass it on to the normal dispatch.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev == null) return super.dispatchTouchEvent(ev)
        return webviewScrollFixHelper.dispatchTouchEvent(ev, ::dispatchTouchEventInternal)
    }

    /**
     * Kotlin has no callable reference to a super method, so this wrapper lets the helper reach
     * ViewGroup's own dispatch instead of the override above, which would recurse.
     */
    private fun dispatchTouchEventInternal(event: MotionEvent): Boolean {
        return super.dispatchTouchEvent(event)
    }
}
