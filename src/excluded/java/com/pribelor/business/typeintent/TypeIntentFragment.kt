/*
 * Hosts a chat-bot web page in a WebView and couples it with a native text input view that sits
 * below the page. The init block builds the page URL with the status-bar and top-bar heights in
 * dp. When the keyboard opens or closes, the input view's bottom margin moves and the page
 * receives "view.solveKeyboardChange". On API Q and below, keyboard tracking comes from
 * PopupWindowKeyboardChangeUtils; on newer APIs it comes from KeyboardNestedContainer. Send
 * clicks, text edits and text-tooltip "ask AI" actions are forwarded to the page as JS events. Web
 * business handlers and JSB registration are added once the web view exists and are removed in
 * onDestroy.
 */
package com.pribelor.business.typeintent

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.WindowManager
import android.webkit.WebView

import chatbot.ChatBotConfig
import chatbot.ChatMessageCleaner
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.typeintent.changemodel.ChangeModelDialog
import com.welsato.common.track.LogParams
import com.welsato.common.track.PageInfo
import com.welsato.common.track.TrackUtils
import com.welsato.h.question.proto.PB_QUESTION
import com.ss.android.business.web.bridge.CommonJsbEvent
import com.ss.android.business.web.page.BrowserFragment
import com.ss.android.business.web.page.WebUrlConfig
import com.ss.android.business.web.tooltips.ToolTipsAreaProvider
import com.ss.android.business.web.tooltips.ToolTipsCallback
import com.ss.android.business.web.tooltips.WebToolTips
import com.ss.android.business.web.wrapper.WebviewWrapper
import com.ss.android.common.utility.GsonUtils
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.context.OnPageDismissListener
import com.ss.android.common.utility.extension.DialogExtensions
import com.ss.android.common.utility.extension.ToStringExt
import com.ss.android.common.utility.extension.ViewExtensions
import com.ss.android.common.utility.keyboard.KeyboardHeightListener
import com.ss.android.common.utility.keyboard.KeyboardNestedContainer
import com.ss.android.common.utility.keyboard.KeyboardUtils
import com.ss.android.common.utility.ui.ViewLayoutUtils
import com.ss.android.common.utility.utils.JsonConvertUtils
import com.ss.android.common.utility.utils.ScreenUtils
import com.ss.android.common.utility.utils.VibratorUtils
import com.ss.android.service.account.AccountServiceDelegate
import com.ss.android.service.lynx.share.mapToJson
import com.ss.android.service.ppl.ObleLiaEvent
import com.ss.android.service.web.api.WebDelegate
import com.ss.android.ui_standard.KeyboardVisibilityListener
import com.ss.android.ui_standard.PopupWindowKeyboardChangeUtils
import com.ss.android.ui_standard.actionsheet.ActionSheetStyle
import com.ss.android.ui_standard.loading.GlobalLoadingHelper
import com.ss.commonbusiness.context.track.TrackEventUtils

import dialogstate.DismissRegistries
import jsbridge.JsEventDispatcher
import kotlinx.android.synthetic.main.type_intent_fragment.*
import logging.AppLogger
import pagestate.WebPageStateHost
import viewclick.ViewClickUtils
import webhandler.BusinessHandler
import webjsb.JsbEventReceiver
import webtouch.WebTouchCallback

import kotlin.math.abs

import org.json.JSONObject

