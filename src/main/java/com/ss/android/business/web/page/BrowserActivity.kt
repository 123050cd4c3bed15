/*
 * Hosts a web page inside a fragment and connects the JS bridge, page tracking, loading, back
 * handling and the activity lifecycle to it. Most lookups go through getCurrentFragment, which
 * first flushes pending fragment transactions. Page info calls are answered by the current
 * BrowserFragment when one is shown; otherwise they fall back to fields kept on the activity, and
 * the setters write to both. A device-id listener is registered in onCreate and removed when the
 * activity is finishing in onStop, or in onDestroy. Subclasses supply executePendingFragments and
 * createFragment.
 */
package com.ss.android.business.web.page

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.fragment.app.Fragment
import bridge.BridgeEventHandler
import com.bytedance.android.ehi.ui.view.constant.UIThemeMode
import com.bytedance.sdk.bridge.js.spec.JsbridgeEventHelper
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.renvenia.android.h.intelligence.R
import com.welsato.common.track.EventLogger
import com.welsato.common.track.LogParams
import com.welsato.common.track.PageInfo
import com.welsato.common.track.PageVisitTracker
import com.welsato.common.track.TrackContextStack
import com.welsato.common.track.TrackEvent
import com.welsato.common.track.TrackEventHandler
import com.ss.android.business.web.bridge.CommonJsbEvent
import com.ss.android.business.web.wrapper.WebConfig
import com.ss.android.business.web.wrapper.WebviewWrapper
import com.ss.android.common.utility.utils.JsonConvertUtils
import com.ss.android.common.utility.utils.MainThreadUtils
import com.ss.android.common.utility.utils.ThreadManager
import com.ss.android.infrastructure.utils.AppLogDeviceInfoHelper
import com.ss.android.ui_standard.loading.GlobalLoadingHelper
import com.ss.commonbusiness.context.BaseActivity
import com.ss.commonbusiness.context.track.PageTrackable.PageTrackUtil
import kotlinx.coroutines.launch
import app.lifecycle3.ActivityStackManager
import logging.Logger
import org.json.JSONObject

/**
 * The underlying activity of browser.
 */
