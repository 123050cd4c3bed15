/*
 * Abstract WebView fragment for JS-bridge pages that tracks loading state and page-view tracking.
 * Subclasses supply bridge binding and the custom loading UI. showLoading clears isContentLoaded.
 * showContent marks the content loaded and then either hides the custom loading (if
 * stopLoadingLiveData already holds true) or keeps it up with a 10-second timeout. The
 * stopLoadingLiveData observer calls showContent again once the value turns true for loaded
 * content. onDestroy defers unbindJszBridgeEvent under a named token, and a device-id change runs
 * initBrowserView, which cancels that pending unbind. H5 page names reported through the bridge
 * rotate fromPageInfo and currentPageInfo.
 */
package com.ss.android.business.web.bridge

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.PopupWindow
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.renvenia.android.h.intelligence.R
import com.welsato.common.track.EventLogger
import com.welsato.common.track.PageInfo
import com.ss.android.business.web.page.BrowserFragment
import com.ss.android.common.utility.applog.AppLogDeviceInfoHelper
import com.ss.android.common.utility.utils.ThreadManager
import lib.app.base.CoroutineUtils
import logging.AppLogger
import lib.app.base.ui.loading.DismissLoadingRunnable
import lib.app.base.ui.loading.LoadingDialogHelper
import lib.app.base.utils.common.activity.ActivityStack
import lib.app.base.utils.common.thread.MainThreadExecutor
import lib.app.base.web.bridge.page.BaseViewModel
import lib.app.base.web.bridge.page.BridgeHostPage
import lib.track.page.core.EventLogHelper
import lib.track.page.core.PageTrackManager
import java.util.Deque
import org.json.JSONObject

abstract class BaseJsBridgeBrowserFragment : BrowserFragment(), BridgeHostPage {

    init {
        disablePageStartAndEnd = false
    }

    /**
     * Token for the delayed unbind task posted in onDestroy, so initBrowserView can cancel it.
     */
    val unBindWebAction = "unBindWebAction"

    /**
     * Token for the loading timeout posted by showContent; both showContent and onDestroy cancel
     * it.
     */
    var mLoadingTimeOutToken = "loadingTimeOutToken"

    var baseViewModel: BaseViewModel = BaseViewModel()

   override  fun fragmentLayoutId(): Int {
        return R.layout.web_browser_popup_fragment
    }

    override fun getNativeFromPage(): String? {
        return fromPageInfo?.pageName
    }

    val onDidGetRunnable = Runnable { initBrowserView() }

    /**
     * The device-id callback hands work to ThreadManager instead of running initBrowserView in the
     * callback itself.
     */
    val onDidGetListener = object: AppLogDeviceInfoHelper.OnDeviceIdChangedListener {
        override fun onDeviceIdChanged(deviceId: String) {
            ThreadManager.post(onDidGetRunnable)
        }
    }

    abstract fun unBindJszBridgeEvent()
    
    abstract fun bindJszBridgeEvent()

    abstract fun showCustomLoading()

    abstract fun hideCustomLoading()

    private val loadingTime: Long
        get() = System.currentTimeMillis() - mStartLoading

    override fun initData() {
        super.initData()
        // Copied into a local so the null check still holds when the value is passed to
        // PageInfo.create.
        val fromPage = this.fromPage
        if (fromPage != null) {
            fromPageInfo = PageInfo.create(fromPage)
        }
    }