class TypeIntentFragment :
    BrowserFragment(), ChatMessageCleaner, KeyboardHeightListener, JsbEventReceiver, ToolTipsAreaProvider {

    /**
     * Set by ToolTipsListener.onAskAi just before the keyboard is raised. The next onKeyboardShown
     * reads and clears it, so only that one show reports scene "askAI" and every other show
     * reports "normal".
     */
    private var askAiPending = false

    /**
     * Acts as a latch for keyboard state: 0 means hidden, and any other value is the height from
     * the last show. While it is nonzero, repeated show callbacks are ignored, and a hide with no
     * prior show is ignored. A show reported with height 0 leaves it at 0, so a later show is not
     * suppressed.
     */
    private var softBoardHeight = 0
    /**
     * Used only on API Q and below. initKeyboardChangeUtils recreates it, and onPageEnd and
     * onDestroy release it.
     */
    private var keyboardChangeUtils: PopupWindowKeyboardChangeUtils? = null

    /**
     * Returned by getCurrentPageInfo and can be replaced through setCurrentPageInfo.
     */
    private var pageInfo: PageInfo? = PageInfo.create("chat_home_page")

    /**
     * Created lazily on first access. That access normally happens in addWebViewAndLoad, but the
     * send listener, getToolTipsArea and onDestroy also touch it.
     */
    private val toolTips by lazy {
        WebToolTips(ToolTipsListener(this), "typeIntent")
    }

    /**
     * Passed to the input view as its ASR listener in onViewCreated.
     */
    private val webBridgeHelper = WebBridgeHelper(this)

    /**
     * Runs at construction, so the "url" argument is in place before the base fragment is attached
     * or loads anything.
     */
    init {
        val bundle = Bundle()
        val url = Uri.parse(
            "${WebUrlConfig.getBaseUrl()}gauth-ai/html/chat-bot/index.html"
        ).buildUpon().also {
            val statusBarHeight = ScreenUtils.getStatusBarHeight()
            // Converts pixels to dp, rounded to the nearest whole value. For example, 75 px at
            // density 2.625 gives 28.57, plus 0.5 gives 29.07, which truncates to "29".
            val statusBarDpi =
                (statusBarHeight / BaseApplication.ContextHolder.getApp().resources.displayMetrics.density + 0.5f).toInt().toString()
            val navbarDpi = ViewExtensions.dimenDp(R.dimen.home_page_top_bar_height).toString()
            it.appendQueryParameter("pageId", "typeIntent")
            it.appendQueryParameter("statusBarHeight", statusBarDpi)
            it.appendQueryParameter("navbarHeight", navbarDpi)
        }.build().toString()
        bundle.putString(
            "url",
            url
        )
        disablePageStartAndEnd = false
        arguments = bundle
    }

    override fun fragmentLayoutId(): Int {
        return R.layout.type_intent_fragment
    }

    override fun getWebViewContainerView(): ViewGroup? {
        return webviewContainer
    }

    /**
     * Registers with the host activity's dismiss registry, if one exists, so that closing another
     * page refreshes this one while it is visible.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        (context as? Activity)?.let {
            DismissRegistries.find(it)?.addListener(dismissListener)
        }
    }

    /**
     * Unregisters the same listener that onAttach added.
     */
    override fun onDetach() {
        super.onDetach()
        (context as? Activity)?.let {
            DismissRegistries.find(it)?.removeListener(dismissListener)
        }
    }

    /**
     * Runs after the base class has created the web view. It binds the tooltips to it, wraps its
     * touch handling, and registers JSB events and the two business handlers. Nothing happens here
     * if webview is still null.
     */
    override fun addWebViewAndLoad(needLoadUrl: Boolean) {
        super.addWebViewAndLoad(needLoadUrl)
        webview?.let { view ->
            toolTips.bind(
                view = view,
                container = webviewContainer,
                summaryEnable = false
            )
            toolTips.setAreaProvider(this)
            view.isVerticalScrollBarEnabled = false
            view.overScrollMode = View.OVER_SCROLL_NEVER
            WebviewWrapper.wrap(view, object : WebTouchCallback {
                // Y position of the last ACTION_DOWN, used to tell a tap from a drag.
                var downY = 0f

                private var moveAction = false

                // A tap on the page without moving releases the input focus
                override fun dispatchTouchEvent(event: MotionEvent?) {
                    event ?: return
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            moveAction = false
                            downY = event.y
                        }
                        MotionEvent.ACTION_MOVE -> {
                            val y = event.y
                            // Recomputed on every move event, so only the latest position counts.
                            // For example, down at y=100, a move to 120 (a drag), then a move to
                            // 105 (not a drag) makes the final up count as a tap.
                            moveAction = abs(y - downY) > 10f
                        }
                        MotionEvent.ACTION_UP -> {
                            if (!moveAction) {
                                // Only a tap clears focus from the input view; drags leave the
                                // focus unchanged.
                                freeTypeInputView?.changeInputFocus(false)
                            }
                        }
                        else -> {
                        }
                    }
                }

                override fun onScroll(
                    webScrollView: ViewParent?,
                    isHorizontal: Boolean,
                    pageIndex: Int?,
                    oldScrollValue: Float,
                    newScrollValue: Float
                ) {
                    if (webScrollView == null) return
                    val isVisibleHorizontal = newScrollValue > oldScrollValue
                    // Asks the parent not to intercept touches when the scroll is horizontal or
                    // the new value is larger than the old one. Otherwise the parent may
                    // intercept.
                    webScrollView.requestDisallowInterceptTouchEvent(isHorizontal || isVisibleHorizontal)
                }

                override fun scrollType(): Int {
                    return 0
                }
            })
            // The JSB registration is keyed by the web view's hashCode. onDestroy unregisters
            // using the hashCode of webview at that later time.
            CommonJsbEvent.register(this, view.hashCode().toString())
            WebDelegate.addBusinessHandler("openReaskPopup", reaskPopupHandler)
            WebDelegate.addBusinessHandler("disable_clear_history", clearHistoryHandler)
        }

    }

    /**
     * The tooltip area runs from the top of the screen down to the input view's top edge. If the
     * input view is null, the height is 0 and the rect is empty. The rect is also pushed into
     * toolTips before it is returned.
     */
    override fun getToolTipsArea(): Rect {
        val rect = Rect(0, 0, ScreenUtils.getScreenWidth(), freeTypeInputView?.top ?: 0)
        toolTips.setArea(rect)
        return rect
    }

    /**
     * Marks the page active on a WebPageStateHost activity. On API Q and below it re-creates the
     * keyboard tracker that onPageEnd released. It then tells the page to refresh and logs whether
     * the web view exists (1) or not (0).
     */
    override fun onPageStart() {
        AppLogger.d(TAG, "onPageStart")
        super.onPageStart()
        (activity as? WebPageStateHost)?.setWebPageActive(true)
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            initKeyboardChangeUtils()
        }

        notifyPageRefresh()

        TrackEventUtils.onEvent("dev_feature_stability", LogParams().also {
            it.put("type", "webview_check")
            it.put("status", if (webview == null) 0 else 1)
        }, false)
    }

    /**
     * Mirrors onPageStart. On API Q and below it switches the window to ADJUST_NOTHING and
     * releases the keyboard tracker.
     */
    override fun onPageEnd() {
        AppLogger.d(TAG, "onPageEnd")
        super.onPageEnd()
        (activity as? WebPageStateHost)?.setWebPageActive(false)
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
            keyboardChangeUtils?.release()
        }
    }

    override fun onResume() {
        super.onResume()
        // Rebuilds the web view and loads the URL if it is missing when the fragment resumes.
        if (webview == null) {
            addWebViewAndLoad(true)
        }
    }

    override fun onPause() {
        AppLogger.d(TAG, "onPause ")
        super.onPause()
        // Hides the keyboard and clears the global keyboardShowing flag directly, without waiting
        // for a hide callback.
        KeyboardUtils.hideKeyboard(freeTypeInputView)
        KeyboardUtils.keyboardShowing = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Wires the input view's send, ASR and text-change callbacks to the listeners defined
        // below.
        freeTypeInputView?.setupListeners(
            sendListener = onSendClickListener,
            asrListener = webBridgeHelper,
            onAfterTextChangeListener = onAfterTextChangeListener,
            beforeTextChange = onBeforeTextChangeListener
        )
        freeTypeInputView?.post(ImageLoaderListener(this@TypeIntentFragment))
        // Chooses one keyboard source per API level. PopupWindowKeyboardChangeUtils calls
        // keyboardVisibilityListener; KeyboardNestedContainer calls onKeyboardShow and
        // onKeyboardHide.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            initKeyboardChangeUtils()
        } else {
            KeyboardNestedContainer.register(activity?.window, this@TypeIntentFragment)
        }
        layoutError?.let {
            // Tapping the error layout reloads the page. onPageLoadError makes that layout
            // visible.
            ViewClickUtils.setOnSingleClick(it) { onReload() }
        }
        // Registers the login listener here; onDestroyView unregisters it by passing false.
        AccountServiceDelegate.registerLoginStateChangeListener(loginStateListener, true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        AccountServiceDelegate.registerLoginStateChangeListener(loginStateListener, false)
    }

    private fun initKeyboardChangeUtils() {
        // Sets ADJUST_RESIZE, then releases any previous tracker before creating a new one, so
        // only one tracker is active at a time. requireActivity throws if the fragment is not
        // attached.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        keyboardChangeUtils?.release()
        keyboardChangeUtils = PopupWindowKeyboardChangeUtils(this@TypeIntentFragment.requireActivity(), keyboardVisibilityListener)
    }

    /**
     * Sends each visibility change to onKeyboardShown or onKeyboardHidden. The latch in those
     * methods drops duplicates.
     */
    private val keyboardVisibilityListener = object : KeyboardVisibilityListener {
        override fun onKeyboardVisibilityChanged(height: Int, isVisible: Boolean) {
            AppLogger.d(TAG, "onKeyboardVisibilityChanged, isVisible: $isVisible, softBoardHeight: $height")
            if (isVisible) {
                onKeyboardShown(height)
            } else {
                onKeyboardHidden()
            }
        }
    }

    override fun onKeyboardShow(height: Int) {
        onKeyboardShown(height)
    }

    /**
     * The value argument is not used; hiding needs no height.
     */
    override fun onKeyboardHide(value: Int) {
        onKeyboardHidden()
    }

    /**
     * Lifts the input view by setting its bottom margin to the keyboard height. It then tells the
     * page, for example with {"status":1,"scene":"askAI"} when an ask-AI action is pending.
     */
    private fun onKeyboardShown(height: Int) {
        if (softBoardHeight != 0) {
            return
        }
        KeyboardUtils.keyboardShowing = true
        softBoardHeight = height

        freeTypeInputView?.let { ViewLayoutUtils.setBottomMargin(it, height) }
        // Posted to run on the input view's message queue after the current work, not inline.
        freeTypeInputView?.post(StopRecordTask(this@TypeIntentFragment))

        val json = JSONObject()
        json.put("status", 1)
        json.put("scene", if (askAiPending) {
            askAiPending = false
            "askAI"
        } else { "normal" })
        JsEventDispatcher.dispatch(webview, "view.solveKeyboardChange", json)
    }

    private fun onKeyboardHidden() {
        if (softBoardHeight == 0) {
            return
        }

        freeTypeInputView?.let {
            // Restores the bottom margin to the main tab height.
            ViewLayoutUtils.setBottomMargin(it, ViewExtensions.dimenPx(R.dimen.ui_standard_main_tab_height))
        }
        freeTypeInputView?.post(
            SseReporter(this))
        val json = JSONObject()
        json.put("status", 0)
        JsEventDispatcher.dispatch(webview, "view.solveKeyboardChange", json)
        // Resetting to 0 re-arms onKeyboardShown for the next show.
        softBoardHeight = 0
        KeyboardUtils.keyboardShowing = false
    }

    /**
     * Takes one of two paths. A non-empty referText sends a select-ask chat event that carries the
     * tooltip selection. Otherwise, text that ToStringExt.hasText accepts is submitted. The device
     * vibrates in every case, even when neither path runs.
     */
    private val onSendClickListener: (
        text: String,
        referText: String,
        pageDimensionType: String
    ) -> Unit = { text: String, referText: String, _: String ->
        if (referText != "") {
            // When selectedParams is non-null, "text" and "refText" are written into that same
            // object before it is sent.
            sendChatEvent(ObleLiaEvent.CHAT_BOT_SELECT_ASK.value, (toolTips.selectedParams ?: JSONObject()).also {
                it.put("text", text)
                it.put("refText", referText)
            })
        } else if (ToStringExt.hasText(text)) {
            JSONObject().also {
                it.put("text", text)
                JsEventDispatcher.dispatch(webview, "view.inputViewTextSubmit", it)
            }
        }
        VibratorUtils.vibrate()
    }

    /**
     * Adds "type" to the caller's params object in place, then dispatches it as
     * "app.sendChatEvent".
     */
    private fun sendChatEvent(type: String, params: JSONObject) {
        params.also {
            it.put("type", type)
            JsEventDispatcher.dispatch(webview, "app.sendChatEvent", it)
        }
    }

    /**
     * Sends inputStatusChange 1 only when the text is empty, start is 0 and count is positive.
     * Together with the after-change listener, this reports moves between empty and non-empty
     * input.
     */
    private val onBeforeTextChangeListener: (s: String?, start: Int, count: Int) -> Unit = { s, start, count ->
        if (s?.isEmpty() == true && start == 0 && count > 0) {
            JSONObject().apply {
                put("inputStatusChange", 1)
                CommonJsbEvent.sendEvent(this, webview)
            }
        }
    }

    /**
     * Sends inputStatusChange 0 whenever the text is empty after a change.
     */
    private val onAfterTextChangeListener: (s: String?) -> Unit = {
        if (it?.isEmpty() == true) {
            JSONObject().apply {
                put("inputStatusChange", 0)
                CommonJsbEvent.sendEvent(this, webview)
            }
        }
    }

    override fun nativePageLoading(status: Boolean) {
        super<JsbEventReceiver>.nativePageLoading(status)
    }
    /**
     * Shows the base loading view only while the page is visible; otherwise it dismisses the
     * global loading indicator.
     */
    override fun showLoading() {
        AppLogger.d(TAG, "showLoading,pageVisible: $pageVisible ")
        if (pageVisible) {
            super.showLoading()
        } else {
            GlobalLoadingHelper.dismiss()
        }
    }

    override fun showLoadingAfterLoadUrl() {
        showLoading()
    }

    override fun sendJsbEvent(eventName: String, params: JSONObject?) {
        // no-op
    }

    override fun getCurrentPageInfo(): PageInfo? = pageInfo

    override fun setCurrentPageInfo(pageInfo: PageInfo?) {
        this.pageInfo = pageInfo
    }

    override fun getNativeFromPage(): String? = null

    override fun enableGestureBack() {
        // no-op
    }

    override fun disableGestureBack(needListen: Boolean) {
        // no-op
    }
    override fun showTitleBar(isShow: Boolean, isShowDivider: Boolean) {
        // no-op
    }
    override fun showShareBtn(isShow: Boolean) {
        // no-op
    }

    override fun onPopWindow(type: Int?, data: String?) {
        // no-op
    }

    /**
     * Handles "disable_clear_history" from the page.
     */
    private val clearHistoryHandler = object : BusinessHandler() {
        override fun getPageId(): String {
            return "typeIntent"
        }

        override fun handleBusiness(dataString: String, dataMap: Map<String, Any?>) {
            // Only the string "1" disables more actions. A missing value, a non-numeric string or
            // any other number turns them back on.
            val disable = (dataMap["disable"] as String?)?.toIntOrNull() == 1

            ChatBotConfig.enableMoreAction = !disable
        }
    }

    /**
     * Sends "clearMessage" through the same "app.sendChatEvent" channel that sendChatEvent uses.
     */
    override fun clearMessages() {
        val params = JSONObject().also {
            it.put("type", "clearMessage")
        }

        JsEventDispatcher.dispatch(webview, "app.sendChatEvent", params)
    }

    /**
     * Handles "openReaskPopup" from the page. It shows ChangeModelDialog only while an activity is
     * attached, and any missing string field becomes "".
     */
    private val reaskPopupHandler = object : BusinessHandler() {

        override fun getPageId(): String {
            return "typeIntent"
        }

        override fun handleBusiness(dataString: String, dataMap: Map<String, Any?>) {
            activity?.let { activity ->
                val messageContent = dataMap["message_content"] as String? ?: ""
                val questionId = dataMap["question_id"] as String? ?: ""
                val messageId = dataMap["message_id"] as String? ?: ""

                ChangeModelDialog(
                    params = ChangeModelDialog.Params(
                        messageContent = messageContent,
                        questionId = questionId,
                        messageId = messageId,
                    ),
                    targetFragment = this@TypeIntentFragment,
                    listener = { solveModel: PB_QUESTION.SolveModel ->
                        JSONObject().apply {
                            // The chosen model is serialised with Gson and sent back to the page
                            // as a "chat_bot_advanced_model" chat event.
                            put("solveModel", GsonUtils.toJson(solveModel))
                        }.also {
                            sendChatEvent("chat_bot_advanced_model", it)
                        }
                    },
                ).let { dialog ->
                    DialogExtensions.applyStyle(dialog, ActionSheetStyle.defaultStyle())
                    dialog.show(activity.supportFragmentManager, "change_model")
                }
            }
        }
    }

    /**
     * Any login state change, in or out, reloads the page.
     */
    private val loginStateListener: (Boolean) -> Unit = {
        AppLogger.d(TAG, "LoginStateChange")
        onReload()
    }

    private val dismissListener = object : OnPageDismissListener {
        override fun onDismiss() {
            if (pageVisible) {
                notifyPageRefresh()
            }
        }
    }

    /**
     * Hides the error layout and sends the page the compliance config as JSON, together with the
     * page id.
     */
    override fun onNotifyPageReady(bridgeContext: IBridgeContext?) {
        AppLogger.d(TAG, "onNotifyPageReady: webview: $webview")
        super.onNotifyPageReady(bridgeContext)
        layoutError?.visibility = View.GONE
        val json = JSONObject().also {
            it.put("homePageCopilotConfig", GsonUtils.toJson(ChatBotConfig.getComplianceConfig()))
            it.put("pageId", "typeIntent")
        }
        CommonJsbEvent.sendEvent(json, webview)
    }

    /**
     * Shows the error layout, hides the failing web view and dismisses the global loader so the
     * page does not stay stuck on loading.
     */
    override fun onPageLoadError(webView: WebView?, errorCode: Int, description: String) {
        AppLogger.d(TAG, "onPageLoadError: webview: $webView")
        super.onPageLoadError(webView, errorCode, description)
        layoutError?.visibility = View.VISIBLE
        webView?.visibility = View.GONE
        GlobalLoadingHelper.dismiss()
    }

    /**
     * Tells the page it is visible. Nothing is sent when webview is null.
     */
    private fun notifyPageRefresh() {
        webview?.let {
            val params = mapOf("pageVisible" to 1)
            JsEventDispatcher.dispatch(it, "app.notifyPageRefresh", mapToJson(params))
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        AppLogger.d(TAG, "onHiddenChanged hidden= $hidden")
        super.onHiddenChanged(hidden)
    }

    /**
     * Tears down what addWebViewAndLoad and the keyboard setup created. If webview is already
     * null, the unregister key is the string "null", because toString on a null reference yields
     * "null".
     */
    override fun onDestroy() {
        super.onDestroy()
        this.let {
            CommonJsbEvent.unregister(it, webview?.hashCode().toString())
        }
        WebDelegate.removeBusinessHandler("openReaskPopup", null)
        WebDelegate.removeBusinessHandler("disable_clear_history", null)
        toolTips.release()
        WebviewWrapper.unwrap(webview)
        keyboardChangeUtils?.release()
    }

    /**
     * Returns false for every event.
     */
    override fun onTeaLogEvent(
        jsbEventName: String?,
        data: JSONObject?,
        allowAgentNames: MutableList<String>?,
        syncForH5: Boolean
    ): Boolean = false

    override fun onClickCopyText() {
        // no-op
    }

    /**
     * Reports tooltip actions for tracking. trackParams holds the question and message ids from
     * the last onShow and is reused by select, copy and ask-AI.
     */
    private class ToolTipsListener(
        private val typeIntentFragment: TypeIntentFragment
    ) : ToolTipsCallback {
        private var trackParams: Map<String, Any?>? = null

        override fun onShow(jsonObj: JSONObject?) {
            // If the JSON converts to null, trackParams keeps its previous value, or stays null.
            JsonConvertUtils.toMap(jsonObj)?.let {
                trackParams = mapOf("question_id" to it["question_id"], "message_id" to it["message_id"])
            }
            TrackUtils.trackShow(
                fragment = typeIntentFragment,
                clickParams = "text_tool",
                trackParams = trackParams
            )
        }

        override fun onDismiss() {
            // no-op
        }

        override fun onSelect() {
            TrackUtils.trackClick(
                fragment = typeIntentFragment,
                actionName = "select",
                clickParams = "text_tool",
                trackParams = trackParams
            )
        }

        override fun onCopy() {
            TrackUtils.trackClick(
                fragment = typeIntentFragment,
                actionName = "copy",
                clickParams = "text_tool",
                trackParams = trackParams
            )
        }

        /**
         * Ignores empty content. Otherwise it puts the content in the input view as a quotation
         * and sets askAiPending, so the keyboard show that follows reports scene "askAI".
         */
        override fun onAskAi(content: String) {
            if (content.isNotEmpty()) {
                // 插入引用内容
                typeIntentFragment.freeTypeInputView?.apply {
                    quotation = content
                }
                typeIntentFragment.askAiPending = true
                // 自动拉起键盘
                KeyboardUtils.showKeyboard(typeIntentFragment.freeTypeInputView?.inputView)
                // 上报
                TrackUtils.trackClick(
                    fragment = typeIntentFragment,
                    actionName = "free_dialogue",
                    clickParams = "text_tool",
                    trackParams = trackParams
                )
            }
        }
    }

    override fun onClick(content: String, callBack: IBridgeContext?) {
        // no-op
    }

    override fun notifyPageReady(callback: IBridgeContext) {
        // no-op
    }

    override fun ocrTextEdited(edited: Boolean) {
        // no-op
    }

    override fun submitOcrText(text: String, viewStatus: String, typeCallback: (Boolean) -> Unit) {
        super<JsbEventReceiver>.submitOcrText(text, viewStatus, typeCallback)
    }

    override fun openNewPage(url: String) {
        // no-op
    }

    override fun changeSpark(text: String, startPoint: Int, endPoint: Int, page: Int) {
        // no-op
    }

    override fun openFeedback(
        feedbackType: String,
        feedbackContent: String,
        feedbackWechat: String,
        businessType: Int
    ) {
        // The third argument is always an empty string, whatever feedbackWechat holds.
        super<JsbEventReceiver>.openFeedback(feedbackType, feedbackContent, "", businessType)
    }

    override fun resizeHeight(offset: Int) {
        // no-op
    }

    override fun onDevTrackerFromJsb(type: String, level: Int, dataJson: String) {
        super<JsbEventReceiver>.onDevTrackerFromJsb(type, level, dataJson)
    }

    override fun refundPoints(questionId: String, messageId: String) {
        super<JsbEventReceiver>.refundPoints(questionId, messageId)
    }

    override fun sendPageState(state: String?, time: String?, methodName: String?, requestId: Int) {
        // no-op
    }

    override fun logPageShowOrStay(pageName: String?, data: JSONObject?) {
        // no-op
    }

    /**
     * Stores the flag on the input view, then redraws the send button so it reflects the new
     * value.
     */
    override fun sendButtonEnable(isEnable: Boolean) {
        freeTypeInputView?.apply {
            sendEnable = isEnable
            refreshSendButton()
        }

    }

    override fun dispatchEventToJs(eventName: String, params: String) {
        super<JsbEventReceiver>.dispatchEventToJs(eventName, params)
    }

    companion object {
        const val INITIAL_STATE = 0
        /**
         * Tag used for every AppLogger call in this fragment.
         */
        private const val TAG = "TypeIntentFragment"
    }
}
