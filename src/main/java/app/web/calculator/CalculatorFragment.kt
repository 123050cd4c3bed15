/*
 * Shows the calculator web page inside a browser fragment, using a WebView taken from
 * CalculatorWebPreLoader's cache. setToolbarVisible gets the WebView, places it in the container,
 * binds the dev tracker, and observes that WebView's load-state LiveData. PageReadyObserver then
 * turns each state into one of three actions: finishing loading, showing the error view, or
 * showing the global loading indicator. createWebView binds the bridge handler under the WebView's
 * hash code, and onDestroy unbinds it under the same key before recycling the view.
 */
package app.web.calculator

import android.webkit.WebView
import androidx.lifecycle.Observer
import bridge.BridgeEventHandler
import com.ss.android.business.web.bridge.CommonJsbEvent
import com.ss.android.business.web.constants.WebLoadState
import com.ss.android.business.web.page.BrowserFragment
import com.ss.android.business.web.page.WebPageHost
import com.ss.android.business.web.preloader.PreloadObserveData
import com.ss.android.business.web.utils.WebDevTrackerHelper
import com.ss.android.business.web.wrapper.WebviewWrapper
import com.ss.commonbusiness.context.BaseActivity
import logging.Logger

class CalculatorFragment : BrowserFragment(false) {

    private val webPageReadyObserver = PageReadyObserver()

    override fun onFragmentShow() {
        super.onFragmentShow()
        CalculatorWebPreLoader.preloadWebView(webView)
    }

    override fun setToolbarVisible(isVisible: Boolean) {
        // A WebView is fetched when the toolbar is shown or none exists yet; otherwise the current
        // view is kept and only the tracker and observer are set up again.
        if (isVisible || webView == null) {
            webView = createWebView(this@CalculatorFragment)?.also {
                getWebViewContainerView()?.apply {
                    // Clearing the container first keeps only one WebView in it when this runs
                    // more than once.
                    removeAllViews()
                    addView(it)
                }
            }
        }

        devTrackerHelper?.run {
            WebDevTrackerHelper.bind(
                this, webView,
                viewLifecycleOwner, CalculatorWebPreLoader
            )
        }
        // Load states are keyed by WebView instance, so a view with no entry gets no observer.
        CalculatorWebPreLoader.webLoadStates[webView]
            ?.observe(viewLifecycleOwner, webPageReadyObserver)
    }

    override fun onDestroy() {
        super.onDestroy()
        (activity as? BridgeEventHandler)?.let {
            // Uses the same key as createWebView, so a null view maps to "0" in both places.
            CommonJsbEvent.unbindBridgeHandler(it, (webView?.hashCode() ?: 0).toString())
        }
        WebviewWrapper.recycle(webView)
    }

    override fun createWebView(iBrowserContainerView: WebPageHost): WebView? {
        return CalculatorWebPreLoader.getCachedWebView(iBrowserContainerView).also { view ->
            (activity as? BridgeEventHandler)?.let {
                CommonJsbEvent.bindBridgeHandler(it, (view?.hashCode() ?: 0).toString())
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private inner class PageReadyObserver : Observer<PreloadObserveData?> {
        override fun onChanged(value: PreloadObserveData?) {
            val data = value
            Logger.logger.i(
                TAG,
                "webPageReadyObserver.onChange: $data, fragment=${this@CalculatorFragment.hashCode()}," +
                        " pageReady: " + data?.pageReady + " data.loadState: " + data?.loadState
            )

            // A null data or any state other than these three leaves the UI unchanged.
            when (data?.loadState) {
                WebLoadState.SUCCESS -> {
                    finishLoading(false)
                }

                WebLoadState.ERROR -> {
                    data?.errorData?.run {
                        showErrorView(webview, reason, errCode)
                    }
                }

                WebLoadState.LOADING -> {
                    (activity as? BaseActivity)?.showGlobalLoading()
                }

                else -> {}
            }
        }
    }

    companion object {
        private const val TAG = "CalculatorFragment"
    }
}
