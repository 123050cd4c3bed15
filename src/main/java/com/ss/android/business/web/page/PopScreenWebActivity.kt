/*
 * Hosts a browser page inside a PopScreenFragment bottom sheet. getPageUrl reads the question id.
 * createFragment then passes that id, together with the pop window height, the toolbar flag and an
 * optional custom loading value, into the new fragment and keeps a reference to it. Back presses,
 * custom views, toolbar changes and navigation updates are routed through that fragment. Lifecycle
 * overrides forward each event to ActivityLifecycleDispatcher, and the activity serves as
 * WebviewWrapper's page listener from onCreate until onDestroy.
 */
package com.ss.android.business.web.page

import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.fragment.app.Fragment
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.renvenia.android.h.intelligence.R
import com.welsato.common.track.PageInfo
import com.ss.android.business.web.wrapper.WebviewWrapper
import app.lifecycle.ActivityLifecycleDispatcher

class PopScreenWebActivity : BrowserActivity() {

    /**
     * Holds -1 until getPageUrl reads the question_id extra. createFragment uses this value, so
     * getPageUrl must be called first.
     */
    private var questionId = -1L
    /**
     * Set by createFragment; until then, every call that goes through it does nothing.
     */
    private var popScreenFragment: PopScreenFragment? = null

    /**
     * Writes the inverse to hideToolbarLiveData: visible true stores false.
     */
    fun updateToolbarVisibility(visible: Boolean) {
        popScreenFragment?.let {
            var browserFragment = it.browserFragment
            browserFragment?.getViewModel()?.hideToolbarLiveData?.setValue(!visible)
        }
    }

    override fun onShowCustomView(
        view: View?,
        callback: WebChromeClient.CustomViewCallback?
    ) {
        // Swaps containerView to the bottom sheet's frame before super runs, so the base class
        // sees that frame. With no fragment or no frame, the old container stays.
        popScreenFragment?.bottomSheetFrame?.let {
            containerView = it
        }

        super.onShowCustomView(view, callback)
    }

    override fun onBackPressed() {
        // isShowing is null when there is no fragment or no dialog, which falls through to super
        // the same way false does.
        val isShowing = popScreenFragment?.dialog?.isShowing
        if (isShowing == true) {
            // While a custom view is shown, the back press is consumed and nothing else happens.
            if (customView != null) {
                return
            }
            //优先让H5处理回退，再回退fragment
            var webView: WebView? = null
            (getCurrentFragment() as? BrowserFragment)?.let {
                webView = it.webView
            }
            // Only a BrowserFragment as the current fragment supplies a WebView. Web history is
            // unwound one step per press before the sheet is dismissed.
            if (webView != null) {
                if (webView!!.canGoBack()) {
                    webView!!.goBack()
                    return
                }
            }
            popScreenFragment?.dismiss()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleDispatcher.dispatchActivityCreated(this, savedInstanceState)
        ActivityAgent.onTrace("com.ss.android.business.web.page.PopScreenWebActivity", "onCreate", true);
        // Assigned ahead of super.onCreate, so the value is already in place for anything the base
        // class does there.
        transitionType = -1
        super.onCreate(savedInstanceState)

        // fromPageInfo is replaced only when the intent carries a from_page extra.
        intent.getStringExtra("from_page")?.let {
            fromPageInfo = PageInfo.create(it)
        }
        // WebviewWrapper holds a single pageListener, which onDestroy clears again after super.
        WebviewWrapper.pageListener = this
        ActivityAgent.onTrace("com.ss.android.business.web.page.PopScreenWebActivity", "onCreate", false);
    }

    override fun onStop() {
        ActivityLifecycleDispatcher.dispatchActivityStopped(this)
        super.onStop()
        // A pre-draw pass is forced on the decor view only when EnterTransitionCrashOptimizer
        // returns a context. Any Throwable from it is swallowed, so onStop still completes.
        var context = EnterTransitionCrashOptimizer.getContext()
        if (context != null) {
            try {
                window.decorView.viewTreeObserver.dispatchOnPreDraw()
            } catch (ex: Throwable) {

            }
        }
    }

    override fun createFragment(): Fragment {
        // Defaults to -1.0 when the extra is absent and is passed on unchecked.
        val popWindowHeight = intent.getDoubleExtra("KEY_POP_WINDOW_HEIGHT", -1.0)
        val screenFragment = PopScreenFragment.newInstance(questionId, popWindowHeight)
        // Ensures a Bundle exists, so the safe-call puts below actually store their values.
        if (screenFragment.arguments == null) {
            screenFragment.arguments = Bundle()
        }
        val showToolbar = intent.getBooleanExtra("intent_key_show_toolbar", false)
        screenFragment.arguments?.putBoolean("intent_key_show_toolbar", showToolbar)
        // A missing or empty extra leaves KEY_CUSTOM_LOADING out of the arguments entirely.
        val loadingUrl = intent.getStringExtra("KEY_CUSTOM_LOADING") ?: ""
        if (loadingUrl.isNotEmpty()) {
            screenFragment.arguments?.putString("KEY_CUSTOM_LOADING", loadingUrl)
        }
        // Kept so that back handling, toolbar changes and navigation updates can reach the sheet.
        this.popScreenFragment = screenFragment
        return screenFragment
    }

    /**
     * Only canGoBack is forwarded; canGoForward is ignored.
     */
    fun onWebViewStateChanged(canGoBack: Boolean, canGoForward: Boolean) {
        popScreenFragment?.onCanGoBackChanged(canGoBack)
    }

    override fun getLayoutResId(): Int {
        return R.layout.web_pop_screen_activity
    }

    override fun getUrl(): String {
        return "dialog"
    }

    override fun onDestroy() {
        ActivityLifecycleDispatcher.dispatchActivityDestroyed(this)
        super.onDestroy()
        // Cleared after super, so the static listener no longer references this destroyed
        // activity.
        WebviewWrapper.pageListener = null
    }

    override fun onPause() {
        ActivityLifecycleDispatcher.dispatchActivityPaused(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleDispatcher.dispatchActivityResumed(this)
        ActivityAgent.onTrace("com.ss.android.business.web.page.PopScreenWebActivity", "onResume", true);
        super.onResume()
        ActivityAgent.onTrace("com.ss.android.business.web.page.PopScreenWebActivity", "onResume", false);
    }

    override fun onStart() {
        ActivityLifecycleDispatcher.dispatchActivityStarted(this)
        ActivityAgent.onTrace("com.ss.android.business.web.page.PopScreenWebActivity", "onStart", true);
        super.onStart()
        ActivityAgent.onTrace("com.ss.android.business.web.page.PopScreenWebActivity", "onStart", false);
    }

    /**
     * Left empty, so the flush in BrowserInitFragmentTask does nothing here and findFragmentById
     * sees only transactions that have already executed.
     */
    override fun executePendingFragments() {

    }

    override fun getPageUrl(): String {
        //先尝试取intent传参
        questionId = if (intent.hasExtra("question_id")) {
            intent.getLongExtra("question_id", -1)
        } else {
            -1
        }
        return super.getPageUrl()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.ss.android.business.web.page.PopScreenWebActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus)
    }

    companion object {
    }
}
