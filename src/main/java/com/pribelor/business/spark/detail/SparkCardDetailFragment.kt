/*
 * A browser fragment for the spark card that takes its webview from the shared preloader and sends
 * the card data to the page once the page reports it is ready. setToolbarVisible creates the
 * webview or reuses the current one, places it in the container, binds the dev tracker, and
 * subscribes webPageReadyObserver to the preloader's load state for that webview. The observer
 * then sends a refresh event to the page. The event carries the host activity's intent extras and
 * the role colors from SparkConfigManager.
 */
package com.pribelor.business.spark.detail

import android.webkit.WebView

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.map

import com.pribelor.business.spark.SparkConfigManager
import logging.AppLogger
import com.ss.android.business.web.page.WebPageHost as IBrowserContainerView
import com.ss.android.business.web.preloader.PreloadObserveData as WebPageState
import app.hybrid.webview.preload.manager.WebviewPreloadManager
import com.ss.android.business.web.bridge.CommonJsbEvent
import com.ss.android.business.web.constants.WebLoadState
import com.ss.android.business.web.page.BrowserFragment
import com.ss.android.business.web.utils.WebDevTrackerHelper

import org.json.JSONObject

class SparkCardDetailFragment : BrowserFragment(true) {

    /**
     * onChanged runs on every emission. A refresh is sent only when pageReady is true and
     * loadState is SUCCESS, so each such emission sends one more refresh.
     */
    private val webPageReadyObserver = object : Observer<WebPageState?> {
        override fun onChanged(o: WebPageState?) {
            AppLogger.i(
                "SparkCardDetailFragment",
                "webPageReadyObserver.onChange: ${o}, fragment=${hashCode()}, pageReady: ${o?.pageReady}"
            )
            if (o != null && o.pageReady && o.loadState == WebLoadState.SUCCESS) {
                // Both colors are null until the config LiveData holds a user role, or when the
                // background color list is empty. org.json leaves a key out when it is put with a
                // null value.
                val color = SparkConfigManager.getConfigLiveData().value?.userRole?.sparkRoleColor?.fontColor?.color
                val bgColor = SparkConfigManager.getConfigLiveData().value?.userRole?.backgroundColors?.firstOrNull()?.color
                CommonJsbEvent.sendWebviewRefresh(
                    view = this@SparkCardDetailFragment.webview,
                    jsonObject = JSONObject().apply {
                        // If the fragment has no activity, none of these keys are added and the
                        // page receives an empty object.
                        activity?.let { act ->
                            put(
                                "sparkTmplDetail",
                                act.intent.getStringExtra("sparkTmplDetail")
                            )
                            put(
                                "ocr_subject",
                                act.intent.getStringExtra("ocr_subject")
                            )
                            // Ids are sent as strings, so a missing extra arrives as "0".
                            put(
                                "question_id",
                                act.intent.getLongExtra("question_id", 0L).toString()
                            )
                            put(
                                "spark_record_id",
                                act.intent.getLongExtra("spark_record_id", 0L).toString()
                            )
                            put(
                                "spark_temp_id",
                                act.intent.getLongExtra("spark_temp_id", 0L).toString()
                            )
                            put("btnBackgroundColor", color)
                            put("btnColor", bgColor)
                        }
                    }
                )
            }
        }
    }

    override fun setToolbarVisible(forceRecreateWebview: Boolean) {
        // A new webview is made only when a rebuild is forced or none exists yet. Otherwise the
        // current one is kept.
        if (forceRecreateWebview || webview == null) {
            webView = createWebView(this)
            webview?.let {
                webViewContainerView?.apply {
                    // The container is cleared first so that it holds just this one webview.
                    removeAllViews()
                    addView(it)
                }
            }
        }
        AppLogger.i("SparkCardDetailFragment", "addWebViewAndLoad: ${webview?.hashCode()}, sparkTmplDetail: ${activity?.intent?.getStringExtra("sparkTmplDetail")}")
        val preloader = WebviewPreloadManager.preloader
        // a webview without a preload state counts as loaded
        val loadedState = preloader.webLoadStates[webview]?.map { it.loadState } ?: MutableLiveData(
            WebLoadState.SUCCESS)
        devTrackerHelper?.let { WebDevTrackerHelper.bind(it, webview, viewLifecycleOwner, preloader) }
        // The observer is bound to viewLifecycleOwner, so it is removed with the view. If the
        // preloader has no state for this webview, nothing is observed and no refresh is sent.
        preloader.webLoadStates[webview]?.observe(viewLifecycleOwner, webPageReadyObserver)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Takes a cached webview from the preloader rather than building one, and may return null.
     */
    override fun createWebView(iBrowserContainerView: IBrowserContainerView): WebView? {
        return WebviewPreloadManager.preloader.getCachedWebView(iBrowserContainerView)
    }

}
