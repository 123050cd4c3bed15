/*
 * Provides an abstract card-style web fragment whose loading view is dismissed only after two
 * signals agree: the WebView reports the load finished, and the page's bridge either turns native
 * loading off or a 10-second fallback fires. showLoading, completeLoading, showNativeLoading and
 * the loadingLiveData observer share the loadingHidden flag and loadingLiveData to coordinate
 * this. Subclasses react through showLoadingContent, onUrlFetched and onLoadTimeout. Bridge
 * logging calls are forwarded to BridgeEventHandler's own logTrack, logEvent, logError and
 * logWithCallback. A device-id listener registered in onCreate and removed in onDestroy runs the
 * reload task.
 */
package com.ss.android.business.web.page

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.PopupWindow
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import bridge.BridgeEventHandler
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.renvenia.android.h.intelligence.R
import com.welsato.common.track.EventLogger
import com.welsato.common.track.LogParams
import com.welsato.common.track.PageInfo
import com.welsato.common.track.PageVisitTracker
import com.welsato.common.track.TrackEvent
import com.ss.android.business.web.constants.WebLoadState
import com.ss.android.common.utility.extension.getResString
import com.ss.android.common.utility.utils.MainThreadUtils
import com.ss.android.common.utility.utils.ThreadManager
import com.ss.android.infrastructure.utils.AppLogDeviceInfoHelper
import com.ss.android.ui_standard.loading.GlobalLoadingHelper
import app.toast.ToastManager
import java.util.Deque
import logging.Logger
import org.json.JSONObject

abstract class BaseCardBrowserFragment : BrowserFragment(false), BridgeEventHandler {
    // region property
    private val loadingLiveData = MutableLiveData<Boolean>()

    init {
        // Turns off the base class's default loading so showLoading and completeLoading below
        // control the indicator.
        isDefaultLoadingEnabled = false
    }

    internal val unBindWebActionKey = "unBindWebAction"
    /**
     * Token for the 10-second fallback posted by completeLoading; cleared again there and in
     * onDestroy so a stale timer cannot flip loadingLiveData.
     */
    private val loadingTimeOutTokenKey = "loadingTimeOutToken"
    // endregion

    override fun handleTrackEvent(params: LogParams) = super<BrowserFragment>.handleTrackEvent(params)

    // region Lifecycle
    final override fun onDestroy() {
        super.onDestroy()
        // Unregistered first so a device id arriving after destruction no longer schedules
        // reloadTask; a queued reloadTask is dropped next.
        AppLogDeviceInfoHelper.removeListener(deviceIdListener)
        ThreadManager.getMainHandler().removeCallbacks(reloadTask)
        // Unbind right away while other fragments remain, otherwise after a short delay
        val delay = if ((activity as AppCompatActivity).supportFragmentManager.run { this.fragments}.size > 0) { 0L } else { 500L }
        MainThreadUtils.postDelayedWithToken(unBindWebActionKey, delay) {
            onLoadTimeout()
        }
        MainThreadUtils.removeCallbacks(loadingTimeOutTokenKey)
    }
    // endregion

