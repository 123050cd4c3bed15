/*
 * Hosts a Lynx page view inside a browser fragment and tracks one load at a time.
 * setToolbarVisible builds a view through SparkServiceDelegate, swaps it into the web container
 * and starts it loading. onFragmentShow reloads an existing view, or builds one if there is none.
 * Each load starts a 10-second timeout job, and finishLoad, reached from the bridge callbacks or
 * from the timeout, accepts only the first outcome; each new load resets that guard. While
 * attached, the fragment listens for activity dismissals and sends a pageVisible event to the
 * page's WebView, as it also does on page start.
 */
package com.ss.android.business.web.page

import android.app.Activity
import android.content.Context
import android.webkit.WebView
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.context.DismissListener
import com.ss.android.service.lynx.LynxBridgeHandler
import com.ss.android.service.lynx.LynxPageView
import com.ss.android.service.lynx.share.toJsonObject
import jsbridge.JsBridge
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger
import monitor.reportException
import spark.bridge.LynxCallback
import spark.bridge.SparkServiceDelegate
import spark.bridge.iBaseActivity

open class SparkContainerFragment : BrowserFragment(false) {

    /**
     * The current page view: null until setToolbarVisible builds one, and null again after
     * onDestroyView.
     */
    private var sparkView: LynxPageView? = null
    /**
     * Timeout for the current load; it is replaced on each new load and cancelled on success, on
     * failure or when the view is destroyed.
     */
    private var loadTimeoutJob: Job? = null
    /**
     * True once finishLoad has accepted an outcome for the current load, so later callbacks and
     * the timeout are ignored; each new load sets it back to false.
     */
    private var errorReported = false
    private val timeoutEnabled = true

    final override fun createWebView(webViewContainerView: WebPageHost): WebView? {
        return super.createWebView(webViewContainerView)
    }

    override fun onFragmentShow() {
        // With no url there is nothing to load, so no timeout is started either.
        val url = this.url ?: return
        if (timeoutEnabled) {
            startLoading()
            // Cancelling the previous job first keeps only one timeout running, so a stale one
            // cannot fail the new load.
            loadTimeoutJob?.cancel(null)
            loadTimeoutJob = launch(block = startLoadTimeOut())
        }
        errorReported = false
        // When there is no view yet, setToolbarVisible builds one and starts its own timeout,
        // which replaces the one started just above.
        sparkView?.loadUrl(url)
            ?: setToolbarVisible(true)
    }

    override fun setToolbarVisible(visible: Boolean) {
        // Both a context and a url are needed; without either, no view is built and no timeout is
        // started.
        val context = context ?: return
        val url = this.url ?: return
        errorReported = false
        try {
            val sparkView = SparkServiceDelegate.getWebKitView(
                url,
                lifecycle,
                context,
                "",
                getSparkParams(),
                null,
                object : LynxBridgeHandler {
                    override fun handleBridgeCall(callData: IBridgeContext) {
                        onBridgeEvent(callData)
                    }

                    // The bridge becoming ready ends the load as a success.
                    override fun onBridgeReady() {
                        finishLoad("", "", success = true)
                    }

                    // A bridge callback ends the load as a failure, with result as the failType or
                    // a default name when result is null.
                    override fun onBridgeCallback(result: String?) {
                        finishLoad(
                            result ?: "spark_container_load_fail",
                            "Spark container load failed",
                            success = false
                        )
                    }

                }
            )
            if (timeoutEnabled) {
                startLoading()
                loadTimeoutJob?.cancel(null)
                loadTimeoutJob = launch(block = startLoadTimeOut())
            }
            // On LynxPageView, release() starts the load and onResume() tears the view down, so
            // an earlier view is taken out and torn down before the new one loads.
            this.sparkView?.let { old ->
                getWebViewContainerView()?.removeView(old.getView())
                old.onResume()
            }
            sparkView.release()
            this.sparkView = sparkView
            // Only a WebView result is kept. Anything else leaves this.webView null, which makes
            // notifyPageVisible do nothing and makes onResume build the view again.
            val webView = sparkView.getErrorView() as? WebView
            if (webView != null) {
                webView.setTag(R.id.tag_webview_container, webView)
                webView.setBackgroundColor(getWebViewBgColor())
                webView.setOverScrollMode(2)
            }
            this.webView = webView
            val container = sparkView.getView()
            // Index 0 places the page view beneath the children already in the container.
            getWebViewContainerView()?.addView(container, 0)
        } catch (e: Exception) {
            // Any exception while building or attaching the view is reported and treated as a load
            // failure, which cancels the timeout and hides loading.
            e.reportException("SparkBrowser")
            onLoadFailed("spark_container_create_exception", e.message ?: "create Spark view exception")
        }
    }

