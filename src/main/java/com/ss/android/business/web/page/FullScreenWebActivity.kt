/*
 * Hosts a web page full-screen in a BrowserFragment, reading toolbar and title flags from the
 * launching intent and the page URL, and logs load time when the page finishes. Each lifecycle
 * callback reports to ActivityLifecycleDispatcher and traces through ActivityAgent. On resume,
 * stop and destroy, the activity notifies the page's JavaScript through bridge events. Most
 * WebView access goes through the fragment at R.id.container, so those steps are skipped when that
 * fragment or its WebView is absent. onCreate sets loadStartTime, which onPageFinished reads, and
 * registers the activity as WebviewWrapper's shared page listener; onDestroy clears that listener
 * again.
 */
package com.ss.android.business.web.page

import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import androidx.fragment.app.Fragment
import com.bytedance.android.ehi.ui.view.navigation.GNavigation
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.sdk.bridge.js.spec.JsbridgeEventHelper
import com.renvenia.android.h.intelligence.R
import com.welsato.common.track.LogParams
import com.welsato.common.track.PageInfo
import com.ss.android.business.web.bridge.CommonJsbEvent
import com.ss.android.business.web.wrapper.WebviewWrapper
import com.ss.android.common.utility.extension.ViewExtensions
import com.ss.android.common.utility.keyboard.SoftHideKeyBoardUtil
import com.ss.android.infrastructure.settings.IAppSettings
import com.ss.commonbusiness.context.track.TrackEvents
import app.lifecycle.ActivityLifecycleDispatcher
import logging.AppLoggerHolder
import app.settings.SettingsManager
import org.json.JSONObject

open class FullScreenWebActivity: BrowserActivity() {
    /**
     * Set in onCreate from the intent extra or the URL query. applyToolbarVisibility overwrites it
     * only when savedState is true.
     */
    var showToolbar = false
    private var loadStartTime = 0L
    /**
     * The true initializer lasts only until onCreate, which replaces it with the intent extra,
     * defaulting to false. Titles therefore show only when the caller passes true.
     */
    var showTitle = true

    companion object {
        const val INTENT_KEY_SHOW_TOOLBAR = "intent_key_show_toolbar"
        const val INTENT_KEY_SHOW_TITLE = "intent_key_show_title"
    }

    final override fun getLayoutResId(): Int {
            return R.layout.web_full_screen
        }

    override fun getUrl(): String {
            return "page"
        }

    /**
     * Passes false where the transparent subclass passes true.
     */
    override fun createFragment(): Fragment {
        return BrowserFragment(false);
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleDispatcher.dispatchActivityCreated(this, savedInstanceState)
        ActivityAgent.onTrace("com.ss.android.business.web.page.FullScreenWebActivity", "onCreate", true)
        super<BrowserActivity>.onCreate(savedInstanceState)
        // Stamped after the parent's onCreate, so the duration logged in onPageFinished leaves out
        // time spent in super.onCreate.
        loadStartTime = System.currentTimeMillis()
        // The listener is a single shared static slot, so an instance created later replaces this
        // one.
        WebviewWrapper.pageListener = this
        showToolbar = intent.getBooleanExtra(INTENT_KEY_SHOW_TOOLBAR, false)
        showTitle = intent.getBooleanExtra(INTENT_KEY_SHOW_TITLE, false)
        // The URL is checked only when the extra is false. For example, ?show_toolbar=TRUE turns
        // the toolbar on because toBoolean ignores case, while show_toolbar=1 or a missing
        // parameter leaves it off.
        if (!showToolbar) {
            val url = getPageUrl()
            val value = Uri.parse(url).getQueryParameter("show_toolbar")
            if (value != null && value.toBoolean()) {
                showToolbar = true
            }
        }
        // Only the toolbar's centre title area is toggled here. The whole toolbar is shown or
        // hidden through applyToolbarVisibility.
        findViewById<GNavigation>(R.id.common_tool_bar)?.centerContent?.run {
            ViewExtensions.setVisibility(this, showTitle)
        }

        // A from_page extra, when present, becomes the source page info for tracking.
        val from_page = intent.getStringExtra("from_page")
        if (from_page != null) {
            setFromPageInfo(PageInfo.create(from_page))
        }
        ActivityAgent.onTrace("com.ss.android.business.web.page.FullScreenWebActivity", "onCreate", false)
    }

    /**
     * With savedState true the value is also stored in showToolbar. With false the toolbar changes
     * on screen while showToolbar keeps its old value.
     */
    open fun applyToolbarVisibility(visibility: Boolean, savedState: Boolean) {
        if (savedState) {
            showToolbar = visibility
            ViewExtensions.setVisibility(
                findViewById(R.id.common_tool_bar),
                showToolbar
            )
        } else {
            ViewExtensions.setVisibility(
                findViewById(R.id.common_tool_bar),
                visibility
            )
        }
    }