    fun initBrowserView() {
        // Cancels a bridge unbind that onDestroy has posted but that has not run yet.
        MainThreadExecutor.cancel(unBindWebAction)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppLogDeviceInfoHelper.addDeviceIdListener(onDidGetListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both the listener and any queued runnable are removed, so a late device id cannot start
        // initBrowserView after destroy.
        AppLogDeviceInfoHelper.removeDeviceIdListener(onDidGetListener)

        ThreadManager.removeCallbacks(onDidGetRunnable)

        // The host activity must be an AppCompatActivity for this cast.
        val fragmentManager = (activity as AppCompatActivity).supportFragmentManager
        // The unbind runs at once if the activity still holds fragments, and after 500 ms if it
        // holds none.
        val delay = if (fragmentManager.fragments.size > 0) 0L else 500L
        MainThreadExecutor.postDelayed(unBindWebAction, delay) { unBindJszBridgeEvent() }

        MainThreadExecutor.cancel(mLoadingTimeOutToken)
    }

    override fun logPageShowOrStay(type: String?, dataJson: JSONObject?) {
        // Only "page_show" acts; every other type, including null, is ignored.
        when (type) {
            "page_show" -> {
                setH5PageName(dataJson?.optString("page"))
            }
            else -> {
            }
        }
    }

    override fun setH5PageName(h5PageName: String?) {
        AppLogger.i("context-BaseFragment", "h5PageName:$h5PageName")
        // Runs only on a change of name. For example, with current "home" and new "detail", the
        // top tracker is paused, fromPageInfo becomes "home", the tracker is resumed and current
        // becomes "detail". With no current page yet, the pause and the from-shift are skipped.
        if (h5PageName != currentPageInfo?.pageName) {
            if (currentPageInfo != null) {
                getPageTrackManagerList()?.peekLast()?.onPause()
                fromPageInfo = currentPageInfo
            }
            curH5PageName = h5PageName
            getPageTrackManagerList()?.peekLast()?.onResume(true)
            currentPageInfo = PageInfo.create(h5PageName)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view lifecycle, so the observer stops when the view is destroyed.
        baseViewModel.stopLoadingLiveData.observe(this.viewLifecycleOwner, Observer { isStopLoading ->
            if (isStopLoading == true) {
                // A true value before the page reports loaded is left alone, and showContent
                // checks the value itself when it later runs.
                if (isContentLoaded) {
                    showContent()
                } else {
                    AppLogger.i(
                        "BaseJsBridgeBrowserFragment",
                        "do nothing while isContentLoaded = false"
                    )
                }
            } else {
                AppLogger.i("BaseJsBridgeBrowserFragment", "stopLoadingLiveData == false")
            }
        })

        // Bridge events are bound only after the observer exists, so no early loading signal is
        // missed.
        bindJszBridgeEvent()
    }

    override fun showShareBtn(isShow: Boolean) {
    }

   override fun openNewPage(url: String) {

    }
    override fun onTeaLogEvent(event: String?, dataJson: JSONObject?): Boolean {
        event?.let {
            // The event name becomes the params base and dataJson is added to it; a null event
            // logs nothing.
            var params = EventLogHelper.create(it).also { param->
                param.addParams(dataJson)
            }

            EventLogger.logPageEvent(this, params)
            AppLogger.logger.d("onTeaLogEvent, event:$it, dataJson:$dataJson")
        }

        // Returns true whether or not an event was logged.
        return true
    }

    override fun showLoadingAfterLoadUrl() {
        showLoading()
    }

    override fun onPageLoadFinished() {
        showContent()
    }


    override fun onPopWindow(depth: Int?, url: String?) {

    }

    @JvmField
    var pageTrackManagerList: Deque<PageTrackManager>? = null

    /**
     * When this is null, setH5PageName skips the tracker pause and resume.
     */
    override fun getPageTrackManagerList(): Deque<PageTrackManager>? {
        return pageTrackManagerList
    }

    override fun submitOcrText(questionId: String, ocrText: String, callback: Function1<Boolean, Unit>) {
        CoroutineUtils.submitOcrText(questionId, ocrText, callback)
    }

    override fun dispatchEventToJs(eventName: String, jsonStr: String) {
        CoroutineUtils.dispatchEventToJs(eventName, jsonStr)
    }

    override fun getAnswerVisible(pageType: Int, questionId: String): Boolean {
        CoroutineUtils.checkAnswerVisible(questionId)
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun sendPageState(bizScene: String?, currentTab: String?, tabId: String?, statusBarHeight: Int) {

    }

    override fun initWebView(): WebView? {
        // A null WebView from super passes through unchanged.
        return super.initWebView()?.apply {
            overScrollMode = View.OVER_SCROLL_NEVER
        }
    }

    override fun onShowTitle(title: String?) {

    }

    override fun enableGestureBack() {

    }

    override fun disableGestureBack(disable: Boolean) {

    }

    override fun showTitleBar(isShow: Boolean, needDrawBottomLine: Boolean) {

    }

    override fun markAiAnswerAdWatched() {

    }

    override fun ocrTextEdited(isEdited: Boolean) {

    }

    override fun resizeHeight(height: Int) {

    }

    //-------------------- 加载状态管理 start --------
    override fun showLoading() {
        AppLogger.d("BaseJsBridgeBrowserFragment", "showLoading")
        // Clearing this stops the stopLoadingLiveData observer from revealing content left over
        // from an earlier load.
        isContentLoaded = false
        baseViewModel.stopLoadingLiveData.b(false)
        showCustomLoading()
    }

    override fun hideLoading() {
    }

    override fun showLoading(onDismissListener: PopupWindow.OnDismissListener?) {
    }

    override fun showContent() {
        super.showContent()
        // Both timeouts are cancelled first, so repeated calls never stack timers.
        MainThreadExecutor.cancel(mTimeOutToken)
        isContentLoaded = true
        MainThreadExecutor.cancel(mLoadingTimeOutToken)
        if (baseViewModel.stopLoadingLiveData.value == true) {
            hideCustomLoading()
            AppLogger.d("BaseJsBridgeBrowserFragment", "log page_url_fetch event")
        } else {
            showCustomLoading()
            // After 10 * 1000 = 10000 ms with no stop signal, true is passed to
            // stopLoadingLiveData, and the observer then calls showContent.
            MainThreadExecutor.postDelayed(mLoadingTimeOutToken, 10 * 1000L) {
                baseViewModel.stopLoadingLiveData.b(true)
                AppLogger.i("BaseJsBridgeBrowserFragment", "stopLoadingLiveData set true for timeout")
            }
            AppLogger.i("BaseJsBridgeBrowserFragment", "still wait for showLoadingLiveData")
        }
    }

    override fun showErrorView(errorCode: Int, webErrorMessage: String) {
        MainThreadExecutor.cancel(mTimeOutToken)
        // Marking the content as not loaded keeps a later stop-loading signal from showing content
        // over the error.
        isContentLoaded = false
        activity?.resources?.let {
            // The error text is looked up by name at runtime instead of by a generated resource
            // id.
            val networkErrorTips = it.getIdentifier(
                "flutter_net_error_tips", "string", activity?.packageName
            )
            showNetworkError(getString(networkErrorTips))
        }
    }

    override fun nativePageLoading(isShow: Boolean) {
        // The dialog is shown only when requested and the fragment is visible. A show request
        // while invisible falls through to the dismiss branch.
        if (isShow && isVisible) {
            LoadingDialogHelper.showLoading(getActivity(), cancelable = true)
        } else {
            val activity = ActivityStack.getTopActivity()
            // Dismissal is posted to the top activity's decor view so it runs after any pending
            // layout on that window.
            if (activity != null && activity.window != null && activity.window.decorView != null) {
                val decorView = activity.window.decorView
                decorView.post(DismissLoadingRunnable.INSTANCE)
            } else {
                // No window to post to: dismiss the loading from the main thread instead
                MainThreadExecutor.post { DismissLoadingRunnable.INSTANCE.run() }
            }
            // Reached both for hide requests (passing true) and for invisible show requests
            // (passing false).
            baseViewModel.stopLoadingLiveData.a(!isShow)
        }
    }
    //-------------------- 加载状态管理 end --------

    companion object
}