    // Reports a failed load if the container has not finished loading in time
    private fun startLoadTimeOut(): suspend CoroutineScope.() -> Unit = {
        delay(10_000L)
        finishLoad("spark_container_load_timeout", "Spark container load timeout", success = false)
    }

    /**
     * Subclasses override this to pass a LynxCallback to getWebKitView; the default passes none.
     */
    open fun getSparkParams(): LynxCallback? {
        return null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Per the note above, onResume() tears the view down; cancelling the job keeps the timeout
        // from firing after the view is gone.
        sparkView?.onResume()
        sparkView = null
        loadTimeoutJob?.cancel(null)
        loadTimeoutJob = null
    }

    final override fun onResume() {
        super.onResume()
        // A null webView means no WebView was kept from a view build, so resuming builds the view
        // again.
        if (webView == null) {
            setToolbarVisible(true)
        }
    }

    /**
     * Base failure handling stops the timeout and hides loading. Overrides receive the failType
     * and message, for example spark_container_load_timeout after 10 seconds.
     */
    open fun onLoadFailed(failType: String, errorMessage: String) {
        loadTimeoutJob?.cancel(null)
        loadTimeoutJob = null
        hideLoading()
    }

    fun finishLoad(failType: String, errorMessage: String, success: Boolean) {
        // The first outcome wins. If the bridge is ready at 3 s, the timeout is cancelled. If the
        // timeout fires first at 10 s, a later onBridgeReady returns here and does nothing.
        if (errorReported) return
        errorReported = true
        if (success) {
            loadTimeoutJob?.cancel(null)
            loadTimeoutJob = null
            hideLoading()
        } else {
            onLoadFailed(failType, errorMessage)
        }
    }

    final override fun handle(
        bridgeContext: IBridgeContext,
        type: String,
        code: Int,
        errMsg: String
    ) {
        super.handle(bridgeContext, type, code, errMsg)

    }

    fun notifyPageVisible() {
        // Without a WebView there is no bridge to send to, so nothing happens.
        val webView = webView ?: return
        JsBridge.sendEvent(webView, "app.notifyPageRefresh", mapOf<String, Any?>(
            "pageVisible" to 1
        ).toJsonObject())
    }

    /**
     * Runs on the activity's dismiss notifications, and resends the visible event only while
     * pageVisible is true.
     */
    private val dismissListener = DismissListener {
        if (pageVisible) {
            notifyPageVisible()
        }
    }

    final override fun onPageStart() {
        Logger.d("SparkBrowserFragment", "onPageStart")
        super.onPageStart()
        // Every page start sends pageVisible=1 to the page.
        notifyPageVisible()
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener is registered only when the context is an Activity that has an
        // iBaseActivity; otherwise nothing is registered.
        val activity = context as? Activity
        val iBaseActivity = activity?.iBaseActivity
        iBaseActivity?.addDismissListener(dismissListener)
    }

    final override fun onDetach() {
        super.onDetach()
        val activity = context as? Activity
        val iBaseActivity = activity?.iBaseActivity
        // Removes the same listener instance that onAttach added.
        iBaseActivity?.removeDismissListener(dismissListener)
    }
}