    /**
     * Exposed to Java as findBrowserFragment. It returns null when the container holds no fragment
     * or one of another type, and callers then skip their WebView work.
     */
    @JvmName("findBrowserFragment")
    fun getBrowserFragment(): BrowserFragment? {
        return this.supportFragmentManager.findFragmentById(R.id.container) as? BrowserFragment
    }

    fun getWebView(): WebView? = getBrowserFragment()?.webView

    override fun onDestroy() {
        ActivityLifecycleDispatcher.dispatchActivityDestroyed(this)
        // The notification goes out before super.onDestroy, while the WebView still exists. It
        // carries isOpen "0" and the WebView's current URL, not getPageUrl.
        val fragment = getBrowserFragment()
        val webView = fragment?.webView
        if (webView != null) {
            val url = getPageUrl()
            JsbridgeEventHelper.sendEvent(
                "app.notifyPageRefresh",
                JSONObject().put("isOpen", "0").put("url", webView.url),
                webView
            )
        }
        super.onDestroy()
        WebviewWrapper.pageListener = null
    }

    override fun onResume() {
        ActivityLifecycleDispatcher.dispatchActivityResumed(this)
        ActivityAgent.onTrace("com.ss.android.business.web.page.FullScreenWebActivity", "onResume", true)
        super.onResume()
        val fragment = getBrowserFragment()
        val webView = fragment?.webView
        if (webView != null) {
            // Sent on every resume, including the first, after super.onResume.
            CommonJsbEvent.sendPageRefresh(webView, getPageUrl())
        }
        ActivityAgent.onTrace("com.ss.android.business.web.page.FullScreenWebActivity", "onResume", false)
    }

    override fun onPause() {
        ActivityLifecycleDispatcher.dispatchActivityPaused(this)
        super.onPause()
    }

    override fun onStart() {
        ActivityLifecycleDispatcher.dispatchActivityStarted(this)
        ActivityAgent.onTrace("com.ss.android.business.web.page.FullScreenWebActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.ss.android.business.web.page.FullScreenWebActivity", "onStart", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.ss.android.business.web.page.FullScreenWebActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }

    final override fun onPageFinished(webView: WebView?, url: String?) {
        // A null WebView or title becomes an empty string, which leaves the current toolbar title
        // unchanged.
        val title = webView?.title ?: ""
        if (showTitle && title.isNotEmpty()) {
            findViewById<GNavigation>(R.id.common_tool_bar).setCenterContent(title)
        }
        // loadStartTime is set only in onCreate, so this measures from activity creation. Created
        // at 1000 ms and finished at 1850 ms gives 850. A later page finish in the same activity
        // reports the whole time since creation.
        val duration = System.currentTimeMillis() - loadStartTime
        AppLoggerHolder.logger.d("FullScreenWebActivity", "load finish, duration: ${duration}")
        TrackEvents.logEventWithParams(
            "dev_feature_stability",
            LogParams().apply {
                put("type", "common_webview_load")
                put("duration", duration)
                // Each event also carries the allowPreCreateWebview setting as read when the page
                // finishes.
                put("webview_precreate_switch", SettingsManager.getSettings(
                    IAppSettings::class.java).exceptionOptSettings().allowPreCreateWebview)
            },
            false
        )
    }

    override fun onStop() {
        ActivityLifecycleDispatcher.dispatchActivityStopped(this)
        // After super.onStop, the page is told it is no longer in the foreground (isForeground
        // "0"), and any soft keyboard attached to the WebView is hidden.
        super.onStop()
        val fragment = getBrowserFragment()
        val webView = fragment?.webView
        if (webView != null) {
            val url = getPageUrl()
            JsbridgeEventHelper.sendEvent(
                "app.notifyPageRefresh",
                JSONObject().put("isForeground", "0").put("url", webView.url),
                webView
            )
            SoftHideKeyBoardUtil.hideKeyboard(webView)
        }
    }

    override fun onBackPressed() {
        // Uses getCurrentFragment rather than the container lookup. Any fragment that is not a
        // BrowserFragment yields null and falls through to default back handling.
        val webView = when (val fragment = getCurrentFragment()) {
            is BrowserFragment -> fragment.webView
            else -> null
        }
        // Back first walks the WebView history; only when there is nothing to go back to does the
        // activity handle back itself.
        if (webView != null && webView.canGoBack()) {
            webView.goBack()
            return
        }
        super.onBackPressed()
    }

    final override fun executePendingFragments() {

    }

    /**
     * Only the key is logged, not the value. With no BrowserFragment or WebView present, the event
     * is dropped without notice.
     */
    fun dispatchEventToJs(key: String, value: String) {
        AppLoggerHolder.logger.i("CommonJsBridgeEvent", " tag:FullScreenWebActivity dispatchEventToJs :$key ")
        val fragment = getBrowserFragment()
        val webView = fragment?.webView
        if (webView != null) {
            CommonJsbEvent.dispatchEventToJs(webView, key, value);
        }
    }
}