abstract class BrowserActivity : BaseActivity(), BridgeEventHandler, WebviewWrapper.WebPageListener,
    UrlProvider {
    // view tree
    protected lateinit var containerView: ViewGroup
    /**
     * The view most recently added by onShowCustomView; onHideCustomView removes it from
     * containerView after a delay.
     */
    protected var customView: View? = null
    /**
     * When false, onBackPressed always closes the page; setGestureBackDisabled sets it and
     * restoreGestureBack clears it.
     */
    private var backInterceptEnabled = false
    /**
     * Only read while backInterceptEnabled is true; it decides whether a back press is forwarded
     * to the web page.
     */
    private var backInterceptWeb = false

    /**
     * Used as a fragment tag, in string form, by getCurrentFragment and openPopupWindow; with the
     * default -1 the tag looked up is "-1".
     */
    var pageFragmentId = -1
    var browserFragment: BrowserFragment? = null

    /**
     * Filled lazily by getPageUrl from the "url" intent extra.
     */
    private var url: String = ""

    override fun getNativeFromPage(): String? {
        return getFromPageInfo()?.pageName
    }

    /**
     * Pending transactions are flushed first so that a fragment committed just before is found. A
     * BrowserFragment in R.id.container wins; otherwise the "single_content" child of the fragment
     * tagged pageFragmentId is returned. The result is null when neither exists.
     */
    fun getCurrentFragment(): Fragment? {
        val fragmentManager = supportFragmentManager
        executePendingFragments()
        val currentDisplayFragment = fragmentManager.findFragmentById(R.id.container)
        if (currentDisplayFragment is BrowserFragment) {
            return currentDisplayFragment
        }
        // Otherwise look up the content fragment inside the fragment tagged with the page fragment id.
        return supportFragmentManager.findFragmentByTag(pageFragmentId.toString())
            ?.childFragmentManager?.findFragmentByTag("single_content")
    }

    fun onBridgeReady() {
    }

    fun onCloseRequested(depth: Int) {
    }

    fun onTypeChanged(type: String) {
    }

    override fun setGestureBackDisabled(interceptWeb: Boolean) {
        // Any change turns interception on, and it stays on until restoreGestureBack clears both
        // flags.
        backInterceptEnabled = true
        backInterceptWeb = interceptWeb
    }

    fun onPageStyleChanged(isMask: Boolean, hideStatusBar: Boolean) {
    }

    /**
     * A null view is ignored; otherwise the view is stacked on top of the activity content.
     */
    override fun onShowCustomView(view: View?, customViewCallback: WebChromeClient.CustomViewCallback?) {
        if (view != null) {
            containerView.addView(view)
            customView = view
        }
    }

    /**
     * Handles only "page_show" and "page_stay_time" and returns early when the "page" param is
     * missing or empty. The top tracker is read before any change, so it refers to the last
     * tracker that existed before this call.
     */
    override fun onPageLog(event: String, params: JSONObject) {
        val pageName = params?.optString("page")
        if (pageName.isNullOrEmpty()) return
        val topPageTracker = getPageTrackManagerList().peekLast()
        val topStackItem = topPageTracker?.page
        when (event) {
            "page_show" -> {
                // Taken when neither the fragment nor the fallback has current page info.
                if (getCurrentPageInfo() == null) {
                    val fragment = getCurrentFragment()
                    var isPageEnter = true
                    (fragment as? BrowserFragment)?.let {
                        // isPageEnter is false when the fragment already reports the same page
                        // name, which marks a repeated show of the same page.
                        isPageEnter = it.getCurrentPageInfo()?.pageName != pageName
                        it.setH5PageName(pageName)
                    }

                    // 把参数传过来
                    JsonConvertUtils.jsonToMap(params)?.let { data ->
                        getExtraTrackParams().putAll(data)
                    }
                    // If the activity itself is tracked, its own last tracker resumes. Otherwise
                    // the fragment's last tracker resumes, and a repeated show of the same page
                    // returns without resuming anything.
                    val tracker = if (PageTrackUtil.isNeedTrack(this)) {
                        getPageTrackManagerList().peekLast()
                    } else {
                        if (!isPageEnter) {
                            return
                        }
                        (fragment as? BrowserFragment)?.getPageTrackManagerList()?.peekLast()
                    }
                    tracker?.onResume(true)
                } else if (topStackItem != null) {
                    if (topStackItem.currentPageInfo?.pageName == pageName) {
                        // 更新最顶层
                        topStackItem.extraTrackParams?.clear()
                        topStackItem.extraTrackParams?.putAll(JsonConvertUtils.jsonToMap(params) ?: mapOf())
                    } else {
                        // 创建新的
                        topStackItem.clone(JsonConvertUtils.jsonToMap(params)).apply {
                            currentPageInfo = PageInfo.create(pageName)
                        }.let {
                            getPageTrackManagerList().add(PageVisitTracker(it))
                            TrackContextStack.push(it)
                        }
                    }
                    getPageTrackManagerList().peekLast()?.onResume(true)
                }
            }
            "page_stay_time" -> {
                // The loop keeps overwriting target, so the last tracker with a matching name
                // wins. Its stay event is sent and its context leaves TrackContextStack, but the
                // tracker stays in the list. With no match nothing happens.
                var target: PageVisitTracker? = null
                getPageTrackManagerList().forEach {
                    if (it.page.currentPageInfo?.pageName == pageName) {
                        target = it
                    }
                }
                target?.sendStayEvent()
                target?.page?.let { pageTrackContext ->
                    TrackContextStack.remove(pageTrackContext)
                }
            }
        }
    }

    /**
     * The fallback is also used when a BrowserFragment is shown but returns null.
     */
    override fun getCurrentPageInfo(): PageInfo? {
        val currentPageInfo = (getCurrentFragment() as? BrowserFragment)?.getCurrentPageInfo() ?: fallbackPageInfo
        Logger.d("web-BrowserActivity", "getPageInfo ${currentPageInfo?.pageName}")
        return currentPageInfo
    }

    fun onRefresh() {
    }

    override fun onHideCustomView() {
        // The removal runs 300 ms later, posted under a named token, and removes the view that
        // customView held when hiding was requested.
        val hiddenView = customView
        MainThreadUtils.postDelayedWithToken("browser_hide_custom_view", 300L) {
            hiddenView?.let { containerView.removeView(it) }
            // Clears the field only if no other custom view was shown during the 300 ms. If a new
            // one was shown, it stays referenced.
            if (customView === hiddenView) customView = null
        }
    }

    override fun getUrl(): String {
        // Returns the constant "view", unrelated to getPageUrl.
        return "view"
    }

    /**
     * Shows the global loading, or hides the loading of the current page.
     */
    override fun showNativeLoading(isVisible: Boolean) {
        // Showing is always global. Hiding falls back to hideGlobalLoading only when there is no
        // BrowserFragment or its hideLoading result is null.
        if (isVisible) {
            GlobalLoadingHelper.showLoading(this, focusable = true)
        } else {
            (getCurrentFragment() as? BrowserFragment)?.hideLoading() ?: hideGlobalLoading()
        }
    }

    fun showWebLoading() {
        GlobalLoadingHelper.showLoading(this, focusable = true)
    }

    /**
     * The callback goes straight to submitOcrText. Listeners are notified as soon as that call
     * returns, whatever the callback later reports.
     */
    override fun submitEditedOcrText(
        callback: (Boolean) -> Unit,
        questionId: String,
        ocrText: String
    ) {
        // Report the edited OCR text to the server.
        shared.app.base.CoroutineUtils.submitOcrText(questionId, ocrText, callback)

        // Notify listeners subscribed to "ocr_edit_submit".
        WebConfig.customEventListeners.forEach { (listener, events) ->
            if (events?.contains("ocr_edit_submit") == true) listener("ocr_edit_submit", "")
        }
    }

    override fun onPageReady(bridgeContext: IBridgeContext) {
    }

    /**
     * Does nothing unless the fragment tagged pageFragmentId is a PopScreenFragment. The new
     * dialog reuses that fragment's itemId and is shown through its host activity's fragment
     * manager.
     */
    override fun openPopupWindow(url: String) {
        val fragmentManager = supportFragmentManager
        executePendingFragments()
        val popScreenFragment = fragmentManager.findFragmentByTag(pageFragmentId.toString()) as? PopScreenFragment
        if (popScreenFragment != null) {
            val detailDialog = PopScreenFragment.newInstance(popScreenFragment.itemId, 0.0, url, 4)
            val context = popScreenFragment.context as BaseActivity
            detailDialog.show(context.supportFragmentManager, "explore_detail")
        }
    }

    override fun closePage(depth: Int, matchUrl: String) {
        // depth and matchUrl are only logged. Any call closes this whole activity.
        Logger.i("web-BrowserActivity", "onPopWindow, depth:$depth, matchUrl:$matchUrl")
        getCurrentFragment()?.let {
            when (it) {
                is BrowserFragment -> {
                    // Copying the fragment's page info into the activity fallbacks keeps
                    // getFromPageInfo and getCurrentPageInfo answering after the fragment is gone.
                    it.getFromPageInfo()?.let { pageInfo -> setFromPageInfo(pageInfo) }
                }
            }
            when (it) {
                is BrowserFragment -> it.getCurrentPageInfo()?.let { pageInfo -> setCurrentPageInfo(pageInfo) }
            }
        }

        finish()
    }

    // Page info used while no BrowserFragment is shown.
    private var fallbackPageInfo: PageInfo? = super.getCurrentPageInfo()

    override fun setCurrentPageInfo(info: PageInfo?) {
        // The value is stored before it is forwarded, so the activity keeps it even when no
        // BrowserFragment is shown.
        fallbackPageInfo = info
        (getCurrentFragment() as? BrowserFragment)?.let { fragment ->
            fragment.setCurrentPageInfo(fallbackPageInfo)
        }
    }

    /**
     * Keeps insertion order. The same instance is returned on every call, so page_show's putAll
     * and any other caller change it directly.
     */
    private val extraTrackParams: MutableMap<String, Any?> = LinkedHashMap()

    override fun getExtraTrackParams(): MutableMap<String, Any?> {
        return extraTrackParams
    }

    /**
     * Mirrors fallbackPageInfo for the page this one was opened from, with the same fragment-first
     * lookup.
     */
    private var fallbackFromPageInfo: PageInfo? = super.getFromPageInfo()
    override fun getFromPageInfo(): PageInfo? {
        val fromPageInfo = (getCurrentFragment() as? BrowserFragment)?.getFromPageInfo() ?: fallbackFromPageInfo
        Logger.d("web-BrowserActivity", "fromPageInfo ${fromPageInfo?.pageName}")
        return fromPageInfo
    }

    override fun setFromPageInfo(info: PageInfo?) {
        fallbackFromPageInfo = info
        (getCurrentFragment() as? BrowserFragment)?.let { fragment ->
            fragment.setFromPageInfo(fallbackFromPageInfo)
        }
    }

    @SuppressLint("ObsoleteSdkInt")
    override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    override fun handleTrackEvent(params: LogParams) {
        val fragment = getCurrentFragment()
        // With no BrowserFragment, the activity adds its own page info without delegating.
        if (fragment is BrowserFragment) {
            fragment.handleTrackEvent(params)
        } else {
            params.addPageInfo(this, false)
        }
    }

    // Path of the page url, falling back to the default dev page.
    override fun getDevPageName(): String {
        return try {
            Uri.parse(getPageUrl()).path ?: super.getDevPageName()
        } catch (e: Exception) {
            super.getDevPageName()
        }
    }

    /**
     * A single instance, so removeCallbacks in onStop and onDestroy matches every post made by the
     * listener.
     */
    private val runnable: Runnable = DeviceIdReadyRunnable(this)

    open fun getPageUrl(): String {
        // Once a non-empty url is cached, later intent changes are ignored. An empty or absent
        // extra is re-read on every call.
        if (url.isEmpty() && intent.hasExtra("url")) {
            url = intent.getStringExtra("url") ?: ""
        }
        return url
    }

    open fun handleBundle(bundle: Bundle) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Initialize view tree.
        containerView = findViewById(android.R.id.content)
        // The listener is removed in onStop once the activity is finishing, or at the latest in
        // onDestroy. Until then, a device id arriving posts the runnable to the main thread.
        AppLogDeviceInfoHelper.addListener(deviceIdListener)
    }

    /**
     * Created during construction, so it exists when onCreate registers it.
     */
    private val deviceIdListener = object : AppLogDeviceInfoHelper.DeviceIdListener {
        override fun onDeviceIdAvailable(deviceId: String) {
            ThreadManager.postOnMainThread(runnable)
        }
    }

    override fun onStop() {
        super.onStop()
        // When a stop is not followed by finishing, the listener stays registered until onDestroy.
        if (isFinishing) {
            AppLogDeviceInfoHelper.removeListener(deviceIdListener)
            ThreadManager.mainHandler.value.removeCallbacks(runnable)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        AppLogDeviceInfoHelper.removeListener(deviceIdListener)
        ThreadManager.mainHandler.value.removeCallbacks(runnable)
        // Posted 500 ms after destruction and keeps a reference to this activity until it runs.
        ThreadManager.mainHandler.value.postDelayed(ActivityJsbNotifier(this), 500L)
        // Tell the browser page of the activity below about this page's url.
        val topActivity = ActivityStackManager.getTopActivity()
        // Only another BrowserActivity whose container holds a BrowserFragment with a non-null
        // webView gets the refresh with this page's url.
        if (topActivity != null && topActivity != this && topActivity is BrowserActivity) {
            val fragmentManager = topActivity.supportFragmentManager
            topActivity.executePendingFragments()
            val frag = fragmentManager.findFragmentById(R.id.container)
            if (frag is BrowserFragment) {
                val webView = frag.webView
                if (webView != null) {
                    val url = getPageUrl()
                    CommonJsbEvent.sendPageRefresh(webView, url)
                }
            }
        }
    }

    abstract fun executePendingFragments()

    abstract fun createFragment(): Fragment // 由各个真正的 activity 决定～

    /**
     * The result is DARK only for the query "ehi_theme=dark", e.g. "…/page?ehi_theme=dark". Any
     * other value or a missing parameter uses the base theme.
     */
    override val themeMode: UIThemeMode
        get() = when (Uri.parse(getPageUrl()).getQueryParameter("ehi_theme")) {
            "dark" -> UIThemeMode.DARK
            else -> super.themeMode
        }

    fun onAppear() {
    }

    fun onIdReceived(id: String) {
    }

    fun onEventSent(eventName: String, params: JSONObject?) {
    }

    companion object {
        /**
         * Compared in onActivityResult to pick results that carry "web_data".
         */
        private const val REQ_CREATE_QUESTION = 1004

    }

    override fun restoreGestureBack() {
        backInterceptEnabled = false
        backInterceptWeb = false
    }

    /**
     * There are three outcomes. With interception off, the page closes. With web interception on,
     * two back events go to the web view, and the page closes if there is no web view. With
     * interception on but web interception off, the press is consumed and nothing happens.
     */
    override fun onBackPressed() {
        Logger.i("web-BrowserActivity", "onBackPressed")
        if (backInterceptEnabled) {
            if (backInterceptWeb) {
                Logger.i("web-BrowserActivity", "interceptOnBackPressed")
                val fragment = getCurrentFragment() as? BrowserFragment
                val webView = fragment?.webView
                if (webView != null) {
                    JsbridgeEventHelper.sendEvent("androidSystemBack", JSONObject(), webView)
                    JsbridgeEventHelper.sendEvent("systemBack", JSONObject(), webView)
                    return
                }
                Logger.i("web-BrowserActivity", "dispatchOnBackPressed")
                closePage(1, "")
            }
        } else {
            Logger.i("web-BrowserActivity", "dispatchOnBackPressed")
            closePage(1, "")
        }
    }

    /** The bridge's events for the page (a file select's files): sent to the page shown. */
    override fun dispatchEvent(eventName: String, payload: JSONObject?) {
        JsbridgeEventHelper.sendEvent(eventName, payload, (getCurrentFragment() as? BrowserFragment)?.webView)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results with other request codes or a non-OK result are only passed to super. A missing
        // "web_data" extra resolves nothing.
        if (requestCode == REQ_CREATE_QUESTION && resultCode == Activity.RESULT_OK) {
            data?.getStringExtra("web_data")?.let {
                CommonJsbEvent.resolvePendingCallback(it)
            }
        }
    }

    fun onLoadingChanged(isLoading: Boolean) {
    }

    override fun onPageStarted(webView: WebView?, url: String?, favicon: Bitmap?) {
    }

    fun onPageReady() {
    }

    override fun onPageFinished(webView: WebView?, url: String?) {
    }

    override fun handleReport(
        event: String,
        categories: List<String>?,
        dataJson: JSONObject,
        isAppend: Boolean,
    ): Boolean {
        val fragment = getCurrentFragment()
        // event is non-nullable, so this block always runs and the method always reports the event
        // as handled.
        event?.let {
            val log = TrackEvent.create(event)
            log.addParamsFromJson(dataJson)
            // The BrowserFragment takes the event when shown; otherwise the activity handles it.
            // isAppend and categories are passed through unchanged.
            val handler: TrackEventHandler = (fragment as? BrowserFragment) ?: this
            EventLogger.dispatchEvent(
                handler,
                log,
                isAppend,
                categories,
            )
            Logger.d("web-BrowserActivity", "onTeaLogEvent, event:$event, dataJson:$dataJson")
        }
        return true
    }
}
