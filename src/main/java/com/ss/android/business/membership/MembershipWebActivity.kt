/*
 * Shows a membership web page in a BrowserFragment, taking its URL from the percent-decoded "url"
 * intent extra and configuring a toolbar from intent flags. For its whole lifetime it registers
 * itself as WebviewWrapper's shared page listener, cleared again in onDestroy, and onPageFinished
 * copies the loaded page's title into the toolbar when titles are enabled. A keyboard controller
 * created in onCreate is released in onDestroy, and most lifecycle callbacks are bracketed by
 * ActivityAgent trace calls.
 */
package com.ss.android.business.membership

import android.graphics.Bitmap
import android.os.Bundle
import android.webkit.WebView

import androidx.fragment.app.Fragment

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.ss.android.business.web.page.BrowserActivity
import com.ss.android.business.web.page.BrowserFragment
import com.ss.android.common.utility.keyboard.SoftHideKeyBoardUtil
import com.ss.android.common.utility.extension.setVisible
import com.ss.android.common.utility.ui.KeyBoardUtils
import com.ss.android.business.web.wrapper.WebviewWrapper
import com.ss.android.ui_standard.toolbar.CommonToolBar

import logging.AppLogger
import com.renvenia.android.h.intelligence.R

import java.net.URLDecoder

class MembershipWebActivity : BrowserActivity() {
    private var showToolbar: Boolean = false
    /**
     * Replaced in onCreate by the intent flag, which defaults to false, so the initial true holds
     * only before onCreate.
     */
    private var showTitle: Boolean = true
    /**
     * Assigned at the end of onCreate; onStop and onDestroy check isInitialized so they cope with
     * an onCreate that never reached it.
     */
    private lateinit var keyboardController:SoftHideKeyBoardUtil

    override fun createFragment(): Fragment = BrowserFragment()

    override fun getLayoutResId(): Int? = R.layout.web_common

    fun getContainerId(): Int = R.id.container

    /**
     * Runs queued fragment transactions immediately instead of waiting for the next main-loop
     * pass.
     */
    override fun executePendingFragments() {
        supportFragmentManager.executePendingTransactions()
    }

    /**
     * Applies the current showToolbar and showTitle values; called again from showTitleBar, so the
     * toolbar follows later changes.
     */
    private fun initToolBar() {
        findViewById<CommonToolBar>(R.id.common_tool_bar).setVisible(showToolbar)
        findViewById<CommonToolBar>(R.id.common_tool_bar).setLeftIconClick { onBackPressed() }
        findViewById<CommonToolBar>(R.id.common_tool_bar).setTitleVisible(showTitle)
    }

    /**
     * For example, an extra of "a%20b" yields "a b", and an intent without the extra yields an
     * empty URL.
     */
    override fun getPageUrl(): String {
        return if (intent.hasExtra("url")) {
            var url = intent.getStringExtra("url")
            AppLogger.i("FullScreenWebActivity", "getUrl: $url")
            // A null extra or a malformed percent escape makes decode throw, and the page URL then
            // falls back to the extra as given.
            url = try {
                URLDecoder.decode(url, "utf-8")
            } catch (e: Exception) {
                url ?: ""
            }
            url
        } else {
            ""
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityAgent.onTrace("com.ss.android.business.membership.MembershipWebActivity", "onCreate", true)
        super.onCreate(savedInstanceState)

        // The listener is a shared static slot, so it must be cleared in onDestroy to stop the
        // wrapper holding a finished activity.
        WebviewWrapper.pageListener = this
        showToolbar = intent.getBooleanExtra("intent_key_show_toolbar", false)
        showTitle = intent.getBooleanExtra("intent_key_show_title", false)
        // Runs after the flags are read so the toolbar reflects the intent rather than the field
        // defaults.
        initToolBar()

        keyboardController = SoftHideKeyBoardUtil(this, true)
        ActivityAgent.onTrace("com.ss.android.business.membership.MembershipWebActivity", "onCreate", false)
    }

    override fun onStart() {
        ActivityAgent.onTrace("com.ss.android.business.membership.MembershipWebActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.ss.android.business.membership.MembershipWebActivity", "onStart", false)
    }

    override fun onResume() {
        ActivityAgent.onTrace("com.ss.android.business.membership.MembershipWebActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.ss.android.business.membership.MembershipWebActivity", "onResume", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.ss.android.business.membership.MembershipWebActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }

    override fun onDestroy() {
        super.onDestroy()
        WebviewWrapper.pageListener = null
        if (this::keyboardController.isInitialized) {
            keyboardController.release()
        }

    }

    /**
     * Changes toolbar visibility after creation and reapplies every toolbar setting.
     */
    fun showTitleBar(type: Int, show: Boolean) {
        showToolbar = show
        initToolBar()
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        val title = view?.title ?: ""
        // An empty page title leaves whatever title the toolbar already shows.
        if (showTitle && title.isNotEmpty()) {
            findViewById<CommonToolBar>(R.id.common_tool_bar).setTitle(title)
        }
    }

    override fun onPageStarted(
        view: WebView?,
        url: String?,
        favicon: Bitmap?
    ) {

    }

    override fun onStop() {
        super.onStop()
        // The keyboard is hidden only once onCreate has set up the controller.
        if (this::keyboardController.isInitialized) {
            KeyBoardUtils.hideKeyboard(this)
        }
    }

}