    // region public getter
    final override fun getNativeFromPage(): String? {
        return fromPageInfo?.pageName
    }
    // endregion

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super<BrowserFragment>.onViewCreated(view, savedInstanceState)
        // Second gate of the loading handshake: true means native loading ended or the 10-second
        // fallback fired. Only when loadingHidden is also set does it re-enter completeLoading,
        // which then reads true and calls onUrlFetched.
        loadingLiveData.observe(
            viewLifecycleOwner,
            Observer<Boolean> { show ->
                when (show) {
                    true -> {
                        // Example: if the bridge posts true before onLoadFinished, loadingHidden
                        // is still false and nothing happens; the later completeLoading reads true
                        // itself and calls onUrlFetched.
                        if (loadingHidden) {
                            completeLoading()
                        } else {
                            Logger.i("BaseJsBridgeBrowserFragment", "do nothing while isContentLoaded = false")
                        }
                    }
                    else -> {
                        Logger.i("BaseJsBridgeBrowserFragment", "stopLoadingLiveData == false")
                    }
                }
            }
        )
        // Subclass hook, called once the view exists so it can observe with viewLifecycleOwner.
        observeLoadingState()
    }

    abstract fun observeLoadingState()

    final override fun initData() {
        super.initData()
        // Without a fromPage, fromPageInfo is left unchanged.
        fromPage?.let {
            fromPageInfo = PageInfo.create(it)
        }
    }

    final override fun fragmentLayoutId(): Int {
        return R.layout.web_browser_popup_fragment
    }

    final override fun createWebView(iBrowserContainerView: WebPageHost): WebView? {
        return super.createWebView(this)?.apply {
            overScrollMode = WebView.OVER_SCROLL_NEVER
        }
    }

    // region LoadingView
    final override fun startLoading() {
        showLoading()
    }

    final override fun completeLoading() {
        // Hides the loading view, cancels the base timeout and sets loadingHidden so the observer
        // may call back in here once loadingLiveData turns true.
        finishLoading(true)
        MainThreadUtils.removeCallbacks(timeoutToken)
        loadingHidden = true
        MainThreadUtils.removeCallbacks(loadingTimeOutTokenKey)
        // Both gates are open, so the URL counts as fetched. Otherwise the loading content stays
        // and a timer forces loadingLiveData to true, which re-enters this method through the
        // observer.
        if (loadingLiveData.value == true) {
            onUrlFetched()
            Logger.d("BaseJsBridgeBrowserFragment", "log page_url_fetch event")
        } else {
            showLoadingContent()
            // 10 * 1000L is 10,000 ms; keyed so a later completeLoading or onDestroy cancels it
            // before it fires.
            MainThreadUtils.postDelayedWithToken(loadingTimeOutTokenKey, 10 * 1000L) {
                loadingLiveData.value = true
                Logger.i("BaseJsBridgeBrowserFragment", "stopLoadingLiveData set true for timeout")
            }
            Logger.i("BaseJsBridgeBrowserFragment", "still wait for showLoadingLiveData")
        }
    }

    abstract fun onUrlFetched()

    final override fun showLoading() {
        Logger.d("BaseJsBridgeBrowserFragment", "showLoading")
        // Resets both gates, so a native-loading-off signal received before this call no longer
        // counts.
        loadingHidden = false
        loadingLiveData.value = false
        showLoadingContent()
    }

    abstract fun showLoadingContent()

    abstract fun onLoadTimeout()

    /**
     * Left empty: the indicator is hidden only through completeLoading.
     */
    final override fun hideLoading() = Unit
    // endregion

    // region H5EventHandler
    final override fun handleReport(
        eventName: String,
        params: List<String>?,
        dataJson: JSONObject,
        bIsH5Event: Boolean
    ): Boolean {
        // Builds a TrackEvent named eventName, adds dataJson's parameters and dispatches it with
        // this fragment as context; true is returned regardless.
        eventName?.let {
            val event = TrackEvent.create(it)
            event.addParamsFromJson(dataJson)
            EventLogger.dispatchEvent(this, event, bIsH5Event, params)
            Logger.d("BaseJsBridgeBrowserFragment", "onTeaLogEvent, event:$eventName, dataJson:$dataJson")
        }
        return true
    }

    final override fun setH5PageName(k: String?) {
        // with makes the tag string this, so Logger.i uses it as tag, and the return below leaves
        // setH5PageName itself because with is inline.
        with("context-BaseFragment") {
            Logger.i(this, "h5PageName:$k")
            // A repeated name is ignored so the page switch is not recorded twice.
            if (k == currentPageInfo?.pageName) {
                return
            }
            // On a real switch the old current page becomes fromPageInfo before currentPageInfo is
            // replaced; on the first name nothing moves.
            if (currentPageInfo != null) {
                getPageTrackManagerList()?.peekLast()?.sendStayEvent()
                fromPageInfo = currentPageInfo
            }
            h5PageName = k
            getPageTrackManagerList()?.peekLast()?.onResume(true)
            currentPageInfo = PageInfo.create(k)
        }
    }

    final override fun onLoadFinished(view: WebView?) {
        completeLoading()
        // postValue delivers SUCCESS asynchronously on the main thread, after completeLoading has
        // already run.
        loadState.postValue(WebLoadState.SUCCESS)
    }

    final override fun showErrorView(view: WebView?, reason: String, errorCode: Int) {
        // Keeps loadingHidden false, so a later true in loadingLiveData will not call
        // completeLoading; loadState is not changed here, only a toast is shown.
        MainThreadUtils.removeCallbacks(timeoutToken)
        loadingHidden = false
        val toast = getResString(R.string.gauth_tutor_connection_unstable)
        ToastManager.show(ToastManager.Config.create(), toast)
    }

    fun onRefreshNeeded() {
    }

    final override fun sendEvent(eventName: String, params: JSONObject?) {
    }

    final override fun logTrack(event: String, params: String) {
        BridgeEventHandler.logTrack(event,params)
    }

    final override fun onLynxEvent(event: String?, params: JSONObject?) {
        // Only page_show is handled; its page field becomes the new H5 page name.
        when (event) {
            "page_show" -> {
                setH5PageName(params?.optString("page"))
            }
        }
    }

    final override fun onPageIdChanged(id: String) {
    }

    final override fun showLoading(listener: PopupWindow.OnDismissListener?) {
    }

    fun onBridgeResult(errorCode: Int?, errorMsg: String?) {
    }

    final override fun getPageTrackManagerList(): Deque<PageVisitTracker>? = null
    // endregion

    // region BridgeEventHandler
    fun onBridgeReady() {
    }

    final override fun onPageReady(bridgeContext: IBridgeContext) {
    }

    final override fun logWithCallback(callback: Function1<Any?, Unit>, event: String, params: String) {
        BridgeEventHandler.logWithCallback(event,params,callback)
    }

    final override fun onPageShown(flag: Boolean) {
    }

    final override fun onPageEvent(type: String) {
    }

    final override fun logEvent(event: String, message: String) {
        BridgeEventHandler.logEvent(event,message)
    }

    fun onBridgeResume() {
    }

    final override fun onDialogStateChanged(state: Boolean, progress: Boolean) {
    }

    final override fun onPageHidden() {
    }

    final override fun showNativeLoading(loading: Boolean) {
        // Loading on while visible shows the global spinner. Every other case cancels it and posts
        // !loading: turning loading off posts true and opens the second gate, asking for loading
        // while hidden posts false.
        if (loading && isVisible) {
            GlobalLoadingHelper.showLoading(activity, focusable = true)
        } else {
            GlobalLoadingHelper.cancelLoading()
            loadingLiveData.postValue(!loading)
        }
    }

    final override fun onBridgeError(type: Int, message: String, tag: String) {
        BridgeEventHandler.logError(message,tag,"")
    }

    final override fun onClose() {
    }

    final override fun onPageWindowFocusChanged(visible: Boolean) {
    }

    final override fun onProgressChanged(status: Int) {
    }

    final override fun logError(type: Int, message: String, tag: String) {
        BridgeEventHandler.logError(message,tag,"")
    }

    final override fun onOpenUrl(url: String) {
    }
    // endregion

    // region BridgeEventHandler Status
    private val reloadTask = CardBrowserRunnable(this)

    private val deviceIdListener = object : AppLogDeviceInfoHelper.DeviceIdListener {
        override fun onDeviceIdAvailable(deviceId: String) {
            // onDestroy removes this listener and the reloadTask callbacks from the main handler.
            ThreadManager.runOnMainThread(reloadTask)
        }
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the removal in onDestroy so the listener lives only as long as the fragment.
        AppLogDeviceInfoHelper.addListener(deviceIdListener)
    }
    // endregion

    companion object {
        val INITIAL_FLAG = 0x0
    }
}
