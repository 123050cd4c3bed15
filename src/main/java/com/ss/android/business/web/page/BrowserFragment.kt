/*
 * Hosts a web page in a fragment: it reads the url and options from arguments, creates a bridged
 * WebView, loads the url with headers and a client language parameter, and tracks loading,
 * success, error and timeout. onViewCreated runs initData before setToolbarVisible, which recycles
 * any earlier WebView, builds a new one, inserts it into the root view and starts the load. Each
 * load arms two timers: a coroutine that hides the loading UI after 20 s, and a main-thread
 * callback under timeoutToken that shows the error view after 30 s. finishLoading and
 * showErrorView remove that callback. Load state and web_loaded bridge events reach
 * devTrackerHelper through LiveData, and tracking page info follows the H5 page name set by
 * setH5PageName.
 */
package com.ss.android.business.web.page

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.MutableLiveData
import app.callbacks.MessageSink
import webcallback.WebviewCallback
import com.bytedance.android.ehi.ui.view.constant.UIThemeMode
import com.bytedance.android.ehi.ui.view.navigation.GNavigation
import com.bytedance.common.utility.NetworkUtils
import com.bytedance.sdk.bridge.js.JsBridgeManager
import com.bytedance.sdk.bridge.js.spec.JsbridgeEventHelper
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.renvenia.android.h.intelligence.R
import com.welsato.common.track.LogParams
import com.welsato.common.track.PageInfo
import com.ss.android.business.web.constants.WebLoadState
import com.ss.android.business.web.preloader.WebJsbDevTrackerData
import com.ss.android.business.web.utils.WebDevTrackerHelper
import com.ss.android.business.web.wrapper.WebviewWrapper
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.getColor
import com.ss.android.common.utility.extension.getResString
import com.ss.android.common.utility.extension.setVisible
import com.ss.android.common.utility.utils.MainThreadUtils
import com.ss.commonbusiness.context.BaseActivity
import com.ss.commonbusiness.context.track.PageTrackable.PageTrackUtil
import container.ContainerHost
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import flutter.service.FlutterServiceDelegate
import logging.Logger
import monitor.ErrorReporter
import org.json.JSONException
import org.json.JSONObject
import app.toast.ToastManager

/**
 * transparentBackground selects the translucent mask color in getWebViewBgColor. Coroutines
 * launched here run on a MainScope, so they run on the main thread and are cancelled in onDestroy.
 */
open class BrowserFragment constructor(
    private val transparentBackground: Boolean
) : MessageSink(), WebPageHost, WebviewCallback, CoroutineScope {
    /**
     * The no-argument constructor, which the framework uses to re-create fragments, gives an
     * opaque background.
     */
    constructor() : this(false)

    var webView : WebView? = null
    /**
     * Created with the fragment and bound to the WebView and both LiveData fields in
     * setToolbarVisible.
     */
    protected val devTrackerHelper: WebDevTrackerHelper? = WebDevTrackerHelper(this)

    init {
        SystemClock.elapsedRealtime()
    }

    /**
     * Set on each load in loadUrl and passed to finishLoading, so the shared loading UI is hidden
     * on finish only when the url or the arguments ask for it.
     */
    private var hideLoadingOnFinish = false
    /**
     * Receives only web_loaded bridge events from handle, and is reset to null before each new
     * WebView.
     */
    private val preloadEvents = MutableLiveData<WebJsbDevTrackerData?>()
    /**
     * SUCCESS when a page finishes, ERROR whenever the error view is shown; observed through
     * devTrackerHelper.
     */
    protected val loadState = MutableLiveData<WebLoadState?>()
    /**
     * Taken from the base class during construction, later replaced by setH5PageName.
     */
    private var fromPageInfo: PageInfo? = super.getFromPageInfo()
    private var currentPageInfo: PageInfo? = super.getCurrentPageInfo()
    protected var fromPage: String? = null
    protected var url: String? = null
    /**
     * From the PARAM_H5_HIDE_LOADING argument; used when the url has no hide_loading=true.
     */
    private var hideLoadingInPageFinish: Boolean = false
    private var loadStartTime: Long = 0L
    @JvmField protected var h5PageName: String? = null
    /** While set, the page's start and end callbacks do not reach super; a subclass may clear it. */
    protected var disablePageStartAndEnd = true


    final override fun getRootView(): View? {
        return view?.findViewById(R.id.rootview)
    }


    final override fun onStart() {
        super.onStart()
        Logger.i(TAG, "page, onStart, webview:$webView")
        webView?.let {
            // pageShow carries null params, while pageHide carries an empty JSON object.
            JsbridgeEventHelper.sendEvent("pageShow", null, it)
        }

    }

    final override fun onStop() {
        Logger.i(TAG, "page, onStop, webview:$webView")
        webView?.let {
            JsbridgeEventHelper.sendEvent("pageHide", JSONObject(), it)
        }
        // The hide event goes out before super.onStop runs.
        super.onStop()
    }

    override fun onFragmentShow() {
        // Reloads the current url each time the fragment is shown, with a toast if the device is
        // offline.
        loadUrl(url, true)

        (activity as? BaseActivity)?.pageLoadState?.let { pageInfo ->
            if (pageInfo.reported) {
                // A new load is counted only once the previous one was reported. Example:
                // loadCount 1 with reported true becomes 2; the start time and flag reset on every
                // show.
                pageInfo.loadCount += 1
            }
            pageInfo.loadStartTime = System.currentTimeMillis()
            pageInfo.reported = false
        }
        devTrackerHelper?.onPageShow(viewLifecycleOwner)
    }

    final override fun getFromPageInfo(): PageInfo? {

        return this.fromPageInfo
    }

    final override fun getCurrentPageInfo(): PageInfo? {
        // Returns null whenever no H5 page name is set. A cached info is kept only while its
        // pageName equals h5PageName, so a value given to setCurrentPageInfo under another name is
        // replaced on the next read.
        val name = h5PageName
        if (name.isNullOrEmpty()) {
            return null
        }
        if (currentPageInfo == null || currentPageInfo?.pageName != name) {
            currentPageInfo = PageInfo.create(name)
        }
        return currentPageInfo
    }

    final override fun setFromPageInfo(info: PageInfo?) {
        fromPageInfo = info
    }

    final override fun setCurrentPageInfo(info: PageInfo?) {
        currentPageInfo = info
    }

    /**
     * cancel() in onDestroy cancels this scope, which also stops a pending 20 s job from loadUrl.
     */
    private val coroutineScope = MainScope()
    final override val coroutineContext: CoroutineContext
        get() = coroutineScope.coroutineContext

    override fun showLoading() {
        Logger.d(TAG, "showLoading")
        startLoading()
        loadingHidden = false
    }

    override fun hideLoading() {
        // Stops the 20 s fallback from loadUrl. finishLoading and showErrorView call
        // super.hideLoading directly, so they leave that job running.
        timeoutJob?.cancel()
        super.hideLoading()
    }

    private var timeoutJob: Job? = null

    protected var loadingHidden = false

    override fun handle(
        context: IBridgeContext,
        type: String,
        event: Int,
        msg: String
    ) {
        // Other event types are dropped.
        if (type == "web_loaded") {
            preloadEvents.value = WebJsbDevTrackerData(type, event, msg)
        }
    }

    /** Shows [title] in the host page's tool bar. */
    fun setPageTitle(title: String) {
        activity?.findViewById<GNavigation>(R.id.common_tool_bar)?.setCenterContent(title)
    }

    @Throws(JSONException::class)
    override fun onBridgeEvent(context: IBridgeContext) {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initData must run first, because createWebView and loadUrl read the url it sets.
        initData()
        setToolbarVisible(true)
    }


    open fun getHeaders(): Map<String, String> {
        // Built from the url field, not from the url passed to loadUrl, so a load of another url
        // still sends these headers.
        return WebRequestHeaders.buildRequestHeaders(url.orEmpty())
    }


    @SuppressLint("[ByDesign4.2]BadDomainNameVerifier")
    override fun setToolbarVisible(isVisible: Boolean) {
        // Clearing both LiveData values first keeps the old WebView's state from reaching the
        // tracker bound below.
        preloadEvents.value = null
        loadState.value = null
        // Recycles a WebView left from an earlier view, for example one that onDestroyView
        // detached.
        webView?.let { WebviewWrapper.recycle(it) }
        webView = createWebView(this)?.apply {
            setBackgroundColor(getWebViewBgColor())
        }
        webView?.let {
            Logger.d(TAG, "initViews , webview:$it, ${it.settings.userAgentString}")
            // Index 0 places the WebView beneath the container's other children.
            webViewContainerView?.addView(it, 0)
            // Loads without a toast. No load starts when createWebView returned null.
            loadUrl(url, false)
        }
        devTrackerHelper?.bind(webView, viewLifecycleOwner, loadState, preloadEvents, null)
    }

    final override fun getWebview(): WebView? {
        return webView
    }

    override fun onPageStart() {
        if (disablePageStartAndEnd) {
            return
        }
        super.onPageStart()
    }

    override fun onPageEnd() {
        if (disablePageStartAndEnd) {
            return
        }
        super.onPageEnd()
    }

    override fun onLoadFinished(webView: WebView?) {
        loadState.value = WebLoadState.SUCCESS
        // The loading overlay is fully hidden only if hideLoadingOnFinish was set for this load.
        finishLoading(hideLoadingOnFinish)
    }

    fun finishLoading(showContent: Boolean) {
        // The loadingView is always hidden here. If showContent is false, super.hideLoading is
        // skipped and the 20 s job from loadUrl still calls hideLoading later.
        view?.findViewById<View>(R.id.loadingView)?.visibility = View.GONE
        loadingHidden = true
        if (showContent) {
            super.hideLoading()
        }
        (activity as? FullScreenWebActivity)?.apply {
            findViewById<GNavigation>(R.id.common_tool_bar).setVisible(showToolbar)
        }

        // Removes the 30 s timeout so a finished page is not turned into an error.
        MainThreadUtils.removeCallbacks(timeoutToken)
        (activity as? BaseActivity)?.trackDevPageShow(0, "", true)
    }

    /**
     * The error view gets only the code, with an empty message.
     */
    override fun onLoadError(view: WebView?, errorCode: Int) = showErrorView(view, "", errorCode)

    open fun showErrorView(webView: WebView?, errorMsg: String, errCode: Int) {
        Logger.d(TAG, "showErrorView, errCode:$errCode, reason: $errorMsg")
        loadState.value = WebLoadState.ERROR
        updateErrorPageHtml("")
        loadingHidden = false
        // Calls super.hideLoading directly, so the 20 s job stays armed.
        super.hideLoading()
        (activity as? FullScreenWebActivity)?.applyToolbarVisibility(true, false)

        MainThreadUtils.removeCallbacks(timeoutToken)
        (activity as? BrowserActivity)?.apply {
            // Example: an activity url with page_name=home records home_error. With no page_name,
            // the info becomes null.
            val parsedH5PageName = Uri.parse(getUrl())?.getQueryParameter("page_name")
            setCurrentPageInfo(parsedH5PageName?.let { PageInfo.create(it + "_error") })
            PageTrackUtil.onPageShown(this)
        }

        (activity as? BaseActivity)?.trackDevPageShow(
            errCode, errorMsg, false
        )
    }

    override fun handleTrackEvent(params: LogParams) {
        params.addPageInfo(this, false)
    }

    protected val timeoutToken = "mTimeOutToken"
    fun loadUrl(url: String?, showToast: Boolean) {
        // A null url does nothing, not even an error view.
        url ?: return
        loadStartTime = System.currentTimeMillis()

        // When offline, this shows the error view with code -6 and arms no timers. The toast
        // appears only when showToast is true, as it is from onFragmentShow.
        if (!NetworkUtils.isNetworkAvailable(BaseApplication.getAppContext())) {
            showErrorView(webView, "offline error", -6)
            if (showToast) {
                ToastManager.show(
                    ToastManager.Config.create(),
                    getResString(R.string.gauth_tutor_connection_unstable)
                )
            }
            return
        }
        val webView = webView
        val headers = getHeaders()

        var curUrl = url
        // Example: hide_loading=true sets this flag. Any other value, or no such parameter, falls
        // back to the argument.
        hideLoadingOnFinish =
            Uri.parse(curUrl).getQueryParameter("hide_loading")?.toBoolean() == true
        if (!hideLoadingOnFinish) {
            hideLoadingOnFinish = hideLoadingInPageFinish
        }
        // Append the client language unless the url already carries it
        if (!curUrl.contains("client_lang")) {
            // The check above is a plain substring test, so a url with client_lang anywhere in it
            // is left unchanged.
            val uri = Uri.parse(curUrl)
            val urlBuilder = uri.buildUpon()
            // Keeps the existing parameters: a?x=1 becomes a?x=1&client_lang= followed by the
            // encoded language tag.
            urlBuilder.appendQueryParameter(
                "client_lang",
                FlutterServiceDelegate.getLanguageTag()
            )

            curUrl = urlBuilder.toString()
        }

        // Only one fallback job exists at a time, and a reload restarts its 20 s count.
        timeoutJob?.cancel()
        // After 20 s this calls hideLoading, which also cancels this job.
        timeoutJob = launch {
            delay(20_000L)
            hideLoading()
        }
        // Timers still start even when webView is null and nothing loads.
        webView?.loadUrl(curUrl, headers)
        Logger.i(TAG, "load , url:$curUrl headers:$headers")
        // Removing first keeps one pending timeout. Example: a load at 0 s that never finishes
        // hides loading at 20 s and shows the error view at 30 s.
        MainThreadUtils.removeCallbacks(timeoutToken)
        startLoading()
        // Report a timeout if the page has not finished loading in time
        MainThreadUtils.postDelayedWithToken(timeoutToken, 30_000L) {
            showErrorView(this@BrowserFragment.webView, "timeout error", WebViewClient.ERROR_TIMEOUT)
        }
        return
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.i(TAG, "onDestroy")
        // Cancels the MainScope behind coroutineContext.
        cancel()
        // Recycled after super.onDestroy; onDestroyView has already detached it from the
        // container.
        WebviewWrapper.recycle(webView)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Keeps a pending timeout from showing an error on a destroyed view.
        MainThreadUtils.removeCallbacks(timeoutToken)
        webViewContainerView?.removeView(webView)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val urlProvider = context as? UrlProvider
        urlProvider?.getUrl()?.let {
            devTrackerHelper?.containerUrl = it
        }
    }

    override fun onResume() {
        super.onResume()
        // Outside a ContainerHost, a missing WebView, such as after a failed createWebView, closes
        // the activity.
        if (activity !is ContainerHost && webView == null) {
            activity?.finish()
        }
    }

    open fun initData() {
        url = arguments?.getString(PARAM_URL)
        fromPage = arguments?.getString(PARAM_FROM_PAGE)
        // Defaults to false when the arguments or the key are absent.
        hideLoadingInPageFinish =
            (arguments?.getBoolean(PARAM_H5_HIDE_LOADING, false) ?: false)
    }

    /** Background color of the webview. */
    open fun getWebViewBgColor(): Int = when {
        // The transparent option wins over the dark theme.
        transparentBackground -> {
            Logger.d(TAG, "getWebViewBgColor: transparent")
            getColor(R.color.ui_standard_color_trans_mask3)
        }
        themeMode == UIThemeMode.DARK -> {
            Logger.d(TAG, "getWebViewBgColor: dark")
            getColor(R.color.ui_standard_color_black)
        }
        else -> {
            // -1 is the ARGB int of opaque white.
            Logger.d(TAG, "getWebViewBgColor: default")
            -1
        }
    }

    companion object {
        private const val TAG = "BrowserFragment"
        const val PARAM_FROM_PAGE = "from_page"
        const val PARAM_URL = "url"
        const val PARAM_H5_HIDE_LOADING = "hideLoadingInPageFinish"
    }

    open fun createWebView(iBrowserContainerView: WebPageHost): WebView? {
        try {
            // Reads the url field, so initData must have run. Any exception is reported and null
            // is returned.
            val view = WebviewWrapper.createWebView(this, url.orEmpty())
            if (view != null) {
                // The tag lets code holding only the WebView find its host.
                view.setTag(R.id.tag_webview_container, iBrowserContainerView)
                JsBridgeManager.registerJsBridgeWithWebView(BrowserPageBridgeModule(this), view)
                return view
            }
        } catch (e: Exception) {
            ErrorReporter.report(e)
        }
        return null
    }


    open fun setH5PageName(name: String?) {
        // Order matters here. The current info still belongs to the old name, so its stay event is
        // sent and it becomes the from info before h5PageName changes. Example: names a then b
        // leave from set to a, and the next getCurrentPageInfo builds b.
        if (getFromPageInfo() == null) {
            // On the first call, the from info falls back to fromPage, or to an empty name.
            setFromPageInfo(PageInfo.create(fromPage ?: ""))
        }
        if (getCurrentPageInfo() != null) {
            getPageTrackManagerList()?.peekLast()?.sendStayEvent()
            setFromPageInfo(getCurrentPageInfo())
        }
        Logger.i(TAG, "h5PageName:$name")
        h5PageName = name
    }

    open fun completeLoading() {
        // Always shows content, unlike onLoadFinished, which follows hideLoadingOnFinish.
        finishLoading(true)
    }

    /** Off for pages that show their own loading instead of the default one. */
    protected var isDefaultLoadingEnabled = true

    open fun startLoading() {
        if (isDefaultLoadingEnabled) super.showLoading(true)
    }

    override fun fragmentLayoutId(): Int {
        return R.layout.web_browser_fragment
    }

    /**
     * Scoped to this fragment, so each fragment instance gets its own WebPageViewModel.
     */
    fun getViewModel(): WebPageViewModel = ViewModelProvider(this)[WebPageViewModel::class.java]

    fun onVisibleChanged(isShow: Boolean) {
        Logger.i(TAG, "onVisibleChanged, isShow:$isShow, openUrl:$url")
    }

    /**
     * The same root view as getRootView; the WebView is added to and removed from it.
     */
    override fun getWebViewContainerView(): ViewGroup? = view?.findViewById(R.id.rootview)

}
